/*
 * Summary row for a promotion and its type; the view type is fixed at 10017 and the item id is
 * always 0, the same for every instance.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.PromotionList;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;

public final class PromotionSummaryItem implements ListItem5 {
  public PromotionList promotion;
  public PromotionTypeDef promotionType;
  private int viewType;

  public PromotionSummaryItem(PromotionList promotion, PromotionTypeDef promotionType) {
    this.promotion = promotion;
    this.viewType = 10017;
    this.promotionType = promotionType;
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
