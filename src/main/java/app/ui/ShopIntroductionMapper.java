/*
 * Runs as an Rx mapping step that turns a shop introduction into the next request. On its first
 * call it saves the shop name to preferences and updates the e-coupon badge. It also sorts each
 * promotion's target ids into one of four id collections on the fragment's PromotionBadgeHelper.
 * It then returns the category-list Observable while categories are not yet loaded, or an empty
 * Observable once they are.
 */
package app.ui;

import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class ShopIntroductionMapper implements Func1 {

    private SideBarFragment fragment;

    ShopIntroductionMapper(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object o) {
        ShopIntroduction shopIntroduction = (ShopIntroduction) o;
        // shopInfoLoaded makes the preference write and badge work run only once per fragment.
        // Later calls go straight to choosing the next Observable.
        if (!fragment.shopInfoLoaded) {
            fragment.shopInfoLoaded = true;
            ShopInfoPrefs shopInfoPrefs = new ShopInfoPrefs(fragment.getActivity());
            // The shop name is stored only when the entity is present. apply writes it
            // asynchronously.
            if (shopIntroduction.ShopIntroduceEntity_2 != null) {
                String shopName = shopIntroduction.ShopIntroduceEntity_2.ShopName;
                shopInfoPrefs.prefs.edit().putString("com.torlanix.shopinfo.key", shopName).apply();
            }
            fragment.updateECouponBadge(shopIntroduction);
            PromotionBadgeHelper settings = fragment.settings;
            // A new PromotionUtils replaces the badge helper's condition helper before the
            // promotions are sorted.
            settings.conditionHelper = new PromotionUtils();
            // sort the shop's promotions into lists by condition and discount type
            for (int i = 0; i < (shopIntroduction == null ? 0
                    : shopIntroduction.ShopIntroduceEntity_2 == null ? 0
                    : shopIntroduction.ShopIntroduceEntity_2.PromotionList == null ? 0
                    : shopIntroduction.ShopIntroduceEntity_2.PromotionList.size()); i++) {
                String conditionType = shopIntroduction.ShopIntroduceEntity_2.PromotionList.get(i).PromotionConditionType;
                String discountType = shopIntroduction.ShopIntroduceEntity_2.PromotionList.get(i).PromotionConditionDiscountType;
                // The checks run in order and the first match wins, so each promotion is added to
                // at most one id collection; promotions matching no check are skipped. The loop
                // bound treats a null entity or a null promotion list as zero promotions.
                if (PromotionUtils.isPriceDiscount(conditionType, discountType)) {
                    PromotionBadgeHelper.addTargetIds(shopIntroduction.ShopIntroduceEntity_2.PromotionList.get(i),
                            settings.promotionCategoryIds);
                } else if (PromotionUtils.isQtyDiscount(conditionType, discountType)) {
                    PromotionBadgeHelper.addTargetIds(shopIntroduction.ShopIntroduceEntity_2.PromotionList.get(i),
                            settings.freeGiftCategoryIds);
                } else if (PromotionConditionType.ReachQty.name().equals(conditionType)
                        && PromotionDiscountType.FixedPrice.name().equals(discountType)) {
                    PromotionBadgeHelper.addTargetIds(shopIntroduction.ShopIntroduceEntity_2.PromotionList.get(i),
                            settings.shopCategoryIds);
                } else if (PromotionConditionType.TotalPrice.name().equals(conditionType)
                        && PromotionDiscountType.FreeGift.name().equals(discountType)) {
                    PromotionBadgeHelper.addTargetIds(shopIntroduction.ShopIntroduceEntity_2.PromotionList.get(i),
                            settings.freeGiftBadgeIds);
                }
            }
        }

        if (!fragment.activityLoaded) {
            // The category list is fetched only while activityLoaded is false. Otherwise an empty
            // Observable completes the chain without emitting anything.
            return TorlaNixApiClient.fetchShopCategoryList(630);
        } else {
            return Observable.empty();
        }
    }
}
