/*
 * Copies selling quantities onto the view's SKU property sets, matched by SKU id, and skips ids
 * with no set. It then rebuilds the SKU property views so they show the new quantities.
 */
package app.ui;

import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SellingQty;

import java.util.ArrayList;

final class SellingQtySubscriber extends BaseSubscriber {
    private SalePageSKUView skuView;

    SellingQtySubscriber(SalePageSKUView skuView) {
        this.skuView = skuView;
    }

    @Override
    public final void onNext(Object o) {
        ArrayList<SellingQty> sellingQtyList = (ArrayList<SellingQty>) o;

        SkuPropertyMap skuHelper = skuView.skuHelper;

        for (SellingQty s : sellingQtyList) {
            SKUPropertySet set = skuHelper.skuSetsById.get(s.SaleProductSKUId);
            if (set != null) {
                set.SellingQty = s.SellingQty;
            }
        }

        skuView.addSkuPropertyViews();
    }
}
