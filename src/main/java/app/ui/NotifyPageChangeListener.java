/*
 * Keeps a SalePageInfoViewHolder's page counter in step with its ViewPager. On selection it writes
 * a one-based "n/total" label and passes the position to the holder's own listener, and it fades
 * the counter once scrolling stops.
 */
package app.ui;

import android.support.v4.view.ViewPager;

final class NotifyPageChangeListener implements ViewPager.OnPageChangeListener {

    private SalePageInfoViewHolder pager;

    NotifyPageChangeListener(SalePageInfoViewHolder pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        final int index = position;

        if (pager.pageCountText != null) {
            // Positions start at zero, so page 0 of 5 shows "1/5"; the total is read from the
            // adapter on each selection.
            pager.pageCountText.setText(
                    (index + 1) + "/" + pager.viewPager.getAdapter().getCount());
        }

        if (pager.pageListener != null) {
            pager.pageListener.onPageSelected(position);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        final int mState = state;
        // Without a counter view there is nothing to fade, so scroll states are ignored.
        if (pager.pageCountText == null) {
            return;
        } else {
            // An idle pager starts the fade; dragging or settling stops it, so the counter stays
            // visible while pages move.
            if (mState == ViewPager.SCROLL_STATE_IDLE) {
                pager.startFade(pager.pageCountText);
            } else {
                pager.stopFade(pager.pageCountText);
            }
        }
    }
}
