/*
 * Base for the app's activities: it sets a fixed status bar colour on Android 5.0 and later, tints
 * the toolbar given to setSupportActionBar, and on resume reports activation to the Facebook
 * AppEventsLogger and applies a navigation level. While the window has focus, except in
 * WelcomePageActivity, one connectivity receiver is registered, and its callback shows or removes
 * a no-network overlay kept in overlayHolder. onPause removes both, so receiver and overlay live
 * only between focus gain and pause.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.appevents.AppEventsLogger;
import com.torlanix.WelcomePageActivity;

public class BaseActivity extends AppCompatActivity {
    /**
     * Holds the one registered connectivity receiver, or null when none is registered.
     */
    private ReceiverRegistry connectivityMonitor = new ReceiverRegistry();
    /**
     * Package-visible so ConnectivityListener can store its overlay view here.
     */
    OverlayHolder overlayHolder = new OverlayHolder();

    @TargetApi(21)
    private void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            ShopApplication.getAppResources();
            window.setStatusBarColor(-1716715479);
        }
    }

    @Override
    @TargetApi(21)
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarColor();
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        TintHelper.tintToolbarCollapseIcon(toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this);
        NavigationLevel.apply(this, getDefaultLevel());
    }

    /**
     * Subclasses override this to choose the level applied on each resume.
     */
    public NavigationLevel getDefaultLevel() {
        return NavigationLevel.LevelOne;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can return many times, for example after a dialog closes, so any existing receiver
        // is unregistered before the new one is registered, keeping exactly one.
        if (hasFocus && !getClass().getName().equals(WelcomePageActivity.class.getName())) {
            ReceiverRegistry connectivityMonitor = this.connectivityMonitor;
            ConnectivityListener listener = new ConnectivityListener(this);
            if (connectivityMonitor.receiver != null) {
                unregisterReceiver(connectivityMonitor.receiver);
            }
            connectivityMonitor.receiver = new ContextReceiver(connectivityMonitor, listener);
            registerReceiver(connectivityMonitor.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    void removeOverlay() {
        OverlayHolder overlayHolder = this.overlayHolder;
        if (overlayHolder.overlayView != null) {
            // The WindowManager comes from the overlay view's own context, so no activity
            // reference is needed here.
            overlayHolder.removeOverlay((WindowManager) overlayHolder.overlayView.getContext().getSystemService("window"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
        removeOverlay();
        ReceiverRegistry connectivityMonitor = this.connectivityMonitor;
        // Nulling the field after unregistering stops the next focus change from unregistering it
        // again, which Android rejects with IllegalArgumentException.
        if (connectivityMonitor.receiver != null) {
            unregisterReceiver(connectivityMonitor.receiver);
            connectivityMonitor.receiver = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
