/*
 * Pairs a presenter source with its host activity. Both package-visible fields are set only by the
 * constructor.
 */
package app.ui;

import android.app.Activity;

public final class ActivityPresenterHolder {

    Activity activity;
    PresenterSource presenter;

    public ActivityPresenterHolder(PresenterSource presenterSource, Activity hostActivity) {
        presenter = presenterSource;
        activity = hostActivity;
    }

}
