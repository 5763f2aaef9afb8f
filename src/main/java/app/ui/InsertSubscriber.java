/*
 * Handles the response to an insert that has a location but no employee, sent from
 * RetryLoginOnClickListener for a RefereeFragment. It hides the spinner, keeps the response in the
 * fragment's insertResult, then branches on the return code. Success saves the location name, and
 * the name if present, then opens HomeActivity. API2001 shows the fragment's message dialog, and
 * API2002 opens home without saving. Any other code, or a null response, leaves the screen as it
 * is.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torlanix.data.model.referee.RefereeInsert;

final class InsertSubscriber extends BaseSubscriber {

    private RetryLoginOnClickListener parent;

    InsertSubscriber(RetryLoginOnClickListener retryLogin) {
        this.parent = retryLogin;
    }

    @Override
    public final void onNext(Object o) {
        final RefereeInsert returnCode = (RefereeInsert) o;

        parent.fragment.progressBar.setVisibility(View.GONE);
        // SaveRefereeOnClickListener reads this field's datum, so it must hold the latest
        // response.
        parent.fragment.insertResult = returnCode;
        if (parent.fragment.insertResult != null) {
            if (ApiCode.API0001.toString().equals(parent.fragment.insertResult.getReturnCode())) {
                // commit is synchronous, so both values are written before the activity finishes.
                parent.fragment.prefs.preferences.edit()
                        .putString("newrefereeStore", parent.fragment.insertResult.getDatum().LocationName).commit();
                if (parent.fragment.insertResult.getDatum().Name != null) {
                    parent.fragment.prefs.preferences.edit()
                            .putString("newrefereeName", parent.fragment.insertResult.getDatum().Name).commit();
                }
                // finish only schedules teardown; getActivity still returns the activity on the
                // next line so home can be launched from it.
                parent.fragment.getActivity().finish();
                FragmentActivity activity = parent.fragment.getActivity();
                ActivityNavigator launcher = new ActivityNavigator();
                launcher.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
                launcher.exitAnim = R.anim.consume_redirect_click_listener_anim;
                launcher.activityClass = HomeActivity.class;
                launcher.flags = 603979776;
                launcher.launch(activity);

            } else if (ApiCode.API2001.toString().equals(parent.fragment.insertResult.getReturnCode())) {
                // Unlike API2002, this code keeps the current screen and shows the server's
                // message.
                RefereeFragment.showMessage(parent.fragment, parent.fragment.insertResult.getMessage());

            } else if (ApiCode.API2002.toString().equals(parent.fragment.insertResult.getReturnCode())) {

                parent.fragment.getActivity().finish();
                FragmentActivity activity = parent.fragment.getActivity();
                ActivityNavigator launcher = new ActivityNavigator();
                launcher.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
                launcher.exitAnim = R.anim.consume_redirect_click_listener_anim;
                launcher.activityClass = HomeActivity.class;
                launcher.flags = 603979776;
                launcher.launch(activity);
            }
        }
    }

}
