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
        // When selection is blocked, the click clears the view's selection instead of selecting.
        if (!SalePageSKUView.isSelectionBlocked(this.owner, this.sku)) {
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
        SalePageSKUView.clearSelection(this.owner);
    }
}
