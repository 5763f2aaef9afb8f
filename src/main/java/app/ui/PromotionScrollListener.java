/*
 * On each scroll, passes the list's current vertical scroll offset in pixels to the fragment host.
 * PromotionDetailMapper installs this listener only when the promotion has an image.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

final class PromotionScrollListener extends RecyclerView.OnScrollListener {

    private PromotionDetailMapper mapper;

    PromotionScrollListener(PromotionDetailMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        float offset = (float) mapper.fragment.recyclerView.computeVerticalScrollOffset();
        mapper.fragment.host.setScrollProgress(offset);

    }

}
