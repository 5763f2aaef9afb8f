/*
 * Builds a flipping banner of the promotions that are active right now. initView creates a
 * BannerViewFlipper with a solid pink background and adds it to this layout. setPromotions clears
 * that flipper and adds one item per promotion whose time window contains the current moment. Each
 * item shows a type icon, a title built from the promotion's rules and a start~end time, and
 * carries a click listener bound to that promotion. Flipping starts only when at least two items
 * were added.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;
import java.util.Date;

public class PromotionBannerView extends RelativeLayout {

    /**
     * Holds the banner items as children; created once in initView and refilled by every non-empty
     * setPromotions call.
     */
    private BannerViewFlipper indicator;

    public PromotionBannerView(Context context) {
        super(context);
        initView();
    }

    public PromotionBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PromotionBannerView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    private void initView() {
        // Inflated without a parent and never added to this view; only its pager is used, passed
        // to the flipper below.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.promotion_banner_view_layout, null);

        indicator = new BannerViewFlipper(this.getContext());
        ShopApplication.getAppResources();
        // Fully opaque colour (alpha FF) behind the banner.
        indicator.setBackgroundColor(0xFFE94D8A);
        indicator.setParentViewPager((ViewPager) inflate.findViewById(R.id.pager_outside_indicator));

        FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        indicator.setLayoutParams(para);

        indicator.setIndicatorPaddingBottom(10.0F);
        addView(indicator);
    }

    public void setPromotions(ArrayList<Promotion> promotions) {

        // A null or empty list returns early, leaving any earlier items and flipping state as they
        // were.
        if (promotions == null || promotions.isEmpty()) {
            return;
        }


        final LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Clearing first makes each call replace the banner contents instead of appending to them.
        indicator.removeAllViews();

        // One params instance is shared by every item, so all items get the same size and margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Margins are 5 dp on top and 8 dp at the bottom, converted to pixels. At density 3.0 that
        // is 15 and 24 px.
        int topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                ShopApplication.getAppResources().getDisplayMetrics()));
        int bottomMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                ShopApplication.getAppResources().getDisplayMetrics()));
        params.setMargins(0, topMargin, 0, bottomMargin);

        for (final Promotion promotion : promotions) {

            long startTime = promotion.StartTime.getTimeLong();
            long endTime = promotion.EndTime.getTimeLong();
            // The current time is read again for each promotion, so a long list compares each
            // entry against its own "now".
            long currentTime = new Date().getTime();

            // Both bounds are inclusive: a promotion that starts or ends exactly now is shown.
            // Promotions that have not started or have already ended are skipped silently.
            boolean startCheck = startTime <= currentTime && currentTime <= endTime;
            if (startCheck) {
                View item = inflater.inflate(R.layout.promotion_banner_item_view_layout, null);
                item.setLayoutParams(params);

                ImageView typeImg = (ImageView) item.findViewById(R.id.typeImg);
                TextView txtTitle = (TextView) item.findViewById(R.id.txtTitle);
                TextView txtTime = (TextView) item.findViewById(R.id.txtTime);

                ShopApplication.getAppResources();
                ShopApplication.getAppResources();
                TintHelper.setTextColorStates(txtTitle, Color.WHITE, Color.WHITE);
                ShopApplication.getAppResources();
                ShopApplication.getAppResources();
                TintHelper.setTextColorStates(txtTime, Color.WHITE, Color.WHITE);

                String type = promotion.PromotionConditionType;
                String discountType = promotion.PromotionConditionDiscountType;

                // Icon choice is checked in order: a price or quantity discount gets the discount
                // icon, a total-price free gift gets the gift icon, and any other type gets the
                // arrow.
                boolean isPriceDiscount = PromotionUtils.isPriceDiscount(type, discountType);
                boolean isQtyDiscount = PromotionUtils.isQtyDiscount(type, discountType);
                boolean isFreeGift = PromotionConditionType.TotalPrice.name().equals(type)
                        && PromotionDiscountType.FreeGift.name().equals(discountType);

                if (isPriceDiscount || isQtyDiscount) {
                    typeImg.setImageResource(R.drawable.selector_white_discount);
                    TintHelper.tintImageView(typeImg, Color.WHITE, Color.WHITE);
                } else if (isFreeGift) {
                    typeImg.setImageResource(R.drawable.selector_white_gift);
                    TintHelper.tintImageView(typeImg, Color.WHITE, Color.WHITE);
                } else {
                    typeImg.setImageResource(R.drawable.selector_white_arrow_right);
                    TintHelper.tintImageView(typeImg, Color.WHITE, Color.WHITE);
                }

                // The title is a fixed prefix followed by the rules joined with "/". Rules
                // {"A","B","C"} produce prefix + "A/B/C", and an empty Rules array leaves only the
                // prefix.
                StringBuilder sb = new StringBuilder("");
                getContext();
                sb.append("\u672c\u5340\u5546\u54c1");

                for (int i = 0; i < promotion.Rules.length; i++) {
                    sb.append(promotion.Rules[i]);

                    // The separator is skipped after the last rule, so there is no trailing slash.
                    if (i < promotion.Rules.length - 1) {
                        sb.append("/");
                    }
                }
                txtTitle.setText(sb);

                getContext();
                // Both times use the same pattern. The line shows them joined by "~".
                String startDate = DateUtil.formatDate(promotion.StartTime.getTimeLong(), "MM/dd aa hh:mm");
                getContext();
                String endDate = DateUtil.formatDate(promotion.EndTime.getTimeLong(), "MM/dd aa hh:mm");
                txtTime.setText(startDate + "~" + endDate);

                // promotion is final in the loop, so each item's listener captures its own
                // promotion.
                item.setOnClickListener(new PromotionBannerClickListener(this, promotion));

                indicator.addView(item);
            }
        }

        // With zero or one active item the flipper is not started, so a single item stays static.
        if (indicator.getChildCount() > 1) {
            indicator.startFlipping();
        }
    }
}
