/*
 * Row wrapping a PromotionV2Detail under code 5; PromotionNameViewHolder reads its data to show
 * the promotion name.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

public final class PromotionDetailItem2 implements ListItem<PromotionV2Detail> {

    public PromotionV2Detail detail;

    public PromotionDetailItem2(PromotionV2Detail detail) {
        this.detail = detail;
    }

    @Override
    public final int getType() {
        return 5;
    }
}
