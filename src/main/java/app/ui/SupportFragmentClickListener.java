/*
 * Looks up the fragment in the main container on click and calls handleBack when that fragment is
 * missing or its check returns false. A true check consumes the click. A fragment in that
 * container has to implement ConditionChecker, because it is cast without a test.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.view.View;

final class SupportFragmentClickListener implements View.OnClickListener {
    private ActivityDetailActivity activity;

    SupportFragmentClickListener(ActivityDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        if(fragment == null || !((ConditionChecker) fragment).check()) {
            ActivityDetailActivity.handleBack(activity);
        }
    }
}
