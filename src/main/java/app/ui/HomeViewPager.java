/*
 * Decides which page a drag has settled toward while the pager scrolls, and calls the listener
 * whenever that page changes. Touch input turns tracking on, and setCurrentItem(int) turns it off
 * and resets the tracked page, so that programmatic call does not notify.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that notifies its listener when a user drag
 * moves it to another page, keeping track of the current page.
 */
public class HomeViewPager extends ViewPager {

    private int currentPage;
    private boolean userDragging;
    private HomeViewPagerListener homeListener;

    public HomeViewPager(Context context) {
        super(context);
        userDragging = false;
        currentPage = 0;
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        userDragging = false;
        currentPage = 0;
    }

    @Override
    public void setCurrentItem(int item) {
        userDragging = false;
        currentPage = item;
        super.setCurrentItem(item);
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset,
                                  int positionOffsetPixels) {

        int nextPosition;
        // Past the halfway mark the next page counts as current. At page 2, offset 0.6 gives 3 and
        // offset 0.4 keeps 2.
        if (position == currentPage) {
            if (positionOffset > 0.5) {
                nextPosition = position + 1;
            } else {
                nextPosition = position;
            }
        } else if (position < currentPage) {
            if (positionOffset < 0.5) {
                nextPosition = position;
            } else {
                nextPosition = currentPage;
            }
        } else {
            // Position > currentPage
            nextPosition = currentPage;
        }

        // Notify listener only when dragging by user
        if (userDragging) {
            if (nextPosition != currentPage && homeListener != null) {
                homeListener.onPageSettled();
            }
            // Updating only while dragging keeps currentPage equal to the value setCurrentItem
            // stored during programmatic scrolls.
            currentPage = nextPosition;
        }

        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        userDragging = true;
        return super.onTouchEvent(ev);
    }

    public void setHomeViewPagerListener(HomeViewPagerListener listener) {
        this.homeListener = listener;
    }

    public interface HomeViewPagerListener {
        void onPageSettled();
    }

}
