/*
 * On each connectivity callback, shows a bottom no-network banner as a window overlay when the
 * network is down and removes it otherwise; the banner lives in the activity's OverlayHolder and
 * has its own close button.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.torlanix.R;

public final class ConnectivityListener implements ReceiverRegistry.ContextCallback {
    private BaseActivity activity;

    ConnectivityListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onContextReady(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            OverlayHolder overlayHolder = this.activity.overlayHolder;
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            // Removing any earlier banner first keeps repeated offline broadcasts from stacking
            // views.
            overlayHolder.removeOverlay(windowManager);
            overlayHolder.overlayView = LayoutInflater.from(context).inflate(R.layout.custom_toast, (ViewGroup) null);
            overlayHolder.overlayView.findViewById(R.id.custom_toast_close_button).setOnClickListener(new RemoveOverlayClickListener(overlayHolder, windowManager));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // 50dp in pixels, truncated: density 2.0 gives 100 and density 1.5 gives 75.
            layoutParams.height = (int) (50.0f * context.getResources().getDisplayMetrics().density);
            layoutParams.gravity = 80;
            layoutParams.type = 1000;
            layoutParams.windowAnimations = R.style.connectivity_listener_style;
            layoutParams.flags = 264;
            windowManager.addView(overlayHolder.overlayView, layoutParams);
            return;
        }
        // Back online: the banner is dropped through the activity's own removal path.
        this.activity.removeOverlay();
    }
}
