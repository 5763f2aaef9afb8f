package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.ScrollView;

import com.torlanix.product.SalePageWrapper;

/**
 * Builds the sale page's payment and shipping information dialog.
 */
public final class SalePageInfoDialogFactory {

    private SalePageInfoDialogFactory() {
    }

    /**
     * The dialog holds a {@link PaymentShippingOptionsView} for the sale page; the view loads the
     * shop's shipping data when the dialog shows it. The caller shows the dialog.
     */
    public static Dialog create(Activity activity, SalePageWrapper salePage) {
        PaymentShippingOptionsView optionsView = new PaymentShippingOptionsView(activity);
        // This must be set before the dialog shows, because the view loads the shop's shipping
        // data when shown.
        optionsView.salePageWrapper = salePage;
        // Wrapped in a ScrollView so that long option lists scroll inside the dialog.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(optionsView);
        // The OK button has a null listener, so it only dismisses the dialog.
        return new AlertDialog.Builder(activity)
                .setView(scrollView)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
