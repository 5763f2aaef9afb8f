/*
 * Handles a dialog button press by blanking the stored browse record, emptying the category
 * adapter's list and showing the empty view, reaching the owning screen through host.host.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;

final class BrowseRecordClearListener implements DialogInterface.OnClickListener
{
    private DialogClickListener2 host;

    BrowseRecordClearListener(DialogClickListener2 parent)
    {
        this.host = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The which argument is ignored, so any button wired to this listener clears; commit()
        // writes synchronously before the list is emptied.
        this.host.host.getActivity().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_MULTI_PROCESS).edit().putString("com.torlanix.browse.record", "").commit();
        SalePageCategoryAdapter adapter = this.host.host.adapter;
        adapter.items.clear();
        // Items were cleared directly on the list, so the adapter must be notified or it keeps
        // drawing the old rows.
        adapter.notifyDataSetChanged();
        this.host.host.emptyView.setVisibility(View.VISIBLE);
    }
}
