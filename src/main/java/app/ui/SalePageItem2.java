/*
 * Adapts one cart sale page to SalePageItemContract, so list code can read and edit it through the
 * contract alone. Each getter reads straight from the wrapped SalePageList, so values are never
 * cached, and setQty writes into that same object. The view type is fixed at 10003 and the item id
 * is always 0.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.List;

public final class SalePageItem2 implements SalePageItemContract {
  public SalePageList salePage;
  private int viewType;
  private boolean selectable;

  /**
   * The selectable flag is stored once here and is what isSelected reports; the sale page's own
   * state is not checked.
   */
  public SalePageItem2(SalePageList salePage, boolean selectable) {
    this.salePage = salePage;
    this.viewType = 10003;
    this.selectable = selectable;
  }

  @Override
  public final String getPicUrl() {
    return this.salePage.getPicUrl();
  }

  @Override
  public final String getSkuPropertyDisplay() {
    return this.salePage.getSKUPropertyDisplay();
  }

  @Override
  public final String getTitle() {
    return this.salePage.getTitle();
  }

  @Override
  public final int getQty() {
    return this.salePage.getQty();
  }

  @Override
  public final void setQty(int qty) {
    // Changes the shared sale page, so anything else holding the same SalePageList sees the new
    // quantity.
    this.salePage.setQty(qty);
  }

  @Override
  public final double getTotalPayment() {
    return this.salePage.getTotalPayment();
  }

  @Override
  public final double getTotalDiscount() {
    return this.salePage.getTotalDiscount();
  }

  @Override
  public final int getQtyLimit() {
    return this.salePage.getQtyLimit();
  }

  @Override
  public final int getSalePageId() {
    return this.salePage.getSalePageId();
  }

  @Override
  public final int getSaleProductSkuId() {
    return this.salePage.getSaleProductSKUId();
  }

  @Override
  public final int getSalePageGroupSeq() {
    return this.salePage.getSalePageGroupSeq();
  }

  @Override
  public final boolean isExcludeECouponDiscount() {
    // Maps the model's getIs-style getter to the contract's isExclude name.
    return this.salePage.getIsExcludeECouponDiscount();
  }

  @Override
  public final boolean isSelected() {
    return this.selectable;
  }

  @Override
  public final List<SalePageGiftList> getGiftList() {
    return this.salePage.getSalePageGiftList();
  }

  @Override
  public final List<SalePagePromotionList> getPromotionList() {
    return this.salePage.getPromotionList();
  }

  @Override
  public final int getViewType() {
    return this.viewType;
  }

  @Override
  public final int getItemId() {
    return 0;
  }
}
