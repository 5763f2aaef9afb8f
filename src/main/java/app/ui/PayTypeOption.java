/*
 * Pairs one displayable payment type with a selection flag that starts false.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.DisplayPayTypeList;

public final class PayTypeOption {
  boolean selected = false;
  DisplayPayTypeList payTypeList;

  public PayTypeOption(DisplayPayTypeList payTypeList) {
    this.payTypeList = payTypeList;
  }
}
