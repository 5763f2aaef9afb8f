package app.ui;

import android.content.Context;
import android.os.Bundle;

final class SalePageCallback implements InfoBasketView.InfoBasketAnimateListener {
	private InfoModuleDetailFragment fragment;

	SalePageCallback(InfoModuleDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onBasketHidden() {
		// Visibility 4 is View.INVISIBLE, so the basket keeps its layout space while hidden.
		fragment.infoBasketView.setVisibility(4);
	}

	@Override
	public final void onBasketAnimationEnd() {
		// Visibility 0 is View.VISIBLE; the basket is shown again only once its animation has
		// finished.
		fragment.infoBasketView.setVisibility(0);
	}

	@Override
	public final void onItemSelected(ProductItem product) {
        Context context = fragment.getContext();
		// The sale page is opened at shop scope, with -1 and null passed for the remaining
		// arguments.
		Bundle bundle = SalePageActivity.createArguments(product.item.getSalePageId().intValue(), -1, ShopScope.Shop, null);
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = 2131034148;
        navigator.exitAnim = 2131034143;
        navigator.activityClass = SalePageActivity.class;
        navigator.extras = bundle;
        navigator.launch(context);
        // This shares its first two tracking strings with onBasketShown; only the third tells a
        // selection apart from a show.
        AnalyticsTracker.trackUserEvent(fragment.getString(2131296685), fragment.getString(2131296644), fragment.getString(2131296722));
	}

	@Override
	public final void onBasketShown() {
		AnalyticsTracker.trackUserEvent(fragment.getString(2131296685), fragment.getString(2131296644), fragment.getString(2131296721));
	}
}
