/*
 * Shows a dialog whose content is a SalePageSKUView bound to one sale page and an action string.
 * The dialog registers itself as that view's SKU callback. Clearing the SKU just closes the
 * dialog, while selecting one calls DialogFactory.startHome and then closes it. Starting the
 * dialog sets an analytics screen name and sends a screen view, and stopping it clears the screen
 * name again.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;

import com.torlanix.product.SalePageWrapper;

/**
 * 選擇商品規格並加入購物車的對話窗。
 */
public final class AddToCartDialog extends BaseDialog implements SalePageSKUView.SKUCallback {

    private AddToCartDialog(Context context) {
        super(context);
    }

    /**
     * 建立加入購物車用的對話窗，傳入的 listener 不會被使用。
     *
     * @see #create(Context, SalePageWrapper, String, DialogInterface.OnDismissListener)
     */
    public static AddToCartDialog show2(final SalePageActivity activity,
        final SalePageWrapper salePageWrapper,
        final @Nullable DialogInterface.OnDismissListener listener) {
        new AddToCartButton.AddToCartMode.ProductPageAddMode();
        // Always passes the fixed add-to-cart action string and a null dismiss listener.
        return create(activity, salePageWrapper, "com.torlanix.product.ADD_TO_CART", null);
    }

    /**
     * Wires a new SKU view into a new dialog and returns the dialog without showing it, so the
     * caller decides when to display it.
     */
    public static AddToCartDialog create(Context context, SalePageWrapper salePageWrapper,
        String action, @Nullable DialogInterface.OnDismissListener listener) {
        final AddToCartDialog dialog = new AddToCartDialog(context);
        final SalePageSKUView view = new SalePageSKUView(context);

        view.setSalePageAndSKU(salePageWrapper, action);
        view.setSKUCallback(dialog);
        dialog.setContentView(view);
        // The caller's listener, possibly null, is wrapped in ForwardingDismissListener rather
        // than set directly.
        dialog.setOnDismissListener(new ForwardingDismissListener(listener));
        return dialog;
    }

    @Override
    public void onSkuCleared() {
        dismiss();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onSkuSelected() {
        DialogFactory.startHome(getContext());
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        getContext();
        AnalyticsTracker.setScreenName2("商品中繼頁");
        AnalyticsTracker.sendScreenView();
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsTracker.setScreenName2(null);
    }
}
