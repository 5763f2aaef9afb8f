/*
 * Binds a SalePageListItem to a PromotionItemView and routes its two clicks to the listener: the
 * whole-row click, set once in the constructor, and an add-item click rebuilt on each bind with
 * the item and salePageCount.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

public final class SalePageViewHolder2 extends PromotionViewHolder2 {

    private PromotionItemView salePageView;
    PromotionAdapter3.Listener listener;
    PromoteSalePageList salePage;


    public SalePageViewHolder2(PromotionItemView salePageView, PromotionAdapter3.Listener listener) {
        super(salePageView);
        this.salePageView = salePageView;
        this.listener = listener;

        salePageView.setOnClickListener(new ItemViewClickListener(SalePageViewHolder2.this));
    }

    @Override
    public final void bind(Object data, int salePageCount) {
        SalePageListItem item = (SalePageListItem) data;
        // Stored so the row click listener, created only once, reports the sale page currently
        // bound.
        salePage = item.list;
        salePageView.setData(item);
        salePageView.setAddItemClickListener(salePage,
                new AddItemClickListener(SalePageViewHolder2.this, item, salePageCount));
    }

}
