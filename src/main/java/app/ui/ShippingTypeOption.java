/*
 * Pairs one displayable shipping type with a selection flag, which starts false by Java's default.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.DisplayShippingTypeList;

public final class ShippingTypeOption {
  boolean selected;
  DisplayShippingTypeList shippingTypeList;

  public ShippingTypeOption(DisplayShippingTypeList shippingTypeList) {
    this.shippingTypeList = shippingTypeList;
  }
}
