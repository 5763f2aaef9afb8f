/*
 * Binds a PromotionHeaderItem to the promotion info block: formatted description text, an optional
 * member tier line, an excluded sale page notice and a detail link. bind caches the promotion in a
 * package field that PromotionDetailClickListener reads when the detail view is clicked, so a
 * click reports the most recently bound promotion.
 */
package app.ui;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;

import java.util.List;

public final class PromotionInfoViewHolder extends PromotionViewHolder2 {

    private final TextView descriptionView;
    private final TextView excludedView;
    private final TextView memberTierView;
    private final TextView detailView;
    /**
     * Replaced on every bind and read by PromotionDetailClickListener at click time.
     */
    PromotionV2Data promotion;
    PromotionAdapter3.Listener listener;
    public PromotionInfoViewHolder(View itemView, PromotionAdapter3.Listener listener) {
        super(itemView);
        descriptionView = (TextView) itemView.findViewById(R.id.description_view);
        excludedView = (TextView) itemView.findViewById(R.id.excluded_sale_page_view);
        memberTierView = (TextView) itemView.findViewById(R.id.member_tier_detail_view);
        detailView = (TextView) itemView.findViewById(R.id.check_detail_view);
        this.listener = listener;
    }

    @Override
    public final void bind(Object data, int salePageCount) {
        // Data must be a PromotionHeaderItem or the cast throws; salePageCount is not used.
        PromotionHeaderItem item = (PromotionHeaderItem) data;
        promotion = item.detail.getData();

        // Set promotion description
        Spanned formatted = PromotionTextManager.CacheEntry
                .formatPromotionText(itemView.getContext(), promotion);
        descriptionView.setText(formatted);

        // Show member tier target
        String promotionTypeDef = promotion.getTypeDef();
        String promotionDiscountType = promotion.getDiscountTypeDef();
        // The tier line appears only when the type def equals the CrmMemberTierTotalPrice name and
        // the discount type equals the DiscountRate name; calling equals on the constant side
        // makes a null def simply hide the line.
        boolean showMemberTier = PromotionConditionType.CrmMemberTierTotalPrice.name()
                .equals(promotionTypeDef)
                && PromotionDiscountType.DiscountRate.name().equals(promotionDiscountType);
        if (showMemberTier) {
            memberTierView.setVisibility(View.VISIBLE);
            List<PromotionTargetMemberTierList> tierList = promotion.getPromotionTargetMemberTierList();
            // Only the first tier's card name is shown, so the tier list must hold at least one
            // entry here.
            String tierName = tierList.get(0).getCrmShopMemberCardName();
            String tierFormatted = itemView.getContext()
                    .getString(R.string.promotion_v2_target_member_tier, tierName);
            memberTierView.setText(tierFormatted);
        } else {
            memberTierView.setVisibility(View.GONE);
        }

        // Show excluded sale page notice
        excludedView.setVisibility(promotion.isHasExcludedSalePage() ? View.VISIBLE : View.GONE);

        // Open detail on click
        detailView.setOnClickListener(
                new PromotionDetailClickListener(PromotionInfoViewHolder.this));
    }
}
