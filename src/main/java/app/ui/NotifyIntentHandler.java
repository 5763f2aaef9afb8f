package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.NotifyMessage;

/**
 * Opens the screen a tapped notification points to, and builds the app's share (ref) links.
 * The host activity hands every intent it receives to handleIntent first.
 */
public class NotifyIntentHandler {

    /**
     * Extra holding a NotifyMessage, as put by the geofence notification.
     */
    static final String NOTIFY_MESSAGE_EXTRA = "com.torlanix.o2o.notify.message";

    /**
     * Extra holding the push target type in the raw push payload (see CouponHelper.toNotifyMessage).
     */
    static final String PUSH_TARGET_EXTRA = "o";

    private FragmentActivity activity;

    public NotifyIntentHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true when the intent carried a notification and its target was opened; false leaves
     * the intent to the caller.
     */
    public final boolean handleIntent(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        NotifyMessage message = null;
        // NOTIFY_MESSAGE_EXTRA wins when both extras are present.
        if (extras.containsKey(NOTIFY_MESSAGE_EXTRA)) {
            // The bundle needs a class loader that knows NotifyMessage before getParcelable, or
            // unparcelling the custom class fails.
            extras.setClassLoader(NotifyMessage.class.getClassLoader());
            message = extras.getParcelable(NOTIFY_MESSAGE_EXTRA);
        } else if (extras.containsKey(PUSH_TARGET_EXTRA)) {
            message = CouponHelper.toNotifyMessage(extras);
        }
        // Without a target type there is nothing to open, so the intent goes back to the caller.
        if (message == null || message.TargetType == null) {
            return false;
        }

        // No factory, or no navigator for this message, also leaves the intent unhandled.
        NavigatorFactory factory = VersionInfo.getSharedComponent(this.activity);
        if (factory == null) {
            return false;
        }
        Navigator navigator = factory.forNotification(message);
        if (navigator == null) {
            return false;
        }

        if (navigator instanceof FragmentNavigator) {
            // A fragment target is shown in this activity's own container.
            FragmentNavigator fragmentNavigator = (FragmentNavigator) navigator;
            // The fragment is not added to the back stack, so back does not return to the content
            // it replaced.
            fragmentNavigator.containerId = R.id.container;
            fragmentNavigator.addToBackStack = false;
            fragmentNavigator.withBackMode();
            fragmentNavigator.launch(this.activity);
        } else {
            // Any other target starts its own activity, so this one is no longer needed.
            navigator.launch(this.activity);
            this.activity.finish();
        }
        return true;
    }

    /**
     * Ref link for an item, for example "SalePage" and 7 give ".../ref/630/SalePage/7".
     */
    public static String buildRefUrl(String userName, int item) {
        // Delegates entirely to ShareHelper2.
        return ShareHelper2.buildRefUrl(userName, item);
    }

    /**
     * Ref link without an item id, for example "activity" gives ".../ref/630/activity". The
     * configured host is used when present and non-empty, as in ShareHelper2.buildRefUrl.
     */
    public static String buildRefUrlNoId(String userName) {
        if (KeyValueLookup.hasTwelfthKey() && !KeyValueLookup.getThirteenthValue().isEmpty()) {
            return String.format("http://" + KeyValueLookup.getThirteenthValue() + "/ref/630/%s", userName);
        } else {
            return String.format("http://" + ObfuscatedStrings.decodeSecond() + "/ref/630/%s", userName);
        }
    }
}
