/*
 * On click, reports the option and its row's position to the ShippingOptionView's
 * checkRadioListener as a selection, if a listener is set.
 */
package app.ui;

import android.view.View;

final class ShippingDetailClickListener implements View.OnClickListener {
    private ShippingOptionView view;
    private ShippingTypeOption option;

    ShippingDetailClickListener(ShippingOptionView view, ShippingTypeOption option) {
        this.view = view;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        if (this.view.checkRadioListener != null) {
            this.view.checkRadioListener.onItemSelected(this.view.position, this.option);
        }

    }
}
