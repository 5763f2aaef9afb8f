/*
 * Picks the welcome flow from the app notification status. For "online", a logged-in device whose
 * UDID helper already holds this device id gets its udid saved to preferences and login started;
 * any other online case registers through GcmRegistrar; both then refresh the auth token and
 * return the app settings request so the chain continues. Any other status shows a dialog with the
 * offline message that can't be cancelled and returns an empty observable, so nothing follows.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

public final class WelcomeNotificationHandler implements Func1
{

    public WelcomeNotificationHandler(WelcomePageActivity activity)
    {

        this.activity = activity;
    }

    private WelcomePageActivity activity;


    @Override
    public Object call(Object o)
    {
        AppNotificationData appNotification = ((AppNotificationData) o);
        // Exact, case-sensitive match on "online"; a null Status throws here.
        if (appNotification.Status.equals("online"))
        {

            if(CookieHelper.isLoggedIn(ShopApplication.getApplication())
               && WelcomePageActivity.getDeepLinkHelper(this.activity).hasUdid(ResendVerificationItem.getDeviceId2(this.activity)))
            {
                UdidHelper udidHelper =WelcomePageActivity.getDeepLinkHelper(this.activity);
                String udid = WelcomePageActivity.getDeepLinkHelper(this.activity).getUdid();

                SharedPreferences.Editor editor = udidHelper.preferences.edit();
                editor.putString("udidhelper.udid.param", udid);
                // commit writes synchronously, so the saved udid is in place before startLogin
                // runs.
                editor.commit();
                WelcomePageActivity.startLogin(this.activity);
            }
            else
            {
                new GcmRegistrar(this.activity).register(0);
            }

            WelcomePageActivity.refreshAuthToken(this.activity);
            return TorlaNixApiClient.fetchAppSettings(630);
        }
        else
        {
            ActivityHolder navigator = WelcomePageActivity.getNavigator(this.activity);
            String offlineMessage = appNotification.OfflineMessage;
            // Not cancelable, so the dialog closes only through its positive button, handled by
            // OfflineDialogClickListener with the navigator.
            new AlertDialog.Builder(navigator.activity).setMessage(offlineMessage)
                    .setPositiveButton(R.string.activity_detail_observer_string_2, new OfflineDialogClickListener(navigator)).setTitle(R.string.shop_status_subscriber_string)
                    .setCancelable(false).show();
            // An empty observable completes without emitting, so later steps in the chain never
            // run.
            return Observable.empty();
        }
    }
}
