/*
 * Row with code 2 wrapping a PromoteSalePageList plus a visibility flag and position; isExpanded
 * is not set by the constructor and starts false.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

public final class SalePageListItem implements ListItem<PromoteSalePageList> {


    public SalePageListItem(PromoteSalePageList list, boolean isVisible, int position) {
        this.list = list;
        this.position = position;
        this.isVisible = isVisible;
    }

    public boolean isVisible;
    public boolean isExpanded;

    public PromoteSalePageList list;

    public int position = 0;

    @Override
    public final int getType() {
        return 2;
    }

}
