/*
 * List row for one delivery type, with its shipping fee and the sale-page groups under it,
 * identified by a caller-given id.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;

import java.util.List;

public final class DeliveryGroupItem implements ListItem5 {
  public List<SalePageGroupList> groups;
  public DeliveryTypeList deliveryType;
  public double shippingFee;
  private int viewType;
  private int itemId;

  /**
   * Keeps the caller's groups list reference, so later changes to that list show through this
   * item.
   */
  public DeliveryGroupItem(DeliveryTypeList deliveryType, double shippingFee, List<SalePageGroupList> groups, int itemId) {
    this.deliveryType = deliveryType;
    // Fixed for every instance, so adapters can pick this row's layout by the code 10010.
    this.viewType = 10010;
    this.shippingFee = shippingFee;
    this.groups = groups;
    this.itemId = itemId;
  }

  @Override
  public final int getViewType() {
    return this.viewType;
  }

  @Override
  public final int getItemId() {
    return this.itemId;
  }
}
