/*
 * Updates an ImagePagerActivity's page counter whenever a page is selected; scroll events are
 * ignored.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

final class PageIndicatorListener implements ViewPager.OnPageChangeListener {

    private ImagePagerActivity owner;

    PageIndicatorListener(final ImagePagerActivity owner) {

        this.owner = owner;
    }

    @Override
    public final void onPageScrolled(final int i, final float v, final int v1) {}

    /**
     * Formats the selected index against the presenter's count, then asks the presenter to refresh
     * its pages.
     */
    @Override
    public final void onPageSelected(final int index) {

        TextView label = this.owner.pageCountText;
        label.setText(this.owner.formatPageCount(index, owner.presenter.getCount()));
        this.owner.presenter.notifyDataSetChanged();
    }

    @Override
    public final void onPageScrollStateChanged(final int i) {}
}
