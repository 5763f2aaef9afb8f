/*
 * Binds a home-list brand item into a banner slider that does not flip on its own. It builds one
 * tagged title row for each coupon whose validity period covers the current time, one for each
 * promotion and one for each bonus promotion, and each row opens its detail when clicked. The item
 * view's tag remembers the last bound coupon item, so binding the same item again skips the
 * rebuild.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;
import java.util.Date;

public final class CouponSectionViewHolder extends BaseViewHolderContainer.HolderBase {

  private FragmentActivity activity;
  private BannerViewFlipper sliderView;

  @Override public final void bind(HomeListItem item) {
    BrandItem brandItem = (BrandItem) item;
    super.bind(brandItem);
    ECouponItem2 couponItem = brandItem.node;
    ECouponItem2.ECouponContent couponSection = couponItem.content;
    // This is a reference comparison. Rows are rebuilt only when a different coupon item object is
    // bound, and the tag is set to it at the end of this block.
    if (itemView.getTag() != couponItem) {
      new ECouponPromotionProcessor();
      ArrayList<ECouponDetail> coupons = couponSection.coupons;
      ArrayList<Promotion> promotions = couponSection.promotions;
      ArrayList<Promotion> bonusPromotions = couponSection.bonusPromotions;
      // Drops the rows of the previously bound item before the new ones are added.
      sliderView.removeAllViews();
      sliderView.setIndicatorGravity(BannerViewFlipper.IndicatorGravity.NONE);
      if (coupons != null && coupons.size() > 0) {
        int size = coupons.size();
        for (int i = 0; i < size; i++) {
          ECouponDetail detail = coupons.get(i);
          long startTime = detail.StartDateTime.getTimeLong();
          long endTime = detail.EndDateTime.getTimeLong();
          // The current time is read again for each coupon, so a long list is checked against
          // slightly later times.
          long now = new Date().getTime();
          // Both bounds are inclusive. For example, with start 100 and end 200, the coupon shows
          // for any now from 100 through 200, and a coupon outside that range adds no row.
          boolean isValidPeriod = (startTime <= now && now <= endTime);
          if (isValidPeriod) { // if coupon is valid
            TitleTagRow row = new TitleTagRow(activity);
            ECouponPromotionProcessor.applyTagStyle(row, activity.getString(R.string.promotion_coupon));
            row.setTitle(coupons.get(i).EcouponWording);
            row.setClickStrategy(
                new ECouponActions.ECouponDetailAction(sliderView, activity, coupons.get(i)));
            sliderView.addView(row);
          }
        }
      }
      // Promotions get no date check; every promotion in the list gets a row that opens by its Id.
      if (promotions != null && promotions.size() > 0) {
        int size = promotions.size();
        for (int i = 0; i < size; i++) {
          Promotion promotion = promotions.get(i);
          TitleTagRow row = new TitleTagRow(activity);
          row.setTitle(promotion.Title);
          row.setClickStrategy(
              new ECouponActions.ECouponIdAction(sliderView, activity, promotion.Id));
          ECouponPromotionProcessor.applyTagStyle(row, activity.getString(R.string.promotion_promotion));
          sliderView.addView(row);
        }
      }
      if (bonusPromotions != null && bonusPromotions.size() > 0) {
        int size = bonusPromotions.size();
        for (int i = 0; i < size; i++) {
          Promotion promotion = bonusPromotions.get(i);
          TitleTagRow row = new TitleTagRow(activity);
          row.setTitle(promotion.Title);
          row.setClickStrategy(
              new ECouponActions.ECouponIdAction(sliderView, activity, promotion.Id));
          // Bonus rows are tagged with a discount label derived from the promotion's condition
          // type and discount type, instead of the fixed promotion string.
          ECouponPromotionProcessor.applyTagStyle(row, PromotionUtils.getDiscountLabel(
              promotion.PromotionConditionType,
              promotion.PromotionConditionDiscountType));
          sliderView.addView(row);
        }
      }

      // With exactly one row there is nothing to flip to, so both arrows are hidden; with zero
      // rows the slider stays empty.
      if (sliderView.getChildCount() == 1) {
        TitleTagRow childView = (TitleTagRow) sliderView.getChildAt(0);
        childView.setLeftArrowVisibility(View.GONE);
        childView.setRightArrowVisibility(View.GONE);
      }
      itemView.setTag(couponItem);
    }
  }

  public CouponSectionViewHolder(FragmentActivity activity, ViewPager parentViewPager,
      BannerViewFlipper view) {
    super(view, null);
    this.activity = activity;
    sliderView = view;
    // Flipping happens only on user action, and the parent pager is handed to the slider at
    // construction.
    sliderView.setIsAutoFlippable(false);
    itemView.getResources();
    sliderView.setBackgroundColor(-657931);
    sliderView.setParentViewPager(parentViewPager);
  }
}
