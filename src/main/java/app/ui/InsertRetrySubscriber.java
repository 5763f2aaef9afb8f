/*
 * Handles the response to an insert that names a chosen employee, sent from
 * RetryInsertOnClickListener. It hides the spinner, stores the response on the
 * EmployeeListFragment, then branches on the return code. Success saves the returned location
 * name, and the name when present, to preferences and opens HomeActivity. The API2002 code opens
 * home without saving anything, and any other code shows the error dialog.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torlanix.data.model.referee.RefereeInsert;

final class InsertRetrySubscriber extends BaseSubscriber {

    private RetryInsertOnClickListener parent;

    InsertRetrySubscriber(RetryInsertOnClickListener retryInsert) {
        this.parent = retryInsert;
    }

    @Override
    public final void onNext(Object o) {
        final RefereeInsert returnCode = (RefereeInsert) o;
        parent.fragment.progressBar.setVisibility(View.GONE);
        // Stored on the fragment because SaveLocationOnClickListener reads it again if the error
        // dialog's OK button is pressed.
        parent.fragment.insertResult = returnCode;
        // A null response does nothing beyond hiding the spinner.
        if (parent.fragment.insertResult != null) {
            if (ApiCode.API0001.toString().equals(parent.fragment.insertResult.getReturnCode())) {
                // commit writes synchronously, so the values are saved before the activity is
                // finished.
                parent.fragment.prefs.preferences.edit()
                        .putString("newrefereeStore", parent.fragment.insertResult.getDatum().LocationName).commit();
                // The name is stored only when present; home is opened either way.
                if (parent.fragment.insertResult.getDatum().Name != null) {
                    parent.fragment.prefs.preferences.edit()
                            .putString("newrefereeName", parent.fragment.insertResult.getDatum().Name).commit();
                }
                // finish only schedules teardown, so getActivity on the next line still returns
                // the activity to launch from.
                parent.fragment.getActivity().finish();
                FragmentActivity activity = parent.fragment.getActivity();
                ActivityNavigator launcher = new ActivityNavigator();
                launcher.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
                launcher.exitAnim = R.anim.consume_redirect_click_listener_anim;
                launcher.activityClass = HomeActivity.class;
                launcher.flags = 603979776;
                launcher.launch(activity);

            } else if (!ApiCode.API2001.toString().equals(parent.fragment.insertResult.getReturnCode())
                    && ApiCode.API2002.toString().equals(parent.fragment.insertResult.getReturnCode())) {
                // Same launch as the success branch, but nothing is saved.
                parent.fragment.getActivity().finish();
                FragmentActivity activity = parent.fragment.getActivity();
                ActivityNavigator launcher = new ActivityNavigator();
                launcher.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
                launcher.exitAnim = R.anim.consume_redirect_click_listener_anim;
                launcher.activityClass = HomeActivity.class;
                launcher.flags = 603979776;
                launcher.launch(activity);

            } else {
                // Its OK button still saves insertResult's datum and opens home.
                EmployeeListFragment.showErrorMessage(parent.fragment, parent.fragment.insertResult.getMessage());
            }
        }
    }

}
