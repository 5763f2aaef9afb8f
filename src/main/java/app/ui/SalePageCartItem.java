/*
 * Presents a cart SalePageList through SalePageItemContract as a read-only row. Most getters
 * forward to the wrapped page, quantity changes are ignored, selection is always false, and the
 * gift and promotion lists are null. The view type is fixed at 10007, and the item id comes from
 * the constructor.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

public final class SalePageCartItem implements SalePageItemContract
{
    /**
     * The wrapped page; every forwarding getter dereferences it, so it must not be null.
     */
    private SalePageList salePage;
    private int viewType;
    /**
     * Payment text given at construction and exposed directly as a public field.
     */
    public String payment;
    private int itemId;

    @Override
    public final double getTotalPayment()
    {
        return salePage.getTotalPayment();
    }

    /**
     * Does nothing, so getQty keeps returning the wrapped page's quantity.
     */
    @Override
    public final void setQty(int qty)
    {
    }

    @Override
    public final int getQty()
    {
        return salePage.getQty();
    }

    @Override
    public final boolean isSelected()
    {
        return false;
    }

    @Override
    public final String getPicUrl()
    {
        return salePage.getPicUrl();
    }

    @Override
    public final int getSaleProductSkuId()
    {
        return salePage.getSaleProductSKUId();
    }

    @Override
    public final String getTitle()
    {
        return salePage.getTitle();
    }

    @Override
    public final String getSkuPropertyDisplay()
    {
        return salePage.getSKUPropertyDisplay();
    }

    @Override
    public final int getQtyLimit()
    {
        return salePage.getQtyLimit();
    }

    @Override
    public final double getTotalDiscount()
    {
        return salePage.getTotalDiscount();
    }

    @Override
    public final int getSalePageId()
    {
        return salePage.getSalePageId();
    }

    @Override
    public final int getSalePageGroupSeq()
    {
        return salePage.getSalePageGroupSeq();
    }

    @Override
    public final boolean isExcludeECouponDiscount()
    {
        return salePage.getIsExcludeECouponDiscount();
    }

    @Override
    public final List<SalePageGiftList> getGiftList()
    {
        return null;
    }

    @Override
    public final List<SalePagePromotionList> getPromotionList()
    {
        return null;
    }

    /**
     * The third argument is stored as itemId and returned by getItemId. It does not affect getQty,
     * which reads the wrapped page.
     */
    public SalePageCartItem(SalePageList salePage, String payment, int qty)
    {
        this.salePage = salePage;
        viewType = 10007;
        this.payment = payment;
        itemId = qty;
    }

    @Override
    public final int getViewType()
    {
        return viewType;
    }

    @Override
    public final int getItemId()
    {
        return itemId;
    }
}
