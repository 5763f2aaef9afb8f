/*
 * Promotion row holding a promotion and its type; it always reports view type 10014 and item id 0,
 * so ids don't tell promotion rows apart.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.PromotionList;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;

public final class PromotionItem2 implements ListItem5 {
  public PromotionList promotion;
  public PromotionTypeDef promotionType;
  private int itemType;

  public PromotionItem2(PromotionList promotion, PromotionTypeDef promotionType) {
    this.promotion = promotion;
    this.itemType = 10014;
    this.promotionType = promotionType;
  }

  @Override
  public final int getViewType() {
    return this.itemType;
  }

  @Override
  public final int getItemId() {
    return 0;
  }
}
