/*
 * Checks the shop status reply and, when the site is disabled, blocks the home screen with a
 * suspension notice.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;

import com.torlanix.data.model.shopapp.ShopStatus;

final class ShopStatusSubscriber extends BaseSubscriber {
    private HomeActivity activity;

    ShopStatusSubscriber(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNext(Object data) {
        boolean isSiteEnable = ((ShopStatus) data).IsEnable;
        if(!isSiteEnable) {
            ActivityHolder holder = this.activity.activityHolder;
            Activity activity = holder.activity;
            // Built on the holder's activity rather than on the home activity field.
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity);
            // The only button hands the holder to ExitOnClickListener2.
            alertDialog.setPositiveButton(R.string.ok, new ExitOnClickListener2(holder));
            alertDialog.setMessage(R.string.welcome_page_app_suspended);
            // Not cancelable, so neither back nor an outside tap can close it; the button is the
            // only way out.
            alertDialog.setTitle(R.string.shop_status_subscriber_string).setCancelable(false).show();
        }
    }

}
