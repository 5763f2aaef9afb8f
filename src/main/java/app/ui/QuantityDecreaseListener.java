package app.ui;

import android.view.View;

/**
 * (-) 減少商品數量列器
 */
final class QuantityDecreaseListener implements View.OnClickListener{

    private SalePageSKUHost holder;

    QuantityDecreaseListener(SalePageSKUHost holder) {
        this.holder = holder;
    }

    /**
     * Decreases the quantity by one, never below 1. The text is expected to hold an integer;
     * non-numeric text throws NumberFormatException.
     */
    @Override
    public void onClick(View v) {
        String qtyStr = holder.skuView.qtyText.getText().toString();
        int qty = qtyStr != null ? Integer.parseInt(qtyStr) : 0;
        if (qty > 1) {
            SalePageSKUView skuView = holder.skuView;
            qtyStr = holder.skuView.qtyText.getText().toString();
            qty = qtyStr != null ? Integer.parseInt(qtyStr) : 0;
            qty--;

            skuView.setQty(qty);
        }
    }

}
