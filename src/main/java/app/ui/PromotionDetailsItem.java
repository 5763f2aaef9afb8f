/*
 * Row wrapping a PromotionV2Detail under code 4, distinct from the header and name rows that wrap
 * the same type.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

public final class PromotionDetailsItem implements ListItem<PromotionV2Detail> {

    public PromotionV2Detail detail;

    public PromotionDetailsItem(PromotionV2Detail detail) {
        this.detail = detail;
    }

    @Override
    public final int getType() {
        return 4;
    }
}
