/*
 * Click handler for the minus button: it reads the quantity shown in the holder's QuantityView
 * and, when it is above 1, sets it one lower, so a quantity of 1 is never lowered.
 */
package app.ui;

import android.view.View;

/**
 * (-) 減少商品數量列器
 */
final class QuantityDecreaseListener implements View.OnClickListener{

    private SalePageSKUView holder;

    QuantityDecreaseListener(SalePageSKUView holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String qtyStr = holder.quantityView.qtyText.getText().toString();
        // parseInt throws NumberFormatException when the shown text is empty or not a whole
        // number; text "3" becomes 2, while "1" is left as it is.
        int qty = qtyStr != null ? Integer.parseInt(qtyStr) : 0;
        if (qty > 1) {
            QuantityView skuView = holder.quantityView;
            qtyStr = holder.quantityView.qtyText.getText().toString();
            qty = qtyStr != null ? Integer.parseInt(qtyStr) : 0;
            qty--;

            skuView.setQty(qty);
        }
    }

}
