/*
 * Receives CartAdapter row events: it logs each one to AnalyticsTracker and forwards it to the
 * fragment for quantity changes, delete dialogs and promotion pages, or opens a sale page or
 * e-coupon list directly. Only the fragment reference is held, and its adapter and methods do the
 * work.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.torlanix.R;

/**
 * Handle Shopping Cart events.
 */
public final class ShoppingCartItemListener implements CartAdapter.CartListener {

    private ShoppingCartFragment fragment;

    ShoppingCartItemListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(SalePageItemContract item) {
        this.fragment.showLoading();
        AnalyticsTracker.trackUserEvent(this.fragment.getString(R.string.ga_cart_v2_category),
                this.fragment.getString(R.string.ga_category_cart_v2_action), this.fragment.getString(R.string.ga_cart_v2_quantity_plus));
        this.fragment.increaseQuantity(item);
    }

    @Override
    public void onItemAdded(SalePageItemContract item) {
        this.fragment.showLoading();
        AnalyticsTracker.trackUserEvent(this.fragment.getString(R.string.ga_cart_v2_category),
                this.fragment.getString(R.string.ga_category_cart_v2_action), this.fragment.getString(R.string.ga_cart_v2_quantity_plus));
        this.fragment.decreaseQuantity(item);
    }

    @Override
    public void onItemClick(SalePageItemContract item) {
        AnalyticsTracker.trackUserEvent(this.fragment.getString(R.string.ga_cart_v2_category),
                this.fragment.getString(R.string.ga_category_cart_v2_action), this.fragment.getString(R.string.ga_cart_v2_item_cancel));
        this.fragment.showDeleteDialog(item, item.getViewType(), -1);
    }

    @Override
    public void onOptionChanged(int promotionId, String promotionType) {
        this.fragment.getContext();
        this.fragment.getContext();
        this.fragment.getContext();
        AnalyticsTracker
                .trackUserEvent("購物車", "btn_press", "商品對應活動文字提示");
        this.fragment.openPromotion(promotionId, promotionType);
    }

    @Override
    public void onOptionSelected(int promotionId, String promotionType, boolean isQualified) {
        // The event label depends on isQualified; both cases then open the same promotion.
        if (isQualified) {
            this.fragment.getContext();
            this.fragment.getContext();
            this.fragment.getContext();
            AnalyticsTracker
                    .trackUserEvent("購物車", "btn_press", "已符合折扣活動點擊");

        } else {
            this.fragment.getContext();
            this.fragment.getContext();
            this.fragment.getContext();
            AnalyticsTracker
                    .trackUserEvent("購物車", "btn_press", "未符合折扣活動點擊");

        }
        this.fragment.openPromotion(promotionId, promotionType);
    }

    @Override
    public void onItemRemoved(SalePageItemContract item) {
        AnalyticsTracker.trackUserEvent(this.fragment.getString(R.string.ga_cart_v2_category),
                this.fragment.getString(R.string.ga_category_cart_v2_action), this.fragment.getString(R.string.ga_cart_v2_remove_item));

        FragmentActivity activity = this.fragment.getActivity();
        Bundle extras = SalePageActivity.createShoppingCartArguments(item.getSalePageId(), -1, ShopScope.Shop, null, true);
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.slide_in_right;
        navigator.exitAnim = R.anim.fade_out;
        navigator.activityClass = SalePageActivity.class;
        navigator.extras = extras;
        navigator.launch(activity);
    }

    @Override
    public void onRefresh() {
        FragmentActivity activity = this.fragment.getActivity();
        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = ECouponListFragment2.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.slide_in_right;
        navigator.exitAnim = R.anim.fade_out;
        navigator.launch(activity);
    }

    @Override
    public void onCartEmpty() {
        AnalyticsTracker
                .trackUserEvent(this.fragment.getString(R.string.ga_cart_v2_category),
                        this.fragment.getString(R.string.ga_category_cart_v2_action),
                        this.fragment.getString(R.string.ga_cart_v2_custom_reachqty_promotion));
    }

    @Override
    public void onViewHolderRecycled(RecyclerView.ViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        ListItem5 item = this.fragment.adapter.getItem(adapterPosition);
        if (item instanceof SalePageItem2) {
            // 滑動刪除購物車商品
            this.fragment.trackSwipeDelete();
            this.fragment.showDeleteDialog((SalePageItem2) item, 10008, adapterPosition);
        } else if (item instanceof SoldOutSalePageItem) {
            // 滑動刪除售完商品
            this.fragment.trackSwipeDelete();
            this.fragment.showDeleteDialog((SoldOutSalePageItem) item, 10009, adapterPosition);
        } else if (item instanceof SalePageCartItem) {
            // 滑動刪除無映射物流商品
            this.fragment.trackSwipeDelete();
            this.fragment.showDeleteDialog((SalePageCartItem) item, 10016, adapterPosition);
        }
    }

}
