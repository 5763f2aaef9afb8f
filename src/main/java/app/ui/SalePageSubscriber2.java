/*
 * Takes a sale page list result, hides the fragment's loading bar, then replaces the adapter's
 * items with the new list.
 */
package app.ui;

import android.view.View;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageListByIds;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

final class SalePageSubscriber2 extends BaseSubscriber
{
    private BrowseRecordFragment fragment;

    /**
     * Constructor
     *
     * @param fragment fragment showing the sale page list
     */
    SalePageSubscriber2(BrowseRecordFragment fragment)
    {
        this.fragment = fragment;
    }

    /* (non-Javadoc)
     * @see rx.Observer#onNext(java.lang.Object)
     */
    @Override public final void onNext(Object t)
    {
        // onNext expects a SalePageListByIds; any other type throws a ClassCastException.
        SalePageListByIds data = (SalePageListByIds)t;

        fragment.loadingBar.setVisibility(View.GONE);

        ArrayList<SalePageShort> salePageList = data.SalepageList;

        SalePageCategoryAdapter adapter = fragment.adapter;
        // Clearing and notifying before adding makes the new list replace the old one instead of
        // being appended to it.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        adapter.items.addAll(salePageList);
        adapter.notifyDataSetChanged();
    }
}
