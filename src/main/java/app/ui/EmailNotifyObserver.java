/*
 * Handles the server reply for email notification settings by matching its return code against
 * ApiCode without regard to case. On API0001 with data, the whole payload is stored as JSON along
 * with three separate switches in the fragment's preferences, and then the fragment is refreshed.
 * On API0002 the server's message is shown as a short toast. Other codes, and API0001 without
 * data, change nothing.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.torlanix.data.model.notify.EmailNotification;
import com.torlanix.data.model.notify.EmailNotificationData;

final class EmailNotifyObserver extends BaseSubscriber {
  private BaseFragment2 fragment;

  EmailNotifyObserver(BaseFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onNext(Object next) {
    EmailNotification data = (EmailNotification) next;

    switch (AuthCookieInterceptor.findEnumIgnoreCase(data.getReturnCode(),
        ApiCode.values())) {
      case API0001:
        if (data.getData() != null) {
          EmailNotifyPrefs.EmailPrefsStore prefs = fragment.emailNotifyPrefs;
          EmailNotificationData notificationData = data.getData();
          String gson = GsonHolder.gson.toJson(notificationData);
          SharedPreferences.Editor editor = prefs.preferences.edit();

          editor.putString("pref_email_notify_data", gson);
          editor.putBoolean("pref_email_promotion",
              notificationData.getIsEnableEDM());
          editor.putBoolean("pref_email_price_drop",
              notificationData.getIsEnablePriceReduction());
          editor.putBoolean("pref_email_trades_order",
              notificationData.getIsEnableTradesOrder());
          // commit() writes synchronously, so the stored values are in place before refresh()
          // runs.
          editor.commit();
          fragment.refresh();
        }
        break;

      case API0002:
        Toast.makeText(fragment.getActivity().getApplicationContext(),
            data.getMessagae(), Toast.LENGTH_SHORT).show();
        break;
    }
  }
}
