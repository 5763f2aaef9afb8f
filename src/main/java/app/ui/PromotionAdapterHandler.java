/*
 * Receives the promotion list adapter's callbacks and turns them into navigation and requests on
 * the fragment owned by its PromotionDetailSubscriber3. It opens the promotion info screen,
 * expands a category in the category dialog, and fetches a chosen sale page. It also opens a sale
 * page screen in normal or shopping-cart mode. From onLoadMore it stops the refresh timer and
 * shows a non-cancelable dialog whose button finishes the activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Subscription;

final class PromotionAdapterHandler implements PromotionAdapter3.Listener {

    final PromotionDetailSubscriber3 parent;

    PromotionAdapterHandler(PromotionDetailSubscriber3 parent) {
        this.parent = parent;
    }

    @Override
    public final void onDataLoaded(PromotionV2Data data) {
        FragmentActivity activity = parent.fragment.getActivity();
        Bundle bundle = new Bundle();
        // This key must match the one PromotionInfoActivity reads back with getParcelableExtra.
        bundle.putParcelable("com.torlanix.promoteinfo.activity.data", data);
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
        navigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
        navigator.activityClass = PromotionInfoActivity.class;
        navigator.extras = bundle;
        navigator.launch(activity);
    }

    @Override
    public final void onSubItemClick(NestedItem 所選取之品項) {
        CategoryDialogHolder categoryAdapter = parent.fragment.categoryAdapter;
        int categoryId = 所選取之品項.item.getCategory().getCategoryId();

        ListPanel listPanel = categoryAdapter.categoryNavigator;
        // The returned position is used as the scroll target, so the expanded category comes into
        // view in the dialog.
        int position = listPanel.adapter.expandCategory(categoryId);
        listPanel.recyclerView.smoothScrollToPosition(position);

        // show the dialog
        parent.fragment.categoryAdapter.dialog.show();
    }

    @Override
    public final void onItemClick(SalePageListItem selected, int selectedIndex) {
        parent.fragment.showProgressBar();
        // cartState holds the chosen item while the fetch runs; SalePageSubscriber also receives
        // the item and its index.
        parent.fragment.cartState = selected;
        Subscription subscribe = TorlaNixApiClient.fetchSalePage(selected.list.getSalePageId())
                .subscribe(new SalePageSubscriber(this, selectedIndex, selected));
        // The request is added to the fragment's subscriptions, next to the other requests the
        // fragment started.
        parent.fragment.subscriptions.add(subscribe);
    }

    @Override
    public final void onSalePageClick(PromoteSalePageList data) {

        // Shopping-cart mode builds cart arguments with -1 and a true flag. The other branch
        // passes the fragment's selected category id.
        if (parent.fragment.isShoppingCart) {
            FragmentActivity activity = parent.fragment.getActivity();
            Bundle bundle = SalePageActivity.createShoppingCartArguments(data.getSalePageId(), -1, ShopScope.Shop, null, true);
            ActivityNavigator activityNavigator = new ActivityNavigator();
            activityNavigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
            activityNavigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
            activityNavigator.activityClass = SalePageActivity.class;
            activityNavigator.extras = bundle;
            activityNavigator.launch(activity);
        } else {
            FragmentActivity activity = parent.fragment.getActivity();
            Bundle args = SalePageActivity.createArguments(data.getSalePageId(), parent.fragment.getSelectedCategoryId(), ShopScope.Shop, null);
            ActivityNavigator navigator = new ActivityNavigator();
            navigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
            navigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
            navigator.activityClass = SalePageActivity.class;
            navigator.extras = args;
            navigator.launch(activity);
        }
    }

    @Override
    public final void onLoadMore() {
        // The timer is cancelled first, so no further refresh runs while the dialog is up. The
        // dialog can only be left through its button, which finishes the activity.
        parent.fragment.refreshTimer.cancel();
        new AlertDialog.Builder(parent.fragment.getActivity())
                .setTitle(parent.fragment.getString(2131297667))
                .setCancelable(false)
                .setMessage(parent.fragment.getString(2131297665))
                .setPositiveButton(parent.fragment.getString(2131297180), new ErrorDialogClickListener(this))
                .show();
    }

}
