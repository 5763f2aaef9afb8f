/*
 * Handles a dialog button for a RefereeFragment that stores the location name from insertResult
 * and, when present, the name. It then finishes the activity and launches HomeActivity. It reads
 * fragment.insertResult.getDatum() unchecked, so a response with a datum must already be stored,
 * as InsertSubscriber does.
 */
package app.ui;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

final class SaveRefereeOnClickListener implements DialogInterface.OnClickListener {

    private RefereeFragment fragment;

    SaveRefereeOnClickListener(RefereeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // commit writes synchronously, so both keys are saved before the activity ends.
        fragment.prefs.preferences.edit()
                .putString("newrefereeStore", fragment.insertResult.getDatum().LocationName).commit();
        if (fragment.insertResult.getDatum().Name != null) {
            fragment.prefs.preferences.edit()
                    .putString("newrefereeName", fragment.insertResult.getDatum().Name).commit();
        }
        fragment.getActivity().finish();
        FragmentActivity activity = fragment.getActivity();
        ActivityNavigator launcher = new ActivityNavigator();
        launcher.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
        launcher.exitAnim = R.anim.consume_redirect_click_listener_anim;
        launcher.activityClass = HomeActivity.class;
        launcher.flags = 603979776;
        launcher.launch(activity);
    }

}
