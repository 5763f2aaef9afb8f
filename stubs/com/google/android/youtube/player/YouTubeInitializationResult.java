/* Stand-in for the YouTube Android Player initialization result, which no registry serves here. */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
