/*
 * Handles callbacks from the basket view for the promotion detail fragment. Tapping an item shows
 * a blocking dialog whose only button finishes the host activity. Removing a SKU edits the
 * basket's sale page list, refreshes the basket view, and collapses the matching grid row once no
 * SKU of that sale page is left. The other callbacks toggle the fragment's loading overlay or log
 * analytics. Each handler reads and mutates the fragment's basketView, itemAdapter and items
 * directly, so the fragment must have finished onCreateView first.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.torlanix.data.model.promotion.basket.item.BasicBasketItem;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Handles basket view events for the promotion detail fragment.
 */
final class BasketEventListener implements BasketView.BasketItemClickListener {

    /**
     * Shared with FinishClickListener, which reaches the host activity through this field.
     */
    final PromotionDetailFragment2 fragment;

    BasketEventListener(PromotionDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemTapped(String message) {
        Context context = fragment.getContext();

        // The dialog cannot be dismissed by back or an outside tap, so the only way out is the
        // positive button, which finishes the activity.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("\u78ba\u8a8d", new FinishClickListener(this))
                .setCancelable(false)
                .show();
    }

    @Override
    public final void onQuantityChanged(long salePageId, long skuId, int position) {
        // Removes only the first entry whose sale page id and SKU id both match; other SKUs of the
        // same sale page stay in the list.
        List<BasicBasketSalePageList> salePages = fragment.basketView.basket.item.getSalePageList();
        if (salePages != null) {
            for (int i = 0; i < salePages.size(); i++) {
                long salePageIdInList = salePages.get(i).getSalePageId();
                long skuIdInList = salePages.get(i).getSaleProductSKUId();
                if (salePageIdInList == salePageId && skuIdInList == skuId) {
                    salePages.remove(salePages.get(i));
                    break;
                }
            }
        }
        // The adapter's list is re-read after the removal so that notifyItemRemoved below
        // describes a list that really has one row fewer at position.
        fragment.basketView.adapter.items = fragment.basketView.getSalePages();
        fragment.basketView.updateEmptyState();
        fragment.basketView.updateIcon();
        fragment.basketView.calculateBasket();
        fragment.basketView.adapter.notifyItemRemoved(position);
        BasketWrapper basketWrapper = fragment.basketView.basket;

        // The Gson round trip builds a separate BasicBasketItem from the current basket, and the
        // remaining sale page ids are collected from it.
        BasicBasketItem basketItem = GsonHolder.gson.fromJson(GsonHolder.gson.toJson(basketWrapper.item), BasicBasketItem.class);
        Set<Long> salePagesIds = new HashSet<>();
        if (basketItem != null) {
            for (int i = 0; i < basketItem.getSalePageList().size(); i++) {
                // The cast makes the set hold boxed Long values; a boxed Integer would never equal
                // the boxed long passed to contains.
                salePagesIds.add((long) basketItem.getSalePageList().get(i).getSalePageId());
            }
        }

        // The grid row collapses only when no SKU of that sale page remains. For example, with
        // SKUs 11 and 12 of page 5 in the basket, removing 11 leaves page 5 in the set, so the row
        // stays expanded.
        if (!salePagesIds.contains(salePageId)) {
            fragment.clearPendingItem(salePageId);
        }

        fragment.itemAdapter.notifyDataSetChanged();

        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.basket_event_listener_string_7), fragment.getString(R.string.basket_event_listener_string_4));

    }

    @Override
    public final void onCouponApplied(String type) {

        // The argument must not be null, since a switch on a null String throws
        // NullPointerException; any unlisted value logs nothing.
        switch (type) {
            case "basketCalculateLayout":
                AnalyticsTracker.trackEventCategory(fragment.getString(R.string.basket_event_listener_string_5), fragment.getString(R.string.basket_event_listener_string));
                break;
            case "basketSwitch":
                AnalyticsTracker.trackEventCategory(fragment.getString(R.string.basket_event_listener_string_5), fragment.getString(R.string.basket_event_listener_string_2));
                break;
            case "basketGoToShoppingCart":
                AnalyticsTracker.trackEventCategory(fragment.getString(R.string.basket_event_listener_string_6), fragment.getString(R.string.basket_event_listener_string_3));
                break;
        }
    }

    @Override
    public final void onClearBasket() {
        fragment.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCheckout() {
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onSalePageRemoved(long salePageId) {
        // Same check as the end of onQuantityChanged, but nothing is removed here; the basket is
        // expected to already lack the removed entry.
        BasketWrapper basketWrapper = fragment.basketView.basket;
        BasicBasketItem basketItem = GsonHolder.gson.fromJson(GsonHolder.gson.toJson(basketWrapper.item), BasicBasketItem.class);
        Set<Long> salePagesIds = new HashSet<>();
        if (basketItem != null) {
            for (int i = 0; i < basketItem.getSalePageList().size(); i++) {
                salePagesIds.add((long) basketItem.getSalePageList().get(i).getSalePageId());
            }
        }

        if (!salePagesIds.contains(salePageId)) {
            fragment.clearPendingItem(salePageId);
        }

        fragment.itemAdapter.notifyDataSetChanged();
    }
}
