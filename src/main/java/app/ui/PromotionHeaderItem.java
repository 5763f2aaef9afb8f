/*
 * Row wrapping a PromotionV2Detail under code 1; PromotionInfoViewHolder binds it to show
 * description, tier and exclusion info.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

public final class PromotionHeaderItem implements ListItem<PromotionV2Detail> {

    public PromotionV2Detail detail;

    public PromotionHeaderItem(PromotionV2Detail detail) {
        this.detail = detail;
    }

    @Override
    public final int getType() {
        return 1;
    }
}
