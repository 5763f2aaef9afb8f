/*
 * Opens the sale page screen for an item tapped in the browse-record fragment's list, with a
 * slide-in-from-right animation.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageShort;

final class SalePageClickListener3 implements SalePageCategoryAdapter.SalePageItemListener
{
    private BrowseRecordFragment fragment;

    /**
     * Constructor
     *
     * @param fragment fragment hosting the sale page list
     */
    SalePageClickListener3(BrowseRecordFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(SalePageShort item, int position)
    {
        // The activity is fetched from the fragment when the click happens, not when the listener
        // is built.
        FragmentActivity activity = fragment.getActivity();
        // Only the item's SalePageId changes between clicks; the other arguments are always -1,
        // ShopScope.Shop and null.
        Bundle argument = SalePageActivity.createArguments(item.SalePageId, -1, ShopScope.Shop, null);
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.fragment_in_from_right;
        navigator.exitAnim = R.anim.fragment_out_to_left;
        navigator.activityClass = SalePageActivity.class;
        navigator.extras = argument;
        navigator.launch(activity);
    }
}
