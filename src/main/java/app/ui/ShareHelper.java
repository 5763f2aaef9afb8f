/*
 * Holds the activity and the share dialog's views, which ShareItemClickListener reads when an
 * option is picked, and builds the share URL. The view fields are assigned from outside after
 * construction. They must be set before the QR-code option is chosen.
 */
package app.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public final class ShareHelper {
    /**
     * The listener receives this helper during field initialization, before the constructor body
     * sets activity, so it may only read fields at click time.
     */
    public ShareItemClickListener itemClickListener = new ShareItemClickListener(this);
    public Activity activity;
    public Window window;
    public ImageView qrImage;
    public ListView optionList;
    public LinearLayout contentLayout;
    public TextView titleText;
    WindowManager windowManager;

    public ShareHelper(FragmentActivity activity) {
        this.activity = activity;
        this.windowManager = (WindowManager) this.activity.getSystemService(this.activity.
                getApplicationContext().WINDOW_SERVICE);
    }

    static String getShareUrl() {
        return (KeyValueLookup.hasTwelfthKey() && !KeyValueLookup.getThirteenthValue().isEmpty())
                ? "http://" + KeyValueLookup.getThirteenthValue() + GsonHolder.getRefPath()
                : "http://" + ObfuscatedStrings.decodeSecond() + GsonHolder.getRefPath();
    }
}
