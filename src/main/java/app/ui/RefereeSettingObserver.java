/*
 * Handles the referee setting reply and acts only on API0001. The fragment is refreshed with the
 * login requirement. Then, if the fragment still has a context, either the worker page is started
 * through DialogFactory, or RefereeFragment is opened with a content redirect action, fragment
 * animations and the employee column flag as an extra.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.referee.LocationRefereeSetting;

final class RefereeSettingObserver extends BaseSubscriber {
  private BaseFragment2 fragment;

  RefereeSettingObserver(BaseFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onNext(Object next) {
    LocationRefereeSetting data = (LocationRefereeSetting) next;

    switch (AuthCookieInterceptor.findEnumIgnoreCase(data.getReturnCode(),
        ApiCode.values())) {
      case API0001:
        boolean isEmployeeColumnVisible = data.getIsEmployeeColumnVisible();
        boolean isRequireLogin = data.getIsRequireLogin();
        fragment.refresh(isRequireLogin);

        // getContext() is null once the fragment is detached, so no navigation starts in that
        // case, although refresh() above has already run.
        if (fragment.getContext() != null) {
          if (isRequireLogin) {
            DialogFactory.startWorkerPage(fragment.getActivity(), isEmployeeColumnVisible);
          } else {
            FragmentActivity activity = fragment.getActivity();
            Bundle extras = new Bundle();
            extras.putBoolean("com.torlanix.isshow.worker", isEmployeeColumnVisible);
            TargetActivityNavigator navigator = new TargetActivityNavigator();
            navigator.targetClass = RefereeFragment.class;
            navigator.action = "com.torlanix.CONTENT_REDIRECT";
            navigator.enterAnim = R.anim.fragment_enter;
            navigator.exitAnim = R.anim.fragment_silence;
            navigator.extras = extras;
            navigator.launch(activity);
          }
        }
        break;
    }
  }
}
