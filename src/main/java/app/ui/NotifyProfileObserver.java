/*
 * Handles the push notification profile reply. The result is kept on the fragment as returnCode,
 * each profile's switch is written to the preference key that matches its type, and the fragment
 * is refreshed after the write. On error the fragment is still refreshed, so it shows whatever
 * values were already stored.
 */
package app.ui;

import android.content.SharedPreferences;

import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;

final class NotifyProfileObserver extends BaseSubscriber {
  private BaseFragment2 fragment;

  NotifyProfileObserver(BaseFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onNext(Object next) {
    NotifyProfileReturnCode data = (NotifyProfileReturnCode) next;
    this.fragment.returnCode = data;
    EmailNotifyPrefs.EmailPrefsStore prefs = this.fragment.emailNotifyPrefs;
    NotifyProfileReturnCode returnCode = this.fragment.returnCode;
    SharedPreferences.Editor editor = prefs.preferences.edit();
    // Types are compared exactly against NotifyProfileType names. Unknown types are skipped, and
    // if a type appears twice, the later profile's value is the one stored.
    for (NotifyProfile profile : returnCode.Data.APPPushProfileList) {
      if (profile.type.equals(NotifyProfileType.Activity.name())) {
        editor.putBoolean("pref_promotion", profile.switchValue);
      } else if (profile.type.equals(NotifyProfileType.TraceList.name())) {
        editor.putBoolean("pref_price_drop", profile.switchValue);
      } else if (profile.type.equals(NotifyProfileType.TradesOrder.name())) {
        editor.putBoolean("pref_trades_order", profile.switchValue);
      } else if (profile.type.equals(NotifyProfileType.ECoupon.name())) {
        editor.putBoolean("pref_ecoupon", profile.switchValue);
      } else if (profile.type.equals(NotifyProfileType.CustomerService.name())) {
        editor.putBoolean("pref_serv_reply", profile.switchValue);
      }
    }
    editor.commit();
    this.fragment.refresh();
  }

  @Override
  public final void onError(Throwable e) {
    super.onError(e);
    this.fragment.refresh();
  }
}
