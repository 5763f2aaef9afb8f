/*
 * Reacts to InfoBasketView events for an InfoModuleDetailFragment: it hides the basket view when
 * the basket is hidden and shows it when its animation ends, opens a SalePageActivity for a
 * selected product, and records an analytics event for a selection and for the basket being shown.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

final class SalePageCallback implements InfoBasketView.InfoBasketAnimateListener {
	private InfoModuleDetailFragment fragment;

	SalePageCallback(InfoModuleDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onBasketHidden() {
		fragment.infoBasketView.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onBasketAnimationEnd() {
		fragment.infoBasketView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onItemSelected(ProductItem product) {
        Context context = fragment.getContext();
		// intValue unboxes the sale page ID, so a product whose ID is null throws here; the other
		// arguments are fixed as -1, ShopScope.Shop and null.
		Bundle bundle = SalePageActivity.createArguments(product.item.getSalePageId().intValue(), -1, ShopScope.Shop, null);
        // Animations, target class and extras are all set on the navigator before launch uses them
        // with the fragment's context.
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
        navigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
        navigator.activityClass = SalePageActivity.class;
        navigator.extras = bundle;
        navigator.launch(context);
        AnalyticsTracker.trackUserEvent(fragment.getString(R.string.member_zone_setting_fragment_string_3), fragment.getString(R.string.sale_page_callback_string), fragment.getString(R.string.sale_page_callback_string_3));
	}

	@Override
	public final void onBasketShown() {
		AnalyticsTracker.trackUserEvent(fragment.getString(R.string.member_zone_setting_fragment_string_3), fragment.getString(R.string.sale_page_callback_string), fragment.getString(R.string.sale_page_callback_string_2));
	}
}
