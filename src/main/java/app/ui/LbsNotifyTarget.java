package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.NotifyMessage;

/**
 * Opened from a geofence notification (through WelcomePageActivity): routes the notification's
 * message, as a tapped push message would be routed, then closes itself.
 */
public class LbsNotifyTarget extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotifyMessage message = getIntent() == null ? null
                : (NotifyMessage) getIntent().getParcelableExtra("com.torlanix.o2o.notify.message");
        NavigatorFactory factory = VersionInfo.getSharedComponent(this);
        Navigator navigator = message == null || factory == null ? null : factory.forNotification(message);
        if (navigator != null) {
            navigator.launch(this);
        } else {
            DialogFactory.startHome(this);
        }
        finish();
    }
}
