/*
 * Handles the submit response of the member-zone settings fragment. The progress view is hidden
 * first in every case. On the API0001 code it shows a toast, closes the current activity and opens
 * HomeActivity with a fade. On any other code it shows an error dialog whose button also closes
 * the activity.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class ApiResponseSubscriber extends BaseSubscriber<ReturnCode> {
    final MemberZoneSettingFragment2 fragment;

    ApiResponseSubscriber(final MemberZoneSettingFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(final ReturnCode response) {
        this.fragment.progressContainer.setVisibility(View.GONE);
        // The code is compared as a string against the enum's name, so a null ReturnCode field
        // throws here.
        if (response.ReturnCode.equals(ApiCode.API0001.toString())) {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.memberzone_setting_submit_message), Toast.LENGTH_SHORT).show();
            this.fragment.getActivity().finish();
            // The activity is read after finish(), which only schedules closing, so it is still
            // attached and can launch the next screen.
            final FragmentActivity activity = this.fragment.getActivity();
            final ActivityNavigator activityNavigator = new ActivityNavigator();
            activityNavigator.enterAnim = R.anim.fragment_fade_in;
            activityNavigator.exitAnim = R.anim.fragment_fade_out;
            activityNavigator.activityClass = HomeActivity.class;
            activityNavigator.flags = 603979776;
            activityNavigator.launch(activity);
            return;
        }
        final ErrorDialogFragment.Builder2 builder2 = new ErrorDialogFragment.Builder2(this.fragment.getActivity());
        builder2.title = "";
        builder2.message = response.Message;
        // The error dialog's button only finishes the activity, reached through this subscriber's
        // fragment field.
        builder2.clickListener = new DismissAndFinishListener2(this);
        builder2.show();
    }
}
