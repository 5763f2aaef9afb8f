/*
 * Sorts a shop's or product page's coupons and promotions into display groups, keeping coupons
 * accepted by ECouponTypeFilter whose start and end times enclose the current moment.
 * collectActive fills three caller-supplied lists for a shop and also time-checks its promotions,
 * while buildApplicableActivities returns one ordered, labelled list of models for a product. Both
 * public build methods reset the helper field, and buildApplicableActivities also replaces
 * eCoupons, so an instance carries state only from its last call. filterValidECoupons is shared by
 * both and turns a null coupon list into an empty one.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.shopinfo.ShopIntroduceEntity;
import com.torlanix.product.SalePageWrapper;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** VIP、促銷活動、折價券是否有效與是否過期之判斷邏輯集合 */
public final class ECouponPromotionProcessor {

    /**
     * Replaced with a new PromoKeywords at the start of each public build call.
     */
    private PromoKeywords helper;
    /**
     * Set by buildApplicableActivities; it stays empty when the product carries no coupon entries.
     */
    private ArrayList<ECouponDetail> eCoupons;

    /**
     * 將處於有效期間的 ECoupons 塞進 activeCoupons，
     * 將 VIP 活動塞進 crmPromotions，
     * 將其他促銷活動塞進 normalPromotions，
     * @param shopIntroduceEntity ShopIntroduce
     * @param activeCoupons 有效的折價券
     * @param crmPromotions 會員等級活動
     * @param normalPromotions 其他促銷活動
     * @return 任一列表不為空時回傳 true
     */
    public final boolean collectActive(final ShopIntroduceEntity shopIntroduceEntity,
                                 ArrayList<ECouponDetail> activeCoupons,
                                 ArrayList<Promotion> crmPromotions,
                                 ArrayList<Promotion> normalPromotions) {

        this.helper = new PromoKeywords();

        // ===== 折價券 =====

        {
            // shopIntroduceEntity must not be null. Coupons rejected by ECouponTypeFilter are
            // dropped first, and the current time is read again for each coupon.
            ArrayList<ECouponDetail> ecoupons = filterValidECoupons(shopIntroduceEntity.ECouponList);

            for (ECouponDetail e: ecoupons) {
                long start = e.StartDateTime.getTimeLong();
                long end = e.EndDateTime.getTimeLong();
                long now = new Date().getTime();

                // Both bounds are inclusive; for example, start 1000 and end 2000 with now 2000 is
                // active, while now 2001 is not.
                boolean isActive = start <= now && now <= end;

                if (isActive) {
                    activeCoupons.add(e);
                }
            }
        }

        // ===== 促銷活動 =====

        {
            ArrayList<Promotion> promotions = shopIntroduceEntity.PromotionList;
            ArrayList<Promotion> discountList = new ArrayList<>();
            ArrayList<Promotion> freeGift = new ArrayList<>();
            ArrayList<Promotion> reachQtyList = new ArrayList<>();
            ArrayList<Promotion> normalList = new ArrayList<>();
            ArrayList<Promotion> crmList = new ArrayList<>();
            Map<String, ArrayList<Promotion>> map = new HashMap<>();

            // A null PromotionList leaves both promotion results empty.
            if (promotions != null) {

                // Each active promotion goes to the first group it matches, checked in this order;
                // promotions that match none are dropped.
                for (Promotion promotion : promotions) {

                    final long start = promotion.StartTime.getTimeLong();
                    final long end = promotion.EndTime.getTimeLong();
                    final long now = new Date().getTime();
                    final boolean isActive = start <= now && now <= end;

                    if (!isActive) { continue; }

                    final String conditionTypeDef = promotion.PromotionConditionType;
                    final String discountTypeDef = promotion.PromotionConditionDiscountType;

                    // Member-tier total-price promotions count as CRM only with a DiscountRate
                    // discount; other discount types fall through to the later checks.
                    if (PromotionConditionType.CrmMemberTierTotalPrice.name().equals(conditionTypeDef) &&
                        PromotionDiscountType.DiscountRate.name().equals(discountTypeDef)) {

                        crmList.add(promotion);
                        continue;
                    }
                    if (PromotionUtils.isPriceDiscount(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType) ||
                        PromotionUtils.isQtyDiscount(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType)) {

                        discountList.add(promotion);
                        continue;
                    }
                    if (PromotionConditionType.TotalPrice.name().equals(conditionTypeDef) &&
                        PromotionDiscountType.FreeGift.name().equals(discountTypeDef)) {

                        freeGift.add(promotion);
                        continue;
                    }
                    if (PromotionConditionType.ReachQty.name().equals(conditionTypeDef) &&
                        PromotionDiscountType.FixedPrice.name().equals(discountTypeDef)) {

                        reachQtyList.add(promotion);
                    }
                }

                // Normal promotions are ordered with price or quantity discounts first, then
                // total-price gifts, then reach-quantity fixed-price offers.
                normalList = new ArrayList<>();

                normalList.addAll(discountList);
                normalList.addAll(freeGift);
                normalList.addAll(reachQtyList);
            }

            map.put("CrmPromotion", crmList);
            map.put("NormalPromotion", normalList);

            ArrayList<Promotion> crmResult = map.get("CrmPromotion");
            ArrayList<Promotion> normalResult = map.get("NormalPromotion");

            // Results are appended, so any items already in the caller's lists are kept.
            for (Promotion i: crmResult) {
                crmPromotions.add(i);
            }
            for (Promotion i: normalResult) {
                normalPromotions.add(i);
            }

            // The result also counts items the caller had put in the lists before the call; with
            // empty lists it is false only when nothing was active.
            return !activeCoupons.isEmpty() || !crmPromotions.isEmpty() || !normalPromotions.isEmpty();
        }
    }

