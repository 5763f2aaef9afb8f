/*
 * Builds styled promotion text: formatPromotionText walks a promotion's condition list and picks a
 * template for each condition from the promotion's condition type and discount type. It colours
 * the numbers with font tags, joins the pieces with slashes and parses the result with
 * Html.fromHtml. The eagerly created singleton also holds an entries list, and CacheEntry records
 * a key with its creation time.
 */
package app.ui;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.torlanix.data.model.promotion.v2.PromotionConditionList;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;

import java.util.ArrayList;
import java.util.Date;

public final class PromotionTextManager {
    private static PromotionTextManager instance = new PromotionTextManager();
    /**
     * Raw, mutable list reached through the singleton; it is package-visible and has no accessor
     * here.
     */
    ArrayList entries = new ArrayList<>();

    private PromotionTextManager() {
    }

    public static PromotionTextManager getInstance() {
        return instance;
    }

    public static class CacheEntry {
        private String key;
        private long timestamp;

        /**
         * Stamps the entry with the wall-clock time at construction, in milliseconds since the
         * epoch from Date.getTime.
         */
        public CacheEntry(String str) {
            this.key = str;
            this.timestamp = new Date().getTime();
        }

        public CacheEntry() {
        }

        public static Spanned formatPromotionText(Context context, PromotionV2Data promotionV2Data) {
            StringBuilder sb = new StringBuilder();
            String typeDef = promotionV2Data.getTypeDef();
            String discountTypeDef = promotionV2Data.getDiscountTypeDef();
            // Each condition adds one segment ending in '/', or nothing when the type pair matches
            // no branch; a V2 type shares the template of its plain form, so TotalQty and
            // TotalQtyV2 with DiscountPrice print alike.
            for (PromotionConditionList promotionConditionList : promotionV2Data.getConditionList()) {
                if ((PromotionConditionType.TotalQty.name().equals(typeDef) && PromotionDiscountType.DiscountPrice.name().equals(discountTypeDef)) || (PromotionConditionType.TotalQtyV2.name().equals(typeDef) && PromotionDiscountType.DiscountPrice.name().equals(discountTypeDef))) {
                    sb.append(String.format("滿<font color='#ff5353'>%d</font>件，現折<font color='#ff5353'>%d</font>元/", Integer.valueOf(promotionConditionList.getTotalQty()), Integer.valueOf(promotionConditionList.getDiscountPrice())));
                } else if ((PromotionConditionType.TotalQty.name().equals(typeDef) && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef)) || (PromotionConditionType.TotalQtyV2.name().equals(typeDef) && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef))) {
                    // The rate is shown as a percent with every '0' character removed: 0.85 gives
                    // "85", 0.9 gives "90" then "9", 0.5 gives "50" then "5".
                    sb.append(String.format("滿<font color='#ff5353'>%d</font>件，打<font color='#ff5353'>%s</font>折/", Integer.valueOf(promotionConditionList.getTotalQty()), String.format("%.0f", Double.valueOf(promotionConditionList.getDiscountRate() * 100.0d)).replace("0", "")));
                } else if ((PromotionConditionType.TotalPrice.name().equals(typeDef) && PromotionDiscountType.DiscountPrice.name().equals(discountTypeDef)) || (PromotionConditionType.TotalPriceV2.name().equals(typeDef) && PromotionDiscountType.DiscountPrice.name().equals(discountTypeDef))) {
                    sb.append(String.format("滿<font color='#ff5353'>%d</font>元，現折<font color='#ff5353'>%d</font>元/", Integer.valueOf(promotionConditionList.getTotalPrice()), Integer.valueOf(promotionConditionList.getDiscountPrice())));
                } else if ((PromotionConditionType.TotalPrice.name().equals(typeDef) && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef)) || (PromotionConditionType.TotalPriceV2.name().equals(typeDef) && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef)) || (PromotionConditionType.CrmMemberTierTotalPrice.name().equals(typeDef) && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef))) {
                    // A total-price threshold of exactly 1 uses the template without a threshold
                    // amount; any other value, including 0, prints the threshold.
                    if (promotionConditionList.getTotalPrice() != 1) {
                        sb.append(String.format("滿<font color='#ff5353'>%d</font>元，打<font color='#ff5353'>%s</font>折/", Integer.valueOf(promotionConditionList.getTotalPrice()), String.format("%.0f", Double.valueOf(promotionConditionList.getDiscountRate() * 100.0d)).replace("0", "")));
                    } else {
                        sb.append(String.format("消費即享<font color='#ff5353'>%s</font>折/", String.format("%.0f", Double.valueOf(promotionConditionList.getDiscountRate() * 100.0d)).replace("0", "")));
                    }
                }
            }
            String sb2 = sb.toString();
            // Drop the trailing separator, if any text was produced
            if (sb2.lastIndexOf("/") >= 0) {
                // sb2 holds the same text as sb, so its last '/' is the separator appended last;
                // "A/B/" becomes "A/B", and empty text is left unchanged.
                sb.replace(sb2.lastIndexOf("/"), sb2.lastIndexOf("/") + 1, "");
            }
            // Html.fromHtml turns the font colour tags into spans, so the numbers render in
            // colour.
            return Html.fromHtml(sb.toString());
        }
    }
}
