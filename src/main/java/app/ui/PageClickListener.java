/*
 * Forwards a page click to the adapter's listener, along with the list index captured when the
 * page was built.
 */
package app.ui;

import android.view.View;

final class PageClickListener implements View.OnClickListener
{
    private int position;
    private ImagePagerAdapter adapter;

    PageClickListener(ImagePagerAdapter imagePagerAdapter, int position) {
        this.adapter = imagePagerAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after the page was created still gets the
        // click. When it is null, the click is dropped.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(this.position);
        }
    }
}
