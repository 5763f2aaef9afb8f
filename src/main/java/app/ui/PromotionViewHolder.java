/*
 * Binds one PromotionItem into a promotion list row. The row shows a title, a badge chosen by the
 * PromotionDiscountUtils end-time and start-time checks, an optional member-tier line, the date
 * range and a strip of sale-page images. Holders are reused, so bind clears the image strip and
 * sets each view's visibility on every call. Row clicks and strip clicks are forwarded to the
 * adapter's listener through new click handlers built on each bind.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.discount.PromotionDiscountSalePageList;
import com.torlanix.data.model.promotion.helper.PromotionDiscountUtils;

import java.util.List;

public final class PromotionViewHolder extends ModelViewHolder<PromotionItem> {

    private RelativeLayout rootLayout;
    private TextView titleView;
    private TextView badgeView;
    private TextView dateView;
    private LinearLayout imageContainer;
    /**
     * The click handlers read this when a click happens, not when they are created.
     */
    PromotionAdapter2.PromotionClickListener listener;
    private TextView memberTierView;

    private DisplayMetrics displayMetrics;
    /**
     * Set once when the holder is built, so both badge checks measure from this moment rather than
     * from bind time.
     */
    private long createdTime = System.currentTimeMillis();

    @Override
    @SuppressWarnings("ConstantConditions")
    public void bind(final PromotionItem item) {
        super.bind(item);

        // Clears the images left from the item this recycled holder showed before.
        imageContainer.removeAllViews();
        titleView.setText(item.getName());

        final long endTime = item.getEndTimeMillis();
        // The end-time check runs first, so a promotion that passes both checks shows only the
        // ending badge.
        if (PromotionDiscountUtils.isEndTimeLessThan24hours(createdTime, endTime)) {
            itemView.getContext();
            badgeView.setText("即將結束");
            badgeView.setVisibility(View.VISIBLE);
        } else {
            final long startTime = item.getStartTimeMillis();
            if (PromotionDiscountUtils.isStartTimeLessThan24hours(createdTime, startTime)) {
                badgeView.setVisibility(View.VISIBLE);
                itemView.getContext();
                badgeView.setText("最新");
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }

        // Only CrmMemberTierTotalPrice promotions show the tier line, and getMemberTierName then
        // needs at least one tier.
        if (PromotionConditionType.CrmMemberTierTotalPrice.name().equals(item.getTypeDef())) {
            memberTierView.setVisibility(View.VISIBLE);
            memberTierView.setText(itemView.getContext().getString(
                R.string.promotion_earn_point_member_tier,
                item.getMemberTierName(itemView.getContext())));
        } else {
            memberTierView.setVisibility(View.GONE);
        }

        final String startText = item.getStartDateText();
        final String endText = item.getEndDateText();

        final String dateText = startText + "~" + endText;
        dateView.setText(dateText);

        final List<PromotionDiscountSalePageList> salePages = item.getSalePages();
        final int salePageCount = salePages.size();

        if (salePageCount == 0) {
            imageContainer.setVisibility(View.GONE);
        } else {
            imageContainer.setVisibility(View.VISIBLE);

            final int baseImageSize = 94;
            final int baseImageMargin = 7;
            // show three images when there are four
            final int count = salePageCount == 4 ? 3 : salePageCount;

            // Only a count of exactly 4 is reduced; 5 pages still give 5 images.
            for (int r = 0; r < count; r++) {
                final ImageView imageView = new ImageView(itemView.getContext());
                // The sizes 94 and 7 are dp values converted with the cached display metrics; at a
                // density of 2.0 they become 188 and 14 pixels.
                final int imageSize = Math.round(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, baseImageSize, displayMetrics));
                final int imageMargin = Math.round(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, baseImageMargin, displayMetrics));
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
                layoutParams.rightMargin = imageMargin;
                {
                    // The stored URL gets the https: scheme prepended before loading.
                    ImageLoader2.getInstance(itemView.getContext())
                        .load("https:" + salePages.get(r).getSalePageImageUrl(), imageView);
                    imageContainer.addView(imageView, layoutParams);
                }
            }
        }

        // New handlers are built on each bind so that clicks report the item currently shown.
        rootLayout.setOnClickListener(new PromotionRowClickListener(this, item));
        imageContainer.setOnClickListener(new PromotionImageClickListener(this, item));
    }

    public PromotionViewHolder(final View itemView, final PromotionAdapter2.PromotionClickListener listener) {
        super(itemView);
        this.listener = listener;

        titleView = (TextView) itemView.findViewById(R.id.title_textview);
        badgeView = (TextView) itemView.findViewById(R.id.btn_textview);
        dateView = (TextView) itemView.findViewById(R.id.date_textview);
        imageContainer = (LinearLayout) itemView.findViewById(R.id.content_layout);
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.root);
        memberTierView = (TextView) itemView.findViewById(R.id.promotion_earn_point_member_tier_view);
        // The display metrics are cached once for the image size conversions in bind.
        displayMetrics = itemView.getContext().getResources().getDisplayMetrics();
    }
}
