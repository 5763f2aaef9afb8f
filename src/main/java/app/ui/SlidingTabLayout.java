/*
 * A horizontally scrolling tab bar that follows a ViewPager. setViewPager builds one tab view per
 * adapter page into tabStrip, links taps to the pager and sets up PageChangeHandler.
 * PageChangeHandler copies the pager's scroll position into tabStrip's selectedPosition and
 * positionOffset, scrolls the bar to keep that tab in view and restyles tab text when a page is
 * selected. Tab mode, margins, the custom tab view and content descriptions are read only while
 * tabs are built, so they must be set before setViewPager. The page-change and tab-click listeners
 * supplied from outside are called after the internal handling.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {

	static final int DEFAULT_INDICATOR_COLOR;

	/**
	 * Fallback returned by getTabColors for a negative index or when tabTextColors is null.
	 */
	private static final TabColors DEFAULT_TAB_COLORS;

	static {
		ShopApplication.getAppResources();
		DEFAULT_INDICATOR_COLOR = 0xffe94d8a;
		DEFAULT_TAB_COLORS = new TabColors(R.color.torlanix_base, 0xffb2b2b2);
	}

	public static final class ScrollMode {

		/**
		 * Each mode class exposes its constants as ints. getValues returns a copy, so callers
		 * cannot change the shared array.
		 */
		private static final int[] modes = { 1, 2 };

		public static final int FIXED = 1;

		public static final int WRAP = 2;

        protected ScrollMode() {
        }

        public static int[] getValues() {
            return modes.clone();
        }
	}

	public static final class TabLayoutMode {

        private static final int[] modes = { 1, 2 };

		public static final int EVENLY = 1;

		public static final int WRAP_WITH_MARGIN = 2;

        protected TabLayoutMode() {
        }

        public static int[] getValues() {
            return modes.clone();
        }
	}

	/**
	 * Supplies the indicator color per tab position. Setting indicator or divider colors
	 * afterwards clears it, because both setters null tabStrip.colorProvider.
	 */
	public interface TabColorizer {

		int getIndicatorColor(int position);

	}

	public static final class TabColors {

		int selectedColor;

		int unselectedColor;

		public TabColors(int selectedColor, int unselectedColor) {
			this.selectedColor = selectedColor;
			this.unselectedColor = unselectedColor;
		}

	}

	static final class TabMargins {

		public int leftMargin;

		public int rightMargin;

		public TabMargins(int leftMargin, int rightMargin) {
			this.leftMargin = leftMargin;
			this.rightMargin = rightMargin;
		}

	}

	final class PageChangeHandler implements ViewPager.OnPageChangeListener {

        private SlidingTabLayout owner;

        PageChangeHandler() {
            this.owner = SlidingTabLayout.this;
        }

		/**
		 * Last state from onPageScrollStateChanged, read by onPageSelected to decide whether to
		 * move the indicator itself.
		 */
		private int scrollState;

		@Override
		public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			int tabCount = owner.tabStrip.getChildCount();
			// Ignores positions with no tab view, for example when the pager has more pages than
			// tabs built in setViewPager.
			if ((tabCount == 0) || (position < 0) || (position >= tabCount)) {
				return;
			}

			owner.tabStrip.selectedPosition = position;
			owner.tabStrip.positionOffset = positionOffset;
			owner.tabStrip.invalidate();

			View selectedTitle = owner.tabStrip.getChildAt(position);
			// Scrolls further by the same fraction of the current tab's width as the page has
			// moved. For example, an offset of 0.5 on a 200px tab adds 100px.
			int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
			owner.scrollToTab(position, extraOffset);
			if (owner.pageChangeListener != null) {
				owner.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public final void onPageScrollStateChanged(int state) {
			scrollState = state;
			if (owner.pageChangeListener != null) {
				owner.pageChangeListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public final void onPageSelected(int position) {
			// The indicator is snapped only when the pager is idle, such as after setCurrentItem
			// with no drag. During a drag, onPageScrolled already moves it.
			if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
				owner.tabStrip.selectedPosition = position;
				owner.tabStrip.positionOffset = 0f;
				owner.tabStrip.invalidate();
				owner.scrollToTab(position, 0);
			}
			// Iterates over the tab views that exist, since pages added after setViewPager have no
			// tab view.
			int PageCount = owner.tabStrip.getChildCount();

			// The selected tab gets the selected color and bold type, and every other tab gets the
			// unselected color and the default typeface.
			for(int i=0;i<PageCount;i++){
				if(i==position){
					owner.getTextViewAt(i).setTextColor(owner.getTabColors(i).selectedColor);
					owner.getTextViewAt(i).setTypeface(Typeface.DEFAULT_BOLD);
				}else{
					owner.getTextViewAt(i).setTextColor(owner.getTabColors(i).unselectedColor);
					owner.getTextViewAt(i).setTypeface(Typeface.DEFAULT);
				}

			}

			if (owner.pageChangeListener != null) {
				owner.pageChangeListener.onPageSelected(position);
			}
		}



	}
	final class TabClickListener implements OnClickListener {

        private SlidingTabLayout owner;

        TabClickListener() {
            this.owner = SlidingTabLayout.this;
        }

		@Override
		public final void onClick(View v) {
			// Finds the clicked tab by identity among the strip's children and moves the pager to
			// that index. If no child matches, the pager is left unchanged.
			for (int i = 0; i < owner.tabStrip.getChildCount(); i++) {
				if (v == owner.tabStrip.getChildAt(i)) {
					owner.viewPager.setCurrentItem(i);
					break;
				}
			}

			// The external listener is called after the pager switch, whether or not a tab
			// matched.
			if (owner.customTabClickListener != null) {
				owner.customTabClickListener.onClick(v);
			}
		}

	}

	private int customTabLayoutId;

	private int customTabTextId;

	private int tabMode = TabLayoutMode.EVENLY;

	/**
	 * Used only in WRAP_WITH_MARGIN mode. setWrapWithMargin replaces it.
	 */
	private TabMargins tabMargins = new TabMargins(0, 0);

	/**
	 * Per-index descriptions, applied to tabs only when setViewPager builds them.
	 */
	private SparseArray<String> contentDescriptions = new SparseArray<String>();

	public final TabIndicatorLayout tabStrip;

	/**
	 * Pixel gap left before the selected tab when scrolling, so part of the previous tab stays
	 * visible.
	 */
	private int tabScrollOffset;

	private ViewPager viewPager;

	private View.OnClickListener customTabClickListener;

	private ViewPager.OnPageChangeListener pageChangeListener;

	private int indicatorThickness;

	private float tabTextSize;

	private TabColors[] tabTextColors;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// 24dp converted to pixels. For example, a density of 2.0 gives 48px.
		tabScrollOffset = (int) (24 * dm.density);

		tabStrip = new TabIndicatorLayout(context);

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NySlidingTab);

		int selectedIndicatorColor = DEFAULT_INDICATOR_COLOR;
        int selectedIndicatorThickness = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.text_widget_common_fragment_nysliding_tab_indicator_thickness);
		float defaultTextSize = getResources().getDimension(R.dimen.nySlidingTab_titlePaddingBottom);

		// Styled attributes are read by index: 0 is the indicator color, 1 the divider color, 2
		// the indicator thickness, 3 the unselected text color, 4 the selected text color and 5
		// the text size.
		setSelectedIndicatorColors(a.getColor(0, selectedIndicatorColor));
		setDividerColors(a.getColor(1, 0xffe1e1e1));

		// A single entry; getTabColors returns the last entry for any larger index, so every tab
		// shares these colors.
		tabTextColors = new TabColors[1];

		// If no selected text color is given, it matches the indicator color.
		int selectedTextColor = a.getColor(4, selectedIndicatorColor);

		int unSelectedTextColor = a.getColor(3, 0xffb2b2b2);
		tabTextColors[0] = new TabColors(selectedTextColor, unSelectedTextColor);

		indicatorThickness = a.getDimensionPixelSize(2, selectedIndicatorThickness);
		tabStrip.setSelectedIndicatorThickness(indicatorThickness);
		tabTextSize = a.getDimension(5, defaultTextSize);

		// White is applied only when no background came from XML or the style.
		if (getBackground() == null) {
			setBackgroundColor(Color.WHITE);
		}

        if(a != null) {
            a.recycle();
        }

		// The strip is the scroll view's only child, and setFillViewport lets it stretch to the
		// full width.
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		tabStrip.colorProvider = tabColorizer;
		tabStrip.invalidate();
	}

	public void setEvenly() {
		tabMode = TabLayoutMode.EVENLY;
	}

	public void setWrapWithMargin(int leftMargin, int rightMargin) {
		tabMode = TabLayoutMode.WRAP_WITH_MARGIN;
		tabMargins = new TabMargins(leftMargin, rightMargin);
	}

	public void setSelectedIndicatorColors(int... colors) {
		tabStrip.colorProvider = null;
		tabStrip.defaultColors.colors = colors;
		tabStrip.invalidate();
	}

	public void setSelectedIndicatorWidth(int mode) {
		tabStrip.indicatorMode = mode;
		tabStrip.invalidate();
	}

	public void setDividerColors(int... colors) {
		tabStrip.colorProvider = null;
		tabStrip.defaultColors.colorCopy = colors;
		tabStrip.invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	public void setCustomTabView(int layoutResId, int textViewId) {
		customTabLayoutId = layoutResId;
		customTabTextId = textViewId;
	}

	public void setCustomTabClickListener(View.OnClickListener listener) {
		customTabClickListener = listener;
	}

	/**
	 * Removes existing tabs first, so calling this again rebuilds the tabs instead of adding more.
	 * With null, the bar is just emptied. Otherwise the pager must already have its adapter,
	 * because getAdapter is used right away.
	 */
	public void setViewPager(ViewPager viewPager) {
		tabStrip.removeAllViews();
		this.viewPager = viewPager;
		if (viewPager != null) {
			// setOnPageChangeListener replaces the pager's one listener. Other listeners should be
			// passed through this view's setOnPageChangeListener so they are forwarded.
			viewPager.setOnPageChangeListener(new PageChangeHandler());
			PagerAdapter adapter = this.viewPager.getAdapter();
			View.OnClickListener tabClickListener = new TabClickListener();

            for (int i = 0; i < adapter.getCount(); i++) {
                View tabView = null;
                TextView tabTitleView = null;
                if (customTabLayoutId != 0) {
                    // Inflated without attaching, so it is added only once, at the end of the
                    // loop.
                    tabView = LayoutInflater.from(getContext()).inflate(customTabLayoutId, tabStrip, false);
                    tabTitleView = (TextView) tabView.findViewById(customTabTextId);
                }

                // Fallback tab when no custom layout is set. Its 12sp size is replaced below by
                // tabTextSize.
                if (tabView == null) {
                    final Context context = getContext();
                    TextView textView = new TextView(context);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    textView.setSingleLine();
                    textView.setEllipsize(TextUtils.TruncateAt.END);

                    if (Build.VERSION.SDK_INT >= 11) {
                        // If we're running on Honeycomb or newer, then we can
                        // use the Theme's
                        // selectableItemBackground to ensure that the View has
                        // a pressed state
                        TypedValue outValue = new TypedValue();
                        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                        textView.setBackgroundResource(outValue.resourceId);
                    }

                    tabView = textView;
                }

                // Lets a custom tab whose root is itself a TextView work even if the text id finds
                // nothing.
                if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                    tabTitleView = (TextView) tabView;
                }

                switch (tabMode) {
                // EVENLY gives every tab width 0 and weight 1, so the tabs share the strip's width
                // equally.
                case TabLayoutMode.EVENLY:
                    tabView.setLayoutParams(createTabLayoutParams(tabView));
                    break;
                // Tabs wrap their content and get the configured side margins, so a wide set can
                // overflow and scroll.
                case TabLayoutMode.WRAP_WITH_MARGIN:
                    LinearLayout.LayoutParams currentLayoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    if (currentLayoutParams == null) {
                        currentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    }
                    currentLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    currentLayoutParams.leftMargin = tabMargins.leftMargin;
                    currentLayoutParams.rightMargin = tabMargins.rightMargin;

                    tabView.setLayoutParams(currentLayoutParams);
                    break;
                default:
                    tabView.setLayoutParams(createTabLayoutParams(tabView));
                    break;
                }

                tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                tabTitleView.setText(adapter.getPageTitle(i));
                // Tab 0 starts styled as selected. The others get only the unselected color, since
                // their typeface is already the default.
                if (i == 0) {
                    tabTitleView.setTextColor(getTabColors(i).selectedColor);
                    tabTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tabTitleView.setTextColor(getTabColors(i).unselectedColor);
                }
                tabView.setOnClickListener(tabClickListener);
                // A description is applied only if it was stored with setContentDescription before
                // this call.
                String desc = contentDescriptions.get(i, null);
                if (desc != null) {
                    tabView.setContentDescription(desc);
                }

                tabStrip.addView(tabView);
            }
        }
    }

    @NonNull
    private static LinearLayout.LayoutParams createTabLayoutParams(View tabView) {
        // Keeps any params the tab already has and changes only width and weight.
        LinearLayout.LayoutParams currentLayoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
        if (currentLayoutParams == null) {
            currentLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        currentLayoutParams.width = 0;
        currentLayoutParams.weight = 1;
        return currentLayoutParams;
    }

	public void setContentDescription(int i, String desc) {
		contentDescriptions.put(i, desc);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (viewPager != null) {
			// Brings the current page's tab into view when the bar is attached, since it was not
			// scrolled before that.
			scrollToTab(viewPager.getCurrentItem(), 0);
		}
	}

	/**
	 * Aligns the tab's left edge with the scroll position plus positionOffset. Every case except
	 * the first tab at rest then subtracts tabScrollOffset. For example, left 300 with offset 0
	 * and tabScrollOffset 48 scrolls to 252. HorizontalScrollView.scrollTo clamps the value to the
	 * scrollable range.
	 */
	private void scrollToTab(int tabIndex, int positionOffset) {
		final int tabStripChildCount = tabStrip.getChildCount();
		if ((tabStripChildCount == 0) || (tabIndex < 0) || (tabIndex >= tabStripChildCount)) {
			return;
		}

		View selectedChild = tabStrip.getChildAt(tabIndex);
		if (selectedChild != null) {
			int targetScrollX = selectedChild.getLeft() + positionOffset;

			if ((tabIndex > 0) || (positionOffset > 0)) {
				// If we're not at the first child or are mid-scroll, make sure
				// we obey the offset
				targetScrollX -= tabScrollOffset;
			}

			scrollTo(targetScrollX, 0);
		}
	}

	public void setSelectedIndicatorThickness(int value) {
		indicatorThickness = value;
		tabStrip.setSelectedIndicatorThickness(value);
	}

	public void setSelectedIndicatorBottomBorderThinkness(int value) {
		tabStrip.setBottomBorderThinkness(value);
	}

	/**
	 * When colors has fewer entries than tabs, getTabColors reuses the last entry. For example,
	 * with two entries, tab index 3 gets colors[1]. The new colors reach tabs only when
	 * setViewPager builds them or a page is selected.
	 */
	public void setTabTextColors(TabColors... colors) {
		tabTextColors = null;
		tabTextColors = colors;
	}

	private TabColors getTabColors(int tabIndex) {
		if (tabIndex < 0) {
			return DEFAULT_TAB_COLORS;
		} else if (tabTextColors == null) {
			return DEFAULT_TAB_COLORS;
		} else if (tabIndex >= tabTextColors.length) {
			return tabTextColors[tabTextColors.length - 1];
		} else {
			return tabTextColors[tabIndex];
		}
	}

	/**
	 * Indexes at or past the tab count are ignored. The text view is found the same way as in
	 * getTextViewAt.
	 */
	public void setTabText(String title, int tabIndex) {
		if(tabIndex >= tabStrip.getChildCount()){
			return;
		}

		if (customTabLayoutId != 0) {
			TextView tv = (TextView) tabStrip.getChildAt(tabIndex).findViewById(customTabTextId);
			tv.setText(title);
		}else{
			TextView tv = (TextView) tabStrip.getChildAt(tabIndex);
			tv.setText(title);
		}

	}

	/**
	 * With a custom tab layout, the title is looked up by customTabTextId inside the tab.
	 * Otherwise the tab itself is taken to be the TextView.
	 */
	public final TextView getTextViewAt(int tabIndex) {
		if (customTabLayoutId != 0) {
			return (TextView) tabStrip.getChildAt(tabIndex).findViewById(customTabTextId);
		}else{
			return (TextView) tabStrip.getChildAt(tabIndex);
		}

	}

}
