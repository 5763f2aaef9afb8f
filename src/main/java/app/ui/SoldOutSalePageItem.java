/*
 * Read-only list row for a sold-out sale page. The getters delegate to the wrapped SalePageList,
 * and the view type is fixed at 10004. Editing and selection are switched off: setQty does
 * nothing, and isSelected is always false. The gift and promotion lists are always null. getItemId
 * returns the top margin chosen by CartItemBuilder.buildSoldoutItems, which is 14dp in pixels for
 * the first row and 0 for the rest.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

public final class SoldOutSalePageItem
        implements SalePageItemContract
{
    private SalePageList salePageList;
    private int itemType;
    private int topMargin;

    public SoldOutSalePageItem(SalePageList salePageList, int topMargin) {
        this.salePageList = salePageList;
        // Every sold-out row uses view type 10004, whatever the wrapped page holds.
        this.itemType = 10004;
        this.topMargin = topMargin;
    }

    @Override
    public int getViewType() {
        return itemType;
    }

    @Override
    public double getTotalPayment() {
        return this.salePageList.getTotalPayment();
    }

    @Override
    public int getQty() {
        return this.salePageList.getQty();
    }

    @Override
    public String getPicUrl() {
        return this.salePageList.getPicUrl();
    }

    @Override
    public String getTitle() {
        return this.salePageList.getTitle();
    }

    @Override
    public String getSkuPropertyDisplay() {
        return this.salePageList.getSKUPropertyDisplay();
    }

    @Override
    public double getTotalDiscount() {
        return this.salePageList.getTotalDiscount();
    }

    @Override
    public int getQtyLimit() { return this.salePageList.getQtyLimit(); }

    @Override
    public int getSalePageId() {
        return this.salePageList.getSalePageId();
    }

    @Override
    public void setQty(int qty) {
    }

    @Override
    public int getItemId() {
        // Returns the top margin passed to the constructor, not an identifier.
        return this.topMargin;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public List<SalePageGiftList> getGiftList() {
        // Callers must expect null here, because sold-out rows carry no gift list.
        return null;
    }

    @Override
    public List<SalePagePromotionList> getPromotionList() {
        return null;
    }

    @Override
    public int getSaleProductSkuId() {
        return salePageList.getSaleProductSKUId();
    }

    @Override
    public int getSalePageGroupSeq() {
        return salePageList.getSalePageGroupSeq();
    }

    @Override
    public boolean isExcludeECouponDiscount() {
        return this.salePageList.getIsExcludeECouponDiscount();
    }

}
