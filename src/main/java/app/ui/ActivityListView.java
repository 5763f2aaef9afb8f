/*
 * Rebuilds a vertical list of promotion rows from a promotion list. Promotions whose condition is
 * met are placed above those whose condition is not. Within each group, sortPromotions orders them
 * by kind: member-tier discount rate, then reach-quantity fixed price, then price discounts, then
 * quantity discounts. The kind tests use PromotionUtils and the condition and discount type names.
 * Each promotion kept this way becomes one ActivityItemView wired to the given cart listener.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.ArrayList;
import java.util.List;

public class ActivityListView extends LinearLayout {

    /**
     * Display order of the current rows; reset on every setupActivitiesView call and filled only
     * by sortPromotions.
     */
    private ArrayList<SalePagePromotionList> activities;

    public ActivityListView(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public ActivityListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public ActivityListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Calling it again clears the old rows first, so it can be rerun whenever the cart changes. An
     * empty input list leaves the view with no children.
     */
    public void setupActivitiesView(List<SalePagePromotionList> activities, CartAdapter.CartListener listener) {
        this.removeAllViews();

        ArrayList<SalePagePromotionList> filledActivities = new ArrayList<>();
        ArrayList<SalePagePromotionList> nonFilledActivities = new ArrayList<>();

        // Must be reset before the two sortPromotions calls below, since each call appends to this
        // list rather than returning one.
        this.activities = new ArrayList<>();

        // Splits on the match flag and keeps input order within each half; the order of the two
        // sort calls then decides that matched promotions are listed first.
        for (SalePagePromotionList activity : activities) {
            if (activity.getIsConditionMatched()) {
                filledActivities.add(activity);

            } else {
                nonFilledActivities.add(activity);
            }
        }

        this.sortPromotions(filledActivities);
        this.sortPromotions(nonFilledActivities);

        // Iterates the sorted list, not the input, so promotions that sortPromotions skips or
        // matches to no bucket get no row.
        for (SalePagePromotionList activity : this.activities) {
            ActivityItemView itemView = new ActivityItemView(this.getContext());
            itemView.setupActivityItemViewData(activity, listener);
            this.addView(itemView);
        }
    }

    /**
     * Appends the given promotions to this.activities in bucket order. For example, the input [qty
     * discount A, reach-qty fixed price B, member-tier C] comes out as C, B, A. Order within a
     * bucket follows the input.
     */
    private void sortPromotions(ArrayList<SalePagePromotionList> activities) {
        ArrayList<SalePagePromotionList> reachQtyFixedPrice = new ArrayList<>();
        ArrayList<SalePagePromotionList> priceDiscount = new ArrayList<>();
        ArrayList<SalePagePromotionList> qtyDiscount = new ArrayList<>();
        ArrayList<SalePagePromotionList> crmMemberTierTotalPrice = new ArrayList<>();
        for (SalePagePromotionList promotion : activities) {

            String conditionType = promotion.getPromotionConditionTypeDef();
            String discountType = promotion.getPromotionConditionDiscountTypeDef();

            // A total-price condition paired with a free-gift discount is skipped here, so such
            // promotions never appear in this list.
            boolean condiFreeGift = PromotionConditionType.TotalPrice.name().equals(conditionType)
                    && PromotionDiscountType.FreeGift.name().equals(discountType);

            if (condiFreeGift) {
                continue;
            }

            conditionType = promotion.getPromotionConditionTypeDef();
            discountType = promotion.getPromotionConditionDiscountTypeDef();

            boolean isReachQtyFixPrice = PromotionConditionType.ReachQty.name().equals(conditionType)
                    && PromotionDiscountType.FixedPrice.name().equals(discountType);

            // The branches are checked in order and the first match wins, so a promotion is put in
            // at most one bucket. The reach-qty test runs before the PromotionUtils helpers.
            if (isReachQtyFixPrice) {
                reachQtyFixedPrice.add(promotion);
            } else if (PromotionUtils.isPriceDiscount(conditionType, discountType)) {
                priceDiscount.add(promotion);
            } else if (PromotionUtils.isQtyDiscount(conditionType, discountType)) {
                qtyDiscount.add(promotion);
            } else if (PromotionConditionType.CrmMemberTierTotalPrice.name().equals(conditionType)
                    && PromotionDiscountType.DiscountRate.name().equals(discountType)) {
                crmMemberTierTotalPrice.add(promotion);
            }
        }

        // The member-tier bucket is appended first even though it is tested last in the loop
        // above.
        this.activities.addAll(crmMemberTierTotalPrice);
        this.activities.addAll(reachQtyFixedPrice);
        this.activities.addAll(priceDiscount);
        this.activities.addAll(qtyDiscount);
    }
}
