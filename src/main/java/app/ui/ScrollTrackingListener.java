/*
 * On each scroll event, calls InfoModuleFragment2.getStartIndex for its fragment, discarding the
 * result, before the default scroll handling runs.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

final class ScrollTrackingListener extends RecyclerView.OnScrollListener {
    private InfoModuleFragment2 owner;

    ScrollTrackingListener(InfoModuleFragment2 infoModuleFragment2) {
        this.owner = infoModuleFragment2;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        InfoModuleFragment2.getStartIndex(this.owner);
        super.onScrolled(recyclerView, dx, dy);
    }
}
