/*
 * Binds one promotion card in the cart list. Each visual part is tinted according to whether the
 * promotion's condition is met. The member-tier label shows the first matching card name, and the
 * condition, title and discount texts come straight from the promotion. Tapping the card reports
 * the promotion's id, type name and match flag to the CartListener through
 * PromotionClickListener2.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;

public final class PromotionViewHolder4 extends SectionedAdapter.ItemViewHolder {

    private TextView memberTier;
    private TextView condition;
    private TextView title;
    private TextView discount;
    private View overlay;
    private RelativeLayout background;

    CartAdapter.CartListener listener;

    public PromotionViewHolder4(View itemView, CartAdapter.CartListener listener) {
        super(itemView);
        this.listener = listener;

        memberTier = (TextView) itemView.findViewById(R.id.crm_title);
        condition = (TextView) itemView.findViewById(R.id.condition);
        title = (TextView) itemView.findViewById(R.id.promotion_title);
        discount = (TextView) itemView.findViewById(R.id.discount);
        background = (RelativeLayout)itemView.findViewById(R.id.promotion_list_item_remain);
        overlay = itemView.findViewById(R.id.overlay);
    }

    @Override
    public final void bindItem(ListItem5 item5) {
        PromotionSummaryItem item = (PromotionSummaryItem) item5;
        super.bindItem(item);

        // Both tint arguments get the same value, chosen by the match flag. The overlay and the
        // member-tier background below follow the same rule with their own pairs of values.
        Drawable drawable = TintHelper.tintResourceDrawable(
                R.drawable.promotion_view_holder4_drawable,
                item.promotion.getIsPromotionMatchCondition() ? -201229 : -657931,
                item.promotion.getIsPromotionMatchCondition() ? -201229 : -657931);
        // setBackground exists only from Jelly Bean onward, so older releases use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            background.setBackground(drawable);
        } else {
            background.setBackgroundDrawable(drawable);
        }

        drawable = TintHelper.tintResourceDrawable(R.drawable.promotion_view_holder4_drawable_2,
                item.promotion.getIsPromotionMatchCondition() ? -1487478 : -2630432,
                item.promotion.getIsPromotionMatchCondition() ? -1487478 : -2630432);
        // With integer math, 255 * 3 / 5 gives 153, so the overlay is drawn at 60 percent opacity.
        drawable.setAlpha((int)255*3/5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            overlay.setBackground(drawable);
        } else {
            overlay.setBackgroundDrawable(drawable);
        }

        memberTier.setBackgroundColor(item.promotion.getIsPromotionMatchCondition()
                ? -1487478
                : -6052957
        );

        Context context = itemView.getContext();
        // name of the first matching member card, empty if none matches
        String cardName = "";
        // The loop stops at the first tier whose isMatch is true. When no tier matches, the empty
        // name is still passed to truncateCardName.
        for (PromotionTargetMemberTierList tier : item.promotion.getPromotionTargetMemberTierList()) {
            if (tier.isMatch()) {
                cardName = tier.getCrmShopMemberCardName();
                break;
            }
        }
        String truncatedCard = PromotionUtils.truncateCardName(context, cardName);
        // The truncated card name fills the placeholder in the string resource.
        memberTier.setText(
                itemView.getContext().getString(R.string.member_card_view_holder_string_4, truncatedCard));

        condition.setText(item.promotion.getPromotionConditionTitle());

        title.setText(item.promotion.getTitle());

        discount.setText(item.promotion.getPromotionDiscountTitle());

        // A new listener is attached on each bind, so a recycled view reports the item it
        // currently shows.
        this.itemView.setOnClickListener(new PromotionClickListener2(this, item));
    }
}
