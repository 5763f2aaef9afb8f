/*
 * Wraps a category tree adapter and a vertical RecyclerView in one inflated panel view. The
 * constructor loads the items into the adapter before attaching it, and scrollToItem asks the
 * adapter to expand a category and then scrolls to the row position it returns.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public final class ListPanel {
    public CategoryTreeAdapter      adapter;
    private Context             context;
    public CategoryTreeAdapter.ItemClickListener itemListener;
    public RecyclerView                      recyclerView;
    public View                              view;

    public ListPanel(Context context, List<CategoryItem3> items) {
        this.context = context;
        this.adapter = new CategoryTreeAdapter();
        // The snapshot is cleared before the items are replaced, so rebuildSnapshot starts from
        // empty rather than adding to earlier rows.
        this.adapter.snapshot.clear();
        this.adapter.items = items;
        this.adapter.rebuildSnapshot();
        // Inflated with no parent, so the caller must add view to a layout itself.
        this.view = LayoutInflater.from(this.context).inflate(R.layout.list_panel, null);
        this.recyclerView = (RecyclerView) this.view.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * The listener gets the category rows' clicks; the panel and its adapter share it.
     */
    public final void setOnItemListener(CategoryTreeAdapter.ItemClickListener listener) {
        this.itemListener = listener;
        this.adapter.itemClickListener = listener;
    }

    public final void scrollToItem(int position) {
        // expandCategory converts the category position into a row position, which can differ once
        // categories above it are expanded.
        int recyclerPosition = this.adapter.expandCategory(position);
        this.recyclerView.smoothScrollToPosition(recyclerPosition);
    }
}