    /**
     * 共用的優惠券標籤格式
     * @param tagParent Tag view 的 parent view
     * @param text 優惠券的文字
     */
    public static void applyTagStyle(final TitleTagRow tagParent, final String text) {

        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        // -1487478 is used for the tag's first colour and the title text, -1 for the tag's second
        // colour and the tag text, and -657931 for the row background.
        tagParent.setTagColors(-1487478, -1);
        tagParent.setTagText(text);
        ShopApplication.getAppResources();
        tagParent.setTagTextColor(-1);
        ShopApplication.getAppResources();
        tagParent.setTitleTextColor(-1487478);
        ShopApplication.getAppResources();
        tagParent.setBackgroundColor(-657931);
    }

    /**
     * 把商品可參與的活動列表建立起來，並回傳
     * @param wrapper 商品頁資料
     * @return 商品可參與的活動列表
     */
    @NonNull
    public final ArrayList<ProductApplicableActivityDetailModel> buildApplicableActivities(SalePageWrapper wrapper) {
    // Both fields are reset on each call, so nothing from an earlier product remains.
    this.helper = new PromoKeywords();
    this.eCoupons = new ArrayList<>();

    // Only the ECouponList of the first coupon entry is read; a null or empty wrapper.eCoupons
    // leaves no coupons.
    if (wrapper.eCoupons != null && wrapper.eCoupons.size() > 0) {
        this.eCoupons = this.filterValidECoupons(wrapper.eCoupons.get(0).ECouponList);
    }

    // Grouping uses the same "CrmPromotion" and "NormalPromotion" keys as collectActive; a null
    // group is skipped below.
    Map map = PromotionUtils.groupPromotions(wrapper.promotions);
    ArrayList<com.torlanix.data.model.salepagev2info.Promotion> crmList =
            (ArrayList<com.torlanix.data.model.salepagev2info.Promotion>) map.get("CrmPromotion");
    ArrayList<com.torlanix.data.model.salepagev2info.Promotion> normalList =
            (ArrayList<com.torlanix.data.model.salepagev2info.Promotion>) map.get("NormalPromotion");

    // Entries are added in this order: gifts, active coupons, CRM promotions, normal promotions.
    ArrayList<ProductApplicableActivityDetailModel> result = new ArrayList<>();

    // wrapper.giftList must not be null; it is sorted in place, so the wrapper keeps the new
    // order.
    List<SalePageGift> gifts = wrapper.giftList;
    Collections.sort(gifts, new SalePageGiftIdComparator(this));
    for (SalePageGift gift : gifts) {
        ProductApplicableActivityDetailModel o = new ProductApplicableActivityDetailModel(gift);
        result.add(o);
    }

    // Coupons pass the same inclusive time window as in collectActive and each gets one fixed
    // label.
    if (this.eCoupons != null && this.eCoupons.size() > 0) {
        int size = this.eCoupons.size();
        for (int i = 0; i < size; ++i) {
            ECouponDetail eCouponDetail = this.eCoupons.get(i);

            long start = eCouponDetail.StartDateTime.getTimeLong();
            long end = eCouponDetail.EndDateTime.getTimeLong();
            long now = new Date().getTime();

            boolean isActive = start <= now && now <= end;
            if (isActive) {
                ECouponDetail d = this.eCoupons.get(i);
                ShopApplication.getInstance();

                ProductApplicableActivityDetailModel o = new ProductApplicableActivityDetailModel(d, "\u6298\u50f9\u5238");
                result.add(o);
            }
        }
    }

    // Every CRM promotion gets the same fixed label.
    if (crmList != null && crmList.size() > 0) {
        for (com.torlanix.data.model.salepagev2info.Promotion crm : crmList) {
            ShopApplication.getInstance();
            ProductApplicableActivityDetailModel o = new ProductApplicableActivityDetailModel(crm, "\u6703\u54e1\u5c08\u5c6c");
            result.add(o);
        }
    }

    if (normalList != null && normalList.size() > 0) {
        for (com.torlanix.data.model.salepagev2info.Promotion n: normalList) {
            // The label comes from getDiscountLabel, using the enum names of the promotion's
            // condition and discount types.
            String def = n.getTypeDef().name();
            String discountTypeDef = n.getDiscountTypeDef().name();
            String label = PromotionUtils.getDiscountLabel(def, discountTypeDef);

            ProductApplicableActivityDetailModel o = new ProductApplicableActivityDetailModel(n, label);
            result.add(o);
        }
    }
    return result;
}

    /**
     * Filters a copy, so the caller's list itself is never passed to filterList; null input
     * returns a new empty list.
     */
    private ArrayList<ECouponDetail> filterValidECoupons(ArrayList<ECouponDetail> ecoupons) {
        if (ecoupons != null) {
            final ArrayList<ECouponDetail> copy = new ArrayList<>();
            copy.addAll(ecoupons);
            return CollectionUtils.filterList(copy, new ECouponTypeFilter(this));
        }
        return new ArrayList<>();
    }
}
