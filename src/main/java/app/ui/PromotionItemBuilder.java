/*
 * Turns one discount response into list items, dropping promotions that have not started yet or
 * have already ended. Every promotion is judged against the same instant, taken when the builder
 * is created. The items keep the order of the response.
 */
package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.discount.PromotionDiscountList;
import com.torlanix.data.model.promotion.helper.PromotionDiscountUtils;

import java.util.ArrayList;
import java.util.List;

public final class PromotionItemBuilder {

    private PromotionDiscount discount;

    private long createdAt;

    public PromotionItemBuilder(PromotionDiscount discount) {
        // The time is captured once, so a long list cannot give different results for promotions
        // near a boundary.
        this.createdAt = System.currentTimeMillis();
        this.discount = discount;
    }

    public final ArrayList<PromotionItem> getPromotionItems() {
        // This reads getData() with no null check. Callers only build items after checking that
        // the data is present.
        List<PromotionDiscountList> promos = discount.getData().getPromotionList();
        ArrayList<PromotionItem> list = new ArrayList<>();
        for (PromotionDiscountList item : promos) {
            long startTime = item.getStartDateTime().getTimeLong();
            boolean isNotStart = !PromotionDiscountUtils.isPromoteStart(createdAt, startTime);
            // Not-started items are skipped before the end time is read.
            if (isNotStart) {
                continue;
            }

            long endTime = item.getEndDateTime().getTimeLong();
            boolean isEnd = PromotionDiscountUtils.isPromoteEnd(createdAt, endTime);

            if (isEnd) {
                continue;
            }
            list.add(new PromotionItem(item));
        }
        return list;
    }
}
