package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Opens the sale page of a tapped search result.
 */
final class SalePageItemCallback implements SalePageCategoryAdapter.SalePageItemListener {
    private SearchResultFragment fragment;

    SalePageItemCallback(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(SalePageShort item, int position) {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity() is null once the fragment is detached, so a tap that arrives after that is
        // dropped instead of launching with no activity.
        if (activity == null) {
            return;
        }
        // The search word goes along so the sale page knows where it was found from.
        Bundle args = SalePageActivity.createArguments(item.SalePageId, -1, ShopScope.Shop,
                this.fragment.searchHelper.params.keyword);
        ActivityNavigator navigator = new ActivityNavigator();
        // The enter and exit animations are set on this navigator only, so they apply just to this
        // launch.
        navigator.enterAnim = R.anim.salepage_enter_anim;
        navigator.exitAnim = R.anim.salepage_exit_anim;
        navigator.activityClass = SalePageActivity.class;
        navigator.extras = args;
        navigator.launch(activity);
    }
}
