/*
 * Models each row of a promotion detail list as an item that reports a view type and a span size,
 * and that fills a RecyclerView.ViewHolder from a PromotionDetail. A caller picks the holder from
 * getItemViewType, sizes the row with getSpanSize, then calls bindViewHolder. bindViewHolder casts
 * the holder to one specific InfoModuleVideoItem holder class, so a row bound to the wrong holder
 * throws ClassCastException. Binds overwrite the recycled holder's text, visibility and click
 * listener. Clickable rows hand their position, plus either sale pages or a Level2 handler, to the
 * holder's listener.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PromotionDetailItem {
    /**
     * Pixel sizes from 8dp and 5dp, computed once at class load from the app's display metrics and
     * rounded. For example, density 2.0 gives 16 and 10, and density 1.5 gives 12 and 8, since 7.5
     * rounds up. The product cells combine them into mirrored left and right margins.
     */
    static int marginLarge = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, ShopApplication.getAppResources().getDisplayMetrics()));
    static int marginSmall = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, ShopApplication.getAppResources().getDisplayMetrics()));

    abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder, PromotionDetail promotionDetail);

    /**
     * Two row classes return 4 and share ListenerViewHolder, two return 6 and share
     * TitleViewHolder, and every product cell returns 3 with ShoppingCartViewHolder. A holder last
     * bound by one class of a pair can therefore be rebound by the other.
     */
    public abstract int getItemViewType();

    public abstract int getSpanSize();

    /**
     * Full-width rules row, view type 1, drawn into the PromoteLoadingView of a ClipViewHolder;
     * its rule list is rebuilt from scratch on each bind.
     */
    public static final class PromotionRulesItem extends PromotionDetailItem {
        @Override
        public final int getItemViewType() {
            return 1;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail detail) {
            int fixedPriceRule;
            PromoteLoadingView itemView = ((InfoModuleVideoItem.ClipViewHolder) holder).clipView;
            Promotion promotion = detail.PromotionDetail;
            TextView promoTitle = (TextView) itemView.contentView.findViewById(R.id.promo_title);
            promoTitle.setText(promotion.Title);
            ShopApplication.getAppResources();
            promoTitle.setTextColor(-1487478);
            // The date range and the detail text are written together, and only when both
            // StartTime and EndTime are set. With either one null, the promo_time view keeps
            // whatever text it already had.
            if (!(promotion.StartTime == null || promotion.EndTime == null)) {
                ((TextView) itemView.contentView.findViewById(R.id.promo_time)).setText(AppUtil.formatDateRange(promotion.StartTime.getTime(), promotion.EndTime.getTime(), 131153) + "\n" + promotion.Detail);
            }
            // Only a ReachQty condition paired with a FixedPrice discount sets fixedPriceRule to
            // 1. That turns on digit highlighting for every rule line and appends one extra line
            // after them. Any other pairing, including null type strings, gives 0 and plain rule
            // lines.
            String promotionConditionType = detail.PromotionDetail.PromotionConditionType;
            String promotionDiscountType = detail.PromotionDetail.PromotionConditionDiscountType;
            if (PromotionConditionType.ReachQty.name().equals(promotionConditionType) && PromotionDiscountType.FixedPrice.name().equals(promotionDiscountType)) {
                fixedPriceRule = 1;
            } else {
                fixedPriceRule = 0;
            }
            LinearLayout promoRules = (LinearLayout) itemView.contentView.findViewById(R.id.promo_rules);
            // Cleared first because the holder can be recycled; rule views added by an earlier
            // bind would otherwise stay and stack up.
            promoRules.removeAllViews();
            // Adds one TextView per entry in promotion.Rules, each run through the gifts_rule_text
            // format string. An empty array leaves only the optional trailing line.
            for (int i = 0; i < promotion.Rules.length; i++) {
                TextView ruleTextView = new TextView(itemView.getContext());
                if (fixedPriceRule != 0) {
                    String rules = itemView.getContext().getString(R.string.gifts_rule_text, new Object[]{promotion.Rules[i]});
                    // highlight every digit of the rule text
                    Matcher matcher = Pattern.compile("\\d").matcher(rules);
                    Spannable spannable = new SpannableString(rules);
                    // The pattern matches one digit at a time, so a number such as 12 gets two
                    // adjacent one-character spans, each its own ForegroundColorSpan in
                    // PromotionColors.RED.
                    while (matcher.find()) {
                        spannable.setSpan(new ForegroundColorSpan(PromotionColors.RED), matcher.start(), matcher.end(), 33);
                    }
                    ruleTextView.setText(spannable);
                } else {
                    ruleTextView.setText(itemView.getContext().getString(R.string.gifts_rule_text, new Object[]{promotion.Rules[i]}));
                }
                ruleTextView.setTextAppearance(itemView.getContext(), R.style.gifts_rule_text);
                promoRules.addView(ruleTextView);
            }
            // The trailing line uses the same format string and style as the rule lines, with a
            // fixed literal as its only argument, and is added after all rules.
            if (fixedPriceRule != 0) {
                TextView ruleTextView = new TextView(itemView.getContext());
                Context context = itemView.getContext();
                int ruleTextRes = R.string.gifts_rule_text;
                Object[] formatArgs = new Object[1];
                itemView.getContext();
                formatArgs[0] = "\u53ef\u5faa\u74b0\u7d2f\u8a08";
                ruleTextView.setText(context.getString(ruleTextRes, formatArgs));
                ruleTextView.setTextAppearance(itemView.getContext(), R.style.gifts_rule_text);
                promoRules.addView(ruleTextView);
            }
        }
    }

    /**
     * Full-width summary row, view type 2, bound into the PromoteItemView of a VideoViewHolder. It
     * shows the title, date range, condition text and a grid of the promotion's free gifts.
     */
    public static final class PromotionInfoItem extends PromotionDetailItem {
        @Override
        public final int getItemViewType() {
            return 2;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail detail) {
            // Stays true unless TargetSalePageList is empty, and chooses between the two condition
            // texts below. The list is dereferenced, so it must be non-null.
            boolean hasTargetSalePages = true;
            PromoteItemView itemView = ((InfoModuleVideoItem.VideoViewHolder) holder).promoteItemView;
            Promotion promotion = detail.PromotionDetail;
            TextView promoTitle = (TextView) itemView.contentView.findViewById(R.id.promo_title);
            promoTitle.setText(promotion.Title);
            ShopApplication.getAppResources();
            promoTitle.setTextColor(-1487478);
            if (!(promotion.StartTime == null || promotion.EndTime == null)) {
                ((TextView) itemView.contentView.findViewById(R.id.promo_time)).setText(AppUtil.formatDateRange(promotion.StartTime.getTime(), promotion.EndTime.getTime(), 131153) + "\n" + promotion.Detail);
            }
            if (detail.TargetSalePageList.isEmpty()) {
                hasTargetSalePages = false;
            }
            TextView promoCondition;
            // The literal used when target sale pages exist has one more line than the other; both
            // go into the same promo_conditon view.
            if (hasTargetSalePages) {
                promoCondition = (TextView) itemView.contentView.findViewById(R.id.promo_conditon);
                ShopApplication.getAppResources();
                promoCondition.setText("\u2022 \u6d88\u8cbb\u6eff\u984d\u9001\u8d08\u54c1\n\u2022 \u9700\u8cfc\u8cb7\u5fc5\u8cfc\u5546\u54c1\n\u2022 \u8a73\u7d30\u6d3b\u52d5\u898f\u5247\u8acb\u53c3\u7167\u6d3b\u52d5\u8fa6\u6cd5\n\u2022 \u5546\u5e97\u4fdd\u6709\u4fee\u6539\u6d3b\u52d5\u5167\u5bb9\u4e4b\u6b0a\u5229\n\u2022 \u6578\u91cf\u6709\u9650 , \u9001\u5b8c\u70ba\u6b62");
            } else {
                promoCondition = (TextView) itemView.contentView.findViewById(R.id.promo_conditon);
                ShopApplication.getAppResources();
                promoCondition.setText("\u2022 \u6d88\u8cbb\u6eff\u984d\u9001\u8d08\u54c1\n\u2022 \u8a73\u7d30\u6d3b\u52d5\u898f\u5247\u8acb\u53c3\u7167\u6d3b\u52d5\u8fa6\u6cd5\n\u2022 \u5546\u5e97\u4fdd\u6709\u4fee\u6539\u6d3b\u52d5\u5167\u5bb9\u4e4b\u6b0a\u5229\n\u2022 \u6578\u91cf\u6709\u9650 , \u9001\u5b8c\u70ba\u6b62");
            }
            // A new FreeGiftAdapter over PromotionDetail.FreeGifts is set on each bind, replacing
            // any adapter from an earlier row. The item listener receives the item view and the
            // whole detail.
            GridView gridView = (GridView) itemView.findViewById(R.id.gift_gridview);
            gridView.setAdapter(new FreeGiftAdapter(itemView.getContext(), detail.PromotionDetail.FreeGifts));
            gridView.setOnItemClickListener(new FreeGiftItemClickListener(itemView, detail));
        }
    }

    /**
     * Full-width header, view type 6, on a TitleViewHolder; its click reports the stored position
     * and Level2 handler through onLevel2Click.
     */
    public static final class PromotionHeaderItem extends PromotionDetailItem {
        Level2 handler;
        int position;
        private String title;

        public PromotionHeaderItem(String title, int position, Level2 handler) {
            this.title = title;
            this.position = position;
            this.handler = handler;
        }

        @Override
        public final int getItemViewType() {
            return 6;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder viewHolder, PromotionDetail detail) {
            InfoModuleVideoItem.TitleViewHolder vh = (InfoModuleVideoItem.TitleViewHolder) viewHolder;
            ShopApplication.getAppResources();
            // Label, background and text color are all constants, so every header of this class
            // renders the same whatever detail is passed in.
            vh.titleView.setText("\u770b\u66f4\u591a\u5546\u54c1");
            ShopApplication.getAppResources();
            vh.titleView.setBackgroundColor(-986896);
            ShopApplication.getAppResources();
            vh.titleView.setTextColor(-1487478);
            // A new listener on each bind replaces the one a recycled holder may still carry from
            // an earlier row.
            vh.titleView.setOnClickListener(new PromotionHeaderClickListener(this, vh));
        }
    }

    /**
     * Full-width section title, view type 4, on a ListenerViewHolder; its look and clickability
     * depend on the promotion's condition and discount types.
     */
    public static final class PromotionTitleItem extends PromotionDetailItem {
        Level2 handler;
        int position;
        private String title;

        PromotionTitleItem(String title, int position, Level2 handler) {
            this.title = title;
            this.position = position;
            this.handler = handler;
        }

        @Override
        public final int getItemViewType() {
            return 4;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail detail) {
            InfoModuleVideoItem.ListenerViewHolder listenerHolder = (InfoModuleVideoItem.ListenerViewHolder) holder;
            listenerHolder.itemView.moreIcon.setVisibility(View.GONE);
            String promotionTypeName = detail.PromotionDetail.PromotionConditionType;
            String promotionDiscountTypeName = detail.PromotionDetail.PromotionConditionDiscountType;
            // Uses the same ReachQty plus FixedPrice test as PromotionRulesItem. When it holds,
            // the title is a fixed literal, the more text and drawables are removed, and the row
            // is not clickable.
            boolean isDiscountedEvent = PromotionConditionType.ReachQty.name().equals(promotionTypeName) && PromotionDiscountType.FixedPrice.name().equals(promotionDiscountTypeName);
            if (isDiscountedEvent) {
                ShopApplication.getInstance();
                listenerHolder.itemView.setTitle("\u6d3b\u52d5\u5546\u54c1");
                listenerHolder.itemView.setMoreDrawable(0, 0, 0, 0);
                listenerHolder.itemView.moreText.setVisibility(View.GONE);
                // Clearing the listener matters because view type 4 holders are shared with
                // FreeGiftHeaderItem, which may have left one attached; the return skips the
                // clickable setup.
                listenerHolder.itemView.setOnClickListener(null);
                return;
            }
            // Every other promotion shows the constructor title with a more label, a tint using
            // the same color int as the rules title, and a listener that reports position and
            // handler.
            listenerHolder.itemView.setTitle(this.title);
            ShopApplication.getInstance();
            listenerHolder.itemView.setMore("\u770b\u66f4\u591a");
            listenerHolder.itemView.moreText.setVisibility(View.VISIBLE);
            ShopApplication.getAppResources();
            listenerHolder.itemView.setMoreTintColor(-1487478);
            listenerHolder.itemView.setOnClickListener(new PromotionTitleClickListener(this, listenerHolder));
        }
    }

    /**
     * Full-width free-gift header sharing view type 4 and ListenerViewHolder with
     * PromotionTitleItem; showMore decides whether it offers a more label and a click.
     */
    public static final class FreeGiftHeaderItem extends PromotionDetailItem {
        ArrayList<SalePageShort> salePages;
        private boolean showMore;
        int position = 0;

        FreeGiftHeaderItem(int position, ArrayList<SalePageShort> salePages, boolean showMore) {
            this.salePages = salePages;
            this.showMore = showMore;
        }

        @Override
        public final int getItemViewType() {
            return 4;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail detail) {
            InfoModuleVideoItem.ListenerViewHolder listenerHolder = (InfoModuleVideoItem.ListenerViewHolder) holder;
            // moreIcon is made visible here and hidden by PromotionTitleItem, so each of the two
            // rows sets it explicitly on every bind.
            listenerHolder.itemView.moreIcon.setVisibility(View.VISIBLE);
            ShopApplication.getAppResources();
            listenerHolder.itemView.setTitle("\u6eff\u984d\u8d08\u5fc5\u8cfc\u5546\u54c1");
            ShopApplication.getAppResources();
            listenerHolder.itemView.setBackgroundColor(-528);
            // With showMore true, the row gets the more label, tint and a listener, then returns.
            // Otherwise the label is hidden and the listener cleared, so a recycled holder stops
            // reacting to clicks.
            if (this.showMore) {
                ShopApplication.getAppResources();
                listenerHolder.itemView.setMore("\u770b\u66f4\u591a");
                listenerHolder.itemView.moreText.setVisibility(View.VISIBLE);
                ShopApplication.getAppResources();
                listenerHolder.itemView.setMoreTintColor(-1487478);
                listenerHolder.itemView.setOnClickListener(new FreeGiftHeaderClickListener(this, listenerHolder));
                return;
            }
            listenerHolder.itemView.moreText.setVisibility(View.GONE);
            listenerHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Filler cell, view type 5, one span wide; binding does nothing.
     */
    public static final class EmptyItem extends PromotionDetailItem {
        @Override
        public final int getItemViewType() {
            return 5;
        }

        @Override
        public final int getSpanSize() {
            return 1;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder viewHolder, PromotionDetail promotionDetail) {
        }
    }

    /**
     * Badge-showing variant of ReversedSalePageItem. The parent bind hides the badge and sets the
     * reversed margins, then this bind sets identical margins again and makes the badge visible,
     * so the later write wins.
     */
    public static final class ReversedVisibleSalePageItem extends ReversedSalePageItem {
        ReversedVisibleSalePageItem(SalePageShort salePage, boolean isConditional) {
            super(salePage, isConditional);
        }

        @Override
        public final int getItemViewType() {
            return 3;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
            super.bindViewHolder(holder, promotionDetail);
            // -2 is LayoutParams.WRAP_CONTENT for both width and height; new params are created on
            // each bind, replacing whatever the recycled view carried.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            // Small margin on the left and large on the right and bottom, the mirror of
            // SalePageItem. At density 2.0 that is left 10, top 0, right 16 and bottom 16 pixels.
            lp.setMargins(PromotionDetailItem.marginSmall, 0, PromotionDetailItem.marginLarge, PromotionDetailItem.marginLarge);
            holder.itemView.setLayoutParams(lp);
            if (holder.itemView instanceof SalePageItemView) {
                ((SalePageItemView) holder.itemView).badgeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Product cell with the small margin on the left and the large one on the right, badge hidden.
     */
    public static class ReversedSalePageItem extends SalePageItemBase {
        ReversedSalePageItem(SalePageShort product, boolean isConditional) {
            super(product, isConditional);
        }

        @Override
        void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail detail) {
            super.bindViewHolder(holder, detail);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            lp.setMargins(PromotionDetailItem.marginSmall, 0, PromotionDetailItem.marginLarge, PromotionDetailItem.marginLarge);
            holder.itemView.setLayoutParams(lp);
            if (holder.itemView instanceof SalePageItemView) {
                ((SalePageItemView) holder.itemView).badgeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Product cell with the large margin on the left and the small one on the right, badge hidden.
     */
    public static class SalePageItem extends SalePageItemBase {
        SalePageItem(SalePageShort product, boolean isConditional) {
            super(product, isConditional);
        }

        @Override
        void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail detail) {
            super.bindViewHolder(holder, detail);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            // At density 1.5 this gives left 12, top 0, right 8 and bottom 12 pixels, since 7.5
            // rounds up to 8.
            lp.setMargins(PromotionDetailItem.marginLarge, 0, PromotionDetailItem.marginSmall, PromotionDetailItem.marginLarge);
            holder.itemView.setLayoutParams(lp);
            if (holder.itemView instanceof SalePageItemView) {
                ((SalePageItemView) holder.itemView).badgeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Full-width row, view type 6, with the same constant text and colors as PromotionHeaderItem.
     * Its click goes to onSalePagesClick with position and salePages instead of onLevel2Click.
     */
    public static final class MoreProductsItem extends PromotionDetailItem {
        ArrayList<SalePageShort> salePages;
        int position = 0;

        public MoreProductsItem(int position, ArrayList<SalePageShort> salePages) {
            this.salePages = salePages;
        }

        @Override
        public final int getItemViewType() {
            return 6;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder viewHolder, PromotionDetail detail) {
            InfoModuleVideoItem.TitleViewHolder vh = (InfoModuleVideoItem.TitleViewHolder) viewHolder;
            ShopApplication.getAppResources();
            vh.titleView.setText("\u770b\u66f4\u591a\u5546\u54c1");
            ShopApplication.getAppResources();
            vh.titleView.setBackgroundColor(-986896);
            ShopApplication.getAppResources();
            vh.titleView.setTextColor(-1487478);
            vh.titleView.setOnClickListener(new MoreProductsClickListener(this, vh));
        }
    }

    /**
     * Badge-showing variant of SalePageItem: the parent bind hides the badge, then this one
     * reapplies the same margins and shows it.
     */
    public static final class VisibleSalePageItem extends SalePageItem {
        VisibleSalePageItem(SalePageShort salePage, boolean isConditional) {
            super(salePage, isConditional);
        }

        @Override
        public final int getItemViewType() {
            return 3;
        }

        @Override
        final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
            super.bindViewHolder(holder, promotionDetail);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            lp.setMargins(PromotionDetailItem.marginLarge, 0, PromotionDetailItem.marginSmall, PromotionDetailItem.marginLarge);
            holder.itemView.setLayoutParams(lp);
            if (holder.itemView instanceof SalePageItemView) {
                ((SalePageItemView) holder.itemView).badgeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Base of every product cell: it binds the sale page into a ShoppingCartViewHolder's cart view
     * and chooses the add-to-cart button mode from isConditional.
     */
    public static abstract class SalePageItemBase extends PromotionDetailItem {
        private boolean isConditional = false;
        private SalePageShort salePage;

        SalePageItemBase(SalePageShort product, boolean isConditional) {
            this.salePage = product;
            this.isConditional = isConditional;
        }

        /**
         * Every product cell reports type 3, including the subclasses that override this, so all
         * of them bind against ShoppingCartViewHolder.
         */
        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public final int getSpanSize() {
            return 1;
        }

        @Override
        void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail detail) {
            InfoModuleVideoItem.ShoppingCartViewHolder shoppingCartVh = (InfoModuleVideoItem.ShoppingCartViewHolder) holder;
            shoppingCartVh.cartView.setData(this.salePage);
            // Conditional pages get DiscountShopCartMode and every other page gets
            // DiscountAddMode; a new mode object is passed on each bind.
            if (this.isConditional) {
                shoppingCartVh.cartView.setAddShoppingCartBtnMode(new AddToCartButton.AddToCartMode.DiscountShopCartMode());
            } else {
                shoppingCartVh.cartView.setAddShoppingCartBtnMode(new AddToCartButton.AddToCartMode.DiscountAddMode());
            }
        }
    }
}
