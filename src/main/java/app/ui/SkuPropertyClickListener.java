package app.ui;

import android.view.View;

/**
 * Tap on one option of a SKU property group: the option becomes the group's choice, then the group
 * marks it selected, updates the SKU view and lets the following groups pick again.
 */
final class SkuPropertyClickListener implements View.OnClickListener {
    private SalePageSKUView skuView;
    private SkuPropertyGroup group;

    SkuPropertyClickListener(SalePageSKUView skuView, SkuPropertyGroup group) {
        this.skuView = skuView;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // Disabled options and views without a tag are ignored. The tag's text becomes the group's
        // property name.
        if (!v.isEnabled() || v.getTag() == null) {
            return;
        }
        // The group is recorded as the current choice before notifyNext runs, so the following
        // groups pick again after it.
        skuView.selectedSkuView = group;
        group.setPropName(v.getTag().toString());
        group.setClicked(true);
        group.notifyNext();
    }
}
