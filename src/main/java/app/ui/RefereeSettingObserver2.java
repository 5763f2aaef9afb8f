/*
 * Handles the referee location setting delivered to the sidebar fragment. A response is acted on
 * only when its return code equals ApiCode.API0001. The login requirement is then saved on the
 * fragment, and the referee page is opened if the fragment still has an activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.referee.LocationRefereeSetting;

final class RefereeSettingObserver2 extends BaseSubscriber {
    private SideBarFragment fragment;

    RefereeSettingObserver2(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object object) {
        // The cast throws ClassCastException if anything other than a LocationRefereeSetting is
        // emitted.
        LocationRefereeSetting setting = ((LocationRefereeSetting) object);
        if (ApiCode.API0001.toString().equals(setting.getReturnCode())) {
            boolean isRequireLogin = setting.getIsRequireLogin();
            // Saved before the activity check, so the state is kept even when no page can be
            // opened.
            this.fragment.saveRefereeLoginState(isRequireLogin);
            boolean isEmployeeColumnVisible = setting.getIsEmployeeColumnVisible();
            if (fragment.getActivity() != null) {
                // When login is required, DialogFactory.startWorkerPage opens the page. Otherwise
                // RefereeFragment is launched directly through the CONTENT_REDIRECT action with
                // slide animations. The employee-column flag is carried in the extras in both
                // cases.
                if (isRequireLogin) {
                    DialogFactory.startWorkerPage(this.fragment.getActivity(), isEmployeeColumnVisible);
                } else {
                    FragmentActivity activity = this.fragment.getActivity();
                    Bundle fragmentArgs = new Bundle();
                    fragmentArgs.putBoolean("com.torlanix.isshow.worker", isEmployeeColumnVisible);
                    TargetActivityNavigator launcher = new TargetActivityNavigator();
                    launcher.targetClass = RefereeFragment.class;
                    launcher.action = "com.torlanix.CONTENT_REDIRECT";
                    launcher.enterAnim = R.anim.enter_from_right;
                    launcher.exitAnim = R.anim.exit_to_left;
                    launcher.extras = fragmentArgs;
                    launcher.launch(activity);
                }
            }
        }
    }
}
