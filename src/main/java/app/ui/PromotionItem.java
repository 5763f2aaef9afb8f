/*
 * Read-only view over a PromotionDiscountList for the promotion list UI. Each getter reads the
 * wrapped source on every call, and the date texts format its start and end times.
 */
package app.ui;

import android.content.Context;

import com.torlanix.data.model.promotion.discount.PromotionDiscountList;
import com.torlanix.data.model.promotion.discount.PromotionDiscountSalePageList;

import java.util.List;

public class PromotionItem {
    PromotionDiscountList source;

    public PromotionItem(final PromotionDiscountList source) {
        this.source = source;
    }

    /**
     * Milliseconds taken from the source's start time object, used for the row badge and the date
     * text.
     */
    public long getStartTimeMillis() {
        return source.getStartDateTime().getTimeLong();
    }

    public long getEndTimeMillis() {
        return source.getEndDateTime().getTimeLong();
    }

    public int getPromotionId() {
        return source.getPromotionId();
    }

    public String getName() {
        return source.getName();
    }

    public String getTypeDef() {
        return source.getTypeDef();
    }

    public String getDiscountTypeDef() {
        return source.getDiscountTypeDef();
    }

    public String getStartDateText() {

        final long timeMillis = getStartTimeMillis();
        ShopApplication.getAppResources();
        final String dateFormat = "yyyy/MM/dd";

        // The pattern is a four-digit year, then month and day, separated by slashes; the end date
        // uses the same pattern.
        return DateUtil.formatDate(timeMillis, dateFormat);
    }

    public String getEndDateText() {

        final long timeMillis = getEndTimeMillis();
        ShopApplication.getAppResources();
        final String dateFormat = "yyyy/MM/dd";

        return DateUtil.formatDate(timeMillis, dateFormat);
    }

    public String getMemberTierName(final Context context) {
        // Uses only the first tier in the list, so the list must hold at least one. The name is
        // then shortened by truncateCardName.
        return PromotionUtils.truncateCardName(context,
            source.getMemberTierList().get(0).getCrmShopMemberCardName());
    }

    public List<PromotionDiscountSalePageList> getSalePages() {
        // PromotionViewHolder hides the image strip when this list is empty.
        return source.getSalePageList();
    }
}
