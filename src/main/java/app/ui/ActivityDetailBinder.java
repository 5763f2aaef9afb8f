/*
 * Adapts the generic item-action callback to the sale page fragment by passing each acted-on item
 * to its activity click handler.
 */
package app.ui;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

final class ActivityDetailBinder implements OnItemActionListener {
    private SalePageInfoFragment owner;

    ActivityDetailBinder(SalePageInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemAction(Object item, int position) {
        // Every item passed here must be a ProductApplicableActivityDetailModel, because any other
        // type makes this cast throw ClassCastException.
        ProductApplicableActivityDetailModel applicableActivityDetailModel = (ProductApplicableActivityDetailModel) item;
        this.owner.onActivityClick(applicableActivityDetailModel);
    }
}
