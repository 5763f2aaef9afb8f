/*
 * Keeps the free-gift page indicator's text in step with the selected page and tells the
 * activity's FadeHandler when to show or fade it.
 */
package app.ui;

import android.support.v4.view.ViewPager;

final class FreeGiftPageChangeListener implements ViewPager.OnPageChangeListener {
    private FreeGiftActivity activity;

    FreeGiftPageChangeListener(FreeGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, so position 0 of 5 images shows "1/5".
        activity.pageIndicator.setText((position + 1) + "/" + activity.imageAdapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Idle schedules a new delayed fade; dragging or settling sends 1, which shows the
        // indicator at once.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (activity.hideHandler != null) {
                activity.hideHandler.sendEmptyMessage(0);
            }

        } else {
            if (activity.hideHandler != null) {
                activity.hideHandler.sendEmptyMessage(1);
            }
        }
    }
}
