/*
 * Handles clicks from promotion detail rows by opening the matching screen over the hosting
 * activity. Each screen opens through a navigator configured with its target, extras and the same
 * enter and exit animations. Category clicks open category or listing screens, free-gift and
 * sale-page clicks open their detail screens, and add-to-cart marks the fragment as refreshing and
 * requests a new cart count.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

final class PromotionItemClickListener implements ItemListenerHolder.ItemClickListener {
    private PromotionDetailFragment fragment;

    PromotionItemClickListener(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLevel2Click(final int categoryId,final Level2 level2) {
        final FragmentActivity activity = fragment.getActivity();
        TargetActivityNavigator activityNavigator;
        (activityNavigator = DialogFactory.buildCategoryLauncher(categoryId,level2)).launch(activity);
    }

    @Override
    public final void onSalePagesClick(final int categoryId,final ArrayList<SalePageShort> list) {
        final FragmentActivity activity = fragment.getActivity();
        final Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.category.freegiftsalepalgelistfragment.categoryid",categoryId);
        arguments.putParcelableArrayList("com.torlanix.category.freegiftsalepalgelistfragment.data",list);
        final TargetActivityNavigator activityNavigator = new TargetActivityNavigator();
        activityNavigator.targetClass = SalePageListFragment.class;
        activityNavigator.action = "com.torlanix.CONTENT_REDIRECT";
        activityNavigator.enterAnim = R.anim.flash_anime_salepageactivity_in;
        activityNavigator.exitAnim = R.anim.flash_anime_salepageactivity_out;
        activityNavigator.extras = arguments;
        activityNavigator.launch(activity);
    }

    @Override
    public final void onItemClick(final int freeGiftSalePageId) {
        AnalyticsTracker.trackUserEvent(this.fragment.getString(R.string.free_gift),this.fragment.getString(R.string.Click),this.fragment.getString(R.string.ad_event_label_open_product_page));
        final FragmentActivity activity = this.fragment.getActivity();
        final Bundle extras = new Bundle();
        extras.putInt("com.torlanix.promote.freeGiftSalePageId",freeGiftSalePageId);
        final ActivityNavigator activityNavigator = new ActivityNavigator();
        activityNavigator.enterAnim = R.anim.flash_anime_salepageactivity_in;
        activityNavigator.exitAnim = R.anim.flash_anime_salepageactivity_out;
        activityNavigator.activityClass = FreeGiftActivity.class;
        activityNavigator.extras = extras;
        activityNavigator.launch(activity);
    }

    /**
     * Calls from the shopping-cart flow build arguments with createShoppingCartArguments and its
     * extra true flag; other calls use createArguments. Both pass the shop scope, -1 and null.
     */
    @Override
    public final void onItemClick(final SalePageShort salePageShort) {
        // open sale page
        if (this.fragment.fromShoppingCart){
            final FragmentActivity activity = this.fragment.getActivity();
            final Bundle arguments = SalePageActivity.createShoppingCartArguments(salePageShort.SalePageId,-1,ShopScope.Shop,null,true);
            final ActivityNavigator activityNavigator = new ActivityNavigator();
            activityNavigator.enterAnim = R.anim.flash_anime_salepageactivity_in;
            activityNavigator.exitAnim = R.anim.flash_anime_salepageactivity_out;
            activityNavigator.activityClass = SalePageActivity.class;
            activityNavigator.extras = arguments;
            activityNavigator.launch(activity);
            return;
        }
        final FragmentActivity activity = this.fragment.getActivity();
        final Bundle arguments = SalePageActivity.createArguments(salePageShort.SalePageId,-1,ShopScope.Shop,null);
        final ActivityNavigator activityNavigator = new ActivityNavigator();
        activityNavigator.enterAnim = R.anim.flash_anime_salepageactivity_in;
        activityNavigator.exitAnim = R.anim.flash_anime_salepageactivity_out;
        activityNavigator.activityClass = SalePageActivity.class;
        activityNavigator.extras = arguments;
        activityNavigator.launch(activity);
    }

    @Override
    public final void onAddToCart() {
        // Setting refreshing lets the fragment's check switch the delivery type later in the cart
        // flow.
        this.fragment.refreshing = true;
        CartCountUpdateSubscriber subscriber = new CartCountUpdateSubscriber(fragment.loader, null);
        // The count is fetched for the configured shop id and handed to a subscriber bound to the
        // fragment's cart-count store.
        TorlaNixApiClient.fetchShoppingCartItemCount(ShopApplication.getServerConfig().shopId).subscribe(subscriber);
    }
}
