/*
 * Classifies promotions by the names of their condition type and discount type. The is*Discount
 * predicates test fixed pairs of enum names. getDiscountLabel turns a pair into a display label,
 * groupPromotions splits active promotions into CRM and normal lists, and truncateCardName
 * shortens member card names. Each comparison calls equals on an enum name, so a null type string
 * simply fails to match.
 */
package app.ui;

import android.content.Context;

import com.torlanix.data.model.salepagev2info.Promotion;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class PromotionUtils {

    /**
     * True for TotalQty or TotalQtyV2 paired with DiscountPrice or DiscountRate. The V2 pairs also
     * pass isCrmOrV2Discount.
     */
    public static boolean isQtyDiscount(String typeDef, String discountTypeDef) {
        return (
            (PromotionConditionType.TotalQty.name().equals(typeDef)
                && PromotionDiscountType.DiscountPrice.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalQty.name().equals(typeDef)
                && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalQtyV2.name().equals(typeDef)
                && PromotionDiscountType.DiscountPrice.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalQtyV2.name().equals(typeDef)
                && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef)));

    }

    /**
     * True for TotalPrice or TotalPriceV2 paired with DiscountPrice or DiscountRate. Other
     * discount types, such as FreeGift, fail.
     */
    public static boolean isPriceDiscount(String typeDef, String discountTypeDef) {
        return (
            (PromotionConditionType.TotalPrice.name().equals(typeDef)
                && PromotionDiscountType.DiscountPrice.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalPrice.name().equals(typeDef)
                && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalPriceV2.name().equals(typeDef)
                && PromotionDiscountType.DiscountPrice.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalPriceV2.name().equals(typeDef)
                && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef)));
    }

    /**
     * Checks run in order: price, then quantity, then ReachQty with FixedPrice, then TotalPrice
     * with FreeGift, and the first hit wins. Example: TotalQtyV2 with DiscountRate fails the price
     * test and passes the quantity test, so it gets the quantity label. CrmMemberTierTotalPrice
     * matches nothing and falls through to the default label.
     */
    public static String getDiscountLabel(String typeDef, String discountTypeDef) {
        // label text
        if (PromotionUtils.isPriceDiscount(typeDef, discountTypeDef)) {
            ShopApplication.getInstance();
            return "滿額折扣";
        } else if (PromotionUtils.isQtyDiscount(typeDef, discountTypeDef)) {
            ShopApplication.getInstance();
            return "滿件折扣";
        } else if (PromotionConditionType.ReachQty.name().equals(typeDef)
            && PromotionDiscountType.FixedPrice.name().equals(discountTypeDef)) {
            ShopApplication.getInstance();
            return "任選優惠";
        } else if (PromotionConditionType.TotalPrice.name().equals(typeDef)
            && PromotionDiscountType.FreeGift.name().equals(discountTypeDef)) {
            ShopApplication.getInstance();
            return "滿額贈品";
        } else {
            ShopApplication.getInstance();
            return "活動";
        }
    }

    /**
     * Covers the V2 price and quantity pairs plus CrmMemberTierTotalPrice with DiscountRate; no
     * pre-V2 condition type matches here.
     */
    public static boolean isCrmOrV2Discount(String typeDef, String discountTypeDef) {
        return (
            (PromotionConditionType.TotalPriceV2.name().equals(typeDef)
                && PromotionDiscountType.DiscountPrice.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalPriceV2.name().equals(typeDef)
                && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalQtyV2.name().equals(typeDef)
                && PromotionDiscountType.DiscountPrice.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalQtyV2.name().equals(typeDef)
                && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef))
                || (PromotionConditionType.CrmMemberTierTotalPrice.name().equals(typeDef)
                && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef)));
    }

    /**
     * Covers the older pairs: ReachQty with FixedPrice, TotalPrice or TotalQty with a price or
     * rate discount, and TotalPrice with FreeGift. No pair accepted here is also accepted by
     * isCrmOrV2Discount.
     */
    public static boolean isLegacyDiscount(String typeDef, String discountTypeDef) {
        return (
            (PromotionConditionType.ReachQty.name().equals(typeDef)
                && PromotionDiscountType.FixedPrice.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalPrice.name().equals(typeDef)
                && PromotionDiscountType.DiscountPrice.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalPrice.name().equals(typeDef)
                && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalQty.name().equals(typeDef)
                && PromotionDiscountType.DiscountPrice.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalQty.name().equals(typeDef)
                && PromotionDiscountType.DiscountRate.name().equals(discountTypeDef))
                || (PromotionConditionType.TotalPrice.name().equals(typeDef)
                && PromotionDiscountType.FreeGift.name().equals(discountTypeDef)));
    }

    /**
     * Returns a map with exactly two keys, CrmPromotion and NormalPromotion, each mapped to a
     * list; a null input gives two empty lists. Example: in-period items in the order TotalPrice
     * FreeGift, TotalQty DiscountRate, ReachQty FixedPrice give a normal list ordered TotalQty,
     * FreeGift, ReachQty. This is because price and quantity discounts are appended first.
     */
    public static HashMap groupPromotions(List<Promotion> items) {

        ArrayList<Promotion> promotionPrice = new ArrayList<>();
        ArrayList<Promotion> promotionFreeGift = new ArrayList<>();
        ArrayList<Promotion> promotionQuantity = new ArrayList<>();
        ArrayList<Promotion> normalPromotionList = new ArrayList<>();
        ArrayList<Promotion> crmPromotionList = new ArrayList<>();
        HashMap<String, ArrayList> promotionListMap = new HashMap<>();

        if (null != items) {
            for (Promotion item : items) {
                // The period check is inclusive at both ends, and the clock is read once per item.
                // Items outside their period are left out of both lists.
                final long startTime = item.getStartDateTime().getTimeLong();
                final long endTime = item.getEndDateTime().getTimeLong();
                final long currentTime = new Date().getTime();
                final boolean inPeriod = startTime <= currentTime && currentTime <= endTime;

                if (inPeriod) {
                    // The item's type and discount enums are compared by name, so both must be
                    // non-null.
                    boolean isCrmPromotion
                        = PromotionConditionType.CrmMemberTierTotalPrice.name().equals(item.getTypeDef().name())
                        && PromotionDiscountType.DiscountRate.name().equals(item.getDiscountTypeDef().name());

                    if(isCrmPromotion) {
                        crmPromotionList.add(item);
                    }
                    else {

                        // Price and quantity discounts share one bucket.
                        boolean isPriceDiscount = PromotionUtils
                            .isPriceDiscount(item.getTypeDef().name(), item.getDiscountTypeDef().name())
                            || PromotionUtils.isQtyDiscount(item.getTypeDef().name(), item.getDiscountTypeDef().name());
                        boolean isTotalPriceAndFreeGift
                            = PromotionConditionType.TotalPrice.name().equals(item.getTypeDef().name())
                            && PromotionDiscountType.FreeGift.name().equals(item.getDiscountTypeDef().name());
                        boolean isReachQtyFixedPrice
                            = PromotionConditionType.ReachQty.name().equals(item.getTypeDef().name())
                            && PromotionDiscountType.FixedPrice.name().equals(item.getDiscountTypeDef().name());


                        // Pairs that match none of the three tests are dropped.
                        if (isPriceDiscount) {
                            promotionPrice.add(item);
                        }
                        else if (isTotalPriceAndFreeGift) {
                            promotionFreeGift.add(item); // "滿額贈品"
                        }
                        else if (isReachQtyFixedPrice) {
                            promotionQuantity.add(item); // "任選優惠"
                        }
                    }
                }
            }

            normalPromotionList=new ArrayList<>();
            normalPromotionList.addAll(promotionPrice);
            normalPromotionList.addAll(promotionFreeGift);
            normalPromotionList.addAll(promotionQuantity);
        }

        promotionListMap.put("CrmPromotion",crmPromotionList);
        promotionListMap.put("NormalPromotion",normalPromotionList);

        return promotionListMap;
    }
    /**
     * 會員卡名稱過長時以「專屬」取代
     */
    public static String truncateCardName(Context context, String cardName) {
        // matches() must cover the whole name, so this accepts zero or more ASCII letters or
        // digits followed by exactly one more character. Matching names may have up to 6
        // characters and others up to 3, and longer ones are replaced. Example: Gold matches and
        // is kept; VIPMember matches but has 9 characters and is replaced. A two-character Chinese
        // name fails the pattern but is kept. An empty name fails the pattern and comes back
        // unchanged.
        if (cardName.matches("^[a-zA-Z0-9]*.")) {
            if (cardName.length() > 6) {
                return "專屬";
            }
        } else {
            if (cardName.length() > 3) {
                return "專屬";
            }
        }
        return cardName;
    }
}
