/*
 * Passes a tapped image's position to the holder's image-click listener, together with a new list
 * holding the album item's gallery URLs rather than the source list itself.
 */
package app.ui;

import java.util.ArrayList;

final class SelectionCallback implements ImagePagerAdapter.OnItemClickListener {
    private FanPageViewHolder owner;
    private AlbumDetailItem source;

    SelectionCallback(FanPageViewHolder holder, AlbumDetailItem source) {
        this.owner = holder;
        this.source = source;
    }

    @Override
    public final void onItemClick(int position) {
        ArrayList<String> urls = new ArrayList();
        urls.addAll(source.getGalleryList());
        owner.listener.onImageClick(urls, position);
    }
}
