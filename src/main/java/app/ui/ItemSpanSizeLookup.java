package app.ui;

import android.support.v7.widget.GridLayoutManager;

/**
 * Two-column grid of the info-module detail: product pictures (type 5) take one column, every
 * other row the full width.
 */
final class ItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private InfoModuleDetailFragment fragment;

    ItemSpanSizeLookup(InfoModuleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        InfoModuleAdapter adapter = this.fragment.adapter;
        // Out-of-range positions take the full width instead of querying the adapter.
        if (position < 0 || position >= adapter.getItemCount()) {
            return 2;
        }
        // Assumes a span count of 2; with any other count these sizes stop meaning half and full
        // width.
        return adapter.getItemViewType(position) == 5 ? 1 : 2;
    }
}
