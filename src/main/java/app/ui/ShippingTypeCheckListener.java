/*
 * On click, reports the option and its row's position to the ShippingOptionView's
 * checkRadioListener as an info click, and does nothing when no listener is set.
 */
package app.ui;

import android.view.View;

final class ShippingTypeCheckListener implements View.OnClickListener {
    private ShippingOptionView view;
    private ShippingTypeOption option;

    ShippingTypeCheckListener(ShippingOptionView view, ShippingTypeOption option) {
        this.view = view;
        this.option = option;
    }

    @Override public final void onClick(View v) {
        if (this.view.checkRadioListener != null) {
            this.view.checkRadioListener.onItemInfoClicked(this.view.position, this.option);
        }

    }
}
