package app.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    private SalePageSKUView owner;
    private SkuPropertyGroup sku;

    /**
     * One listener per SKU property group inside the given view.
     */
    ItemClickListener(SalePageSKUView salePageSKUView, SkuPropertyGroup skuPropertyGroup) {
        this.owner = salePageSKUView;
        this.sku = skuPropertyGroup;
    }

    @Override
    public final void onClick(View view) {
        // While the first SKU group has no choice, a click on another group only shows the
        // "select the first option" toast.
        if (!this.owner.needsFirstSelection(this.sku)) {
            // Clicking an item that is already selected does nothing.
            if (!view.isSelected()) {
                // The view tag carries the property name, so a null tag throws here.
                String obj = view.getTag().toString();
                this.sku.setPropName(obj.toString());
                this.sku.setClicked(true);
                this.sku.selected = true;
                this.sku.notifyNext();
                return;
            }
            return;
        }
        this.owner.showSkuNotSelectedToast();
    }
}
