/* Stand-in for the YouTube Android Player base activity, which no registry serves here: a plain Activity. */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
