package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 以RecyclerView為主PageView的scroll listener，包含header跟tabBar使用
 *
 * column 1 column 2 column 3 Floor 0 header translatable, scrollable slide to end 靜止在畫面最上 Floor 1
 * tabBar translatable, scrollable start at end, scrolling will stop slide to it's start Floor 2 scrollable not
 * translatable Floor 3 scrollable not translatable
 */
public final class HeaderSlideScrollListener extends BaseScrollListener
{
	public HeaderSlideScrollListener(RelativeLayout header, int headerHeight, LinearLayout tabBar, int tabBarHeight,
									 int extraOffset)
	{
		this.headerLayout = header;
		this.headerHeight = headerHeight;
		this.tabBarLayout = tabBar;
		this.tabBarHeight = tabBarHeight;
		this.extraOffset = extraOffset;

		// Ranges are negative because views slide upward; e.g. header 100 and tab bar 50 give -150
		// and -100.
		this.headerSlideRange = -(this.tabBarHeight + this.headerHeight);
		this.tabBarSlideRange = -this.headerHeight;
	}

	private View headerLayout;
	private View tabBarLayout;
	private int headerHeight;
	private int tabBarHeight;
	private int extraOffset;

	private int scrolledDistance = 0;
	/**
	 * These initializers run before the constructor sets the heights, so they see zeros; the
	 * constructor recomputes both.
	 */
	private int headerSlideRange = -(this.tabBarHeight + this.headerHeight);
	private int tabBarSlideRange = -this.headerHeight;

	@Override
	public int getOffset()
	{
		// Total space content must leave above it for the header, tab bar and any extra offset.
		return this.headerHeight + this.tabBarHeight + this.extraOffset;
	}

	@Override
	public void show()
	{
		this.headerLayout.setTranslationY(0);
		this.tabBarLayout.setTranslationY(0);

		// Resetting the distance makes the next idle settle treat the bars as freshly shown.
		this.scrolledDistance = 0;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		float currentTabBarBottom = this.tabBarLayout.getBottom() + this.tabBarLayout.getTranslationY();
		float currentHeaderBottom = this.headerLayout.getBottom() + this.headerLayout.getTranslationY();

		// slide tabView
		if (dy > 0) // scroll down
		{
			// slide tabBarView only
			if (currentTabBarBottom - dy >= currentHeaderBottom)
			{
				clampTranslationY(this.tabBarLayout, dy, this.headerSlideRange);
			}
			else
			{	// slide both tabBarView and headerView
				clampTranslationY(this.tabBarLayout, dy, this.headerSlideRange);
				clampTranslationY(this.headerLayout, dy, this.tabBarSlideRange);
			}
		}
		else // scroll up
		{	// if header is in its start position, we don't need to scroll up header
			// Scrolling up with the header untouched only brings the tab bar back down.
			if (this.headerLayout.getTranslationY() == 0)
			{
				clampTranslationY(this.tabBarLayout, dy, this.headerSlideRange);
			}
			else
			{
				clampTranslationY(this.tabBarLayout, dy, this.headerSlideRange);
				clampTranslationY(this.headerLayout, dy, this.tabBarSlideRange);
			}
		}

		// Sums signed dy, so scrolling back reduces the distance used by the settle thresholds.
		this.scrolledDistance += dy;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState)
	{
		if (newState == RecyclerView.SCROLL_STATE_IDLE)
		{
			// Pending animations are cancelled first so the positions read below are the resting
			// ones.
			resetViewAnimation(this.tabBarLayout);
			resetViewAnimation(this.headerLayout);

			float tabBarBottom = this.tabBarLayout.getBottom() + this.tabBarLayout.getTranslationY();
			float headerBottom = this.headerLayout.getBottom() + this.headerLayout.getTranslationY();

			// no settling needed when the header bottom is at the top edge
			if (headerBottom == 0f)
				return;

			// check current animation status
			boolean isHeaderInStartPosition = this.headerLayout.getTranslationY() == 0;

			if (isHeaderInStartPosition)
			{
				// Snaps the tab bar back if less than half is hidden, e.g. up to 25 of a 50 tab
				// bar.
				if (this.scrolledDistance == 0 || Math.abs((int) this.tabBarLayout.getTranslationY()) <= this
						.tabBarHeight / 2) // scroll
				{
					this.tabBarLayout.animate().translationY(0)
									 .setDuration(300L).start();
				}
				else if (this.scrolledDistance >= this.tabBarHeight)
				{
					// if scrolled distance is larger than tabBar height, finish the animation from current position
					this.tabBarLayout.animate().translationY(-this.tabBarHeight)
									 .setDuration(300L).start();
				}
				else // slow scroll
				{
					if (!isAtBottom(recyclerView))
					{
						// Scrolls the list by the gap between the two bottoms so the tab bar
						// settles against the header.
						recyclerView.smoothScrollBy(0, (int) (tabBarBottom - headerBottom));
					}
				}
			}
			else    // hide header & tab layout
			{
				// A header hidden by at most a third springs back; e.g. up to 33 of 100.
				if (Math.abs((int) this.headerLayout.getTranslationY()) <= this.headerHeight / 3) // scroll
				{
					this.headerLayout.animate().translationY(0).setDuration(300L)
									 .start();
					this.tabBarLayout.animate().translationY(-this.tabBarHeight)
									 .setDuration(300L).start();
				}
				else if (this.scrolledDistance >= this.headerHeight + this.tabBarHeight)
				{
					// if scrolled distance is larger than header and tabBar height, finish the animation from current position
					this.headerLayout.animate().translationY(-this.headerHeight)
									 .setDuration(300L).start();
					this.tabBarLayout.animate().translationY(-(this.headerHeight + this.tabBarHeight))
									 .setDuration(300L).start();
				}
				else // slow scroll
				{
					if (!isAtBottom(recyclerView))// slide the header back to start position relative to it's translationY
					{
						recyclerView.smoothScrollBy(0, (int) (this.tabBarHeight + this.headerLayout.getTranslationY()));
					}
				}
			}
		}
		else if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
		{
			// A new drag cancels settle animations so they do not fight the finger.
			resetViewAnimation(this.tabBarLayout);
			resetViewAnimation(this.headerLayout);
		}
	}
}
