/*
 * Shows the sale pages the user has browsed, in a two-column grid with a layout-mode switcher.
 * onCreate reads the stored record list from shared preferences and takes the mode from the
 * arguments. onResume parses the comma-separated IDs, reverses their order and fetches the pages,
 * or shows the empty view. Tabs go through LayoutModeListener, which swaps the item decoration
 * using the spacing kept in itemDecorationHelper.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Collections;

public class BrowseRecordFragment extends BaseFragment {

	SalePageCategoryAdapter adapter;

	DecoratableRecyclerView recyclerView;

	private SharedPreferences sharedRecordsPreference;

	private RadioBannerView radioBanner;

	/**
	 * Holds the current layout mode. LayoutModeListener updates it on each tab change, and onStart
	 * uses its ordinal to pick the banner tab.
	 */
	Level2 listMode;

	ProgressBar loadingBar;

	EmptyStateView emptyView;
	private LinearLayout topLayout;

	GridSpacingDecoration4 itemDecoration;
	SpacingHelper itemDecorationHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        this.sharedRecordsPreference = this.getActivity().getSharedPreferences("com.torlanix.shared.preference", 0x4);
        // The arguments must be set and carry this key. Otherwise getArguments() or the later
        // ordinal() call fails.
        this.listMode = (Level2) this.getArguments().getSerializable("com.torlanix.extra.listMode");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.browse_record_fragment, container, false);

		emptyView = (EmptyStateView) view.findViewById(R.id.fragment_not_found_view);

		topLayout = (LinearLayout) view.findViewById(R.id.top_layout);

		this.radioBanner = (RadioBannerView) view.findViewById(R.id.radio_banner);

		ImageView clearHistoryIcon = (ImageView) view.findViewById(R.id.clear_history_icon);
		TintHelper.tintImageView(clearHistoryIcon, 0xFFE94D8A, 0xFFE94D8A);

		radioBanner.setRadioBannerOnClickListener(new LayoutModeListener(this));

		view.findViewById(R.id.clear_history).setOnClickListener(new DialogClickListener2(this));

		((TextView) view.findViewById(R.id.new_history_title)).setTextColor(0xFFE94D8A);

		this.loadingBar = (ProgressBar) view.findViewById(R.id.loading_progress_bar);
		this.recyclerView = (DecoratableRecyclerView) view.findViewById(R.id.ptrRecyclerView);
		// Starts as a two-column grid; LayoutModeListener later changes the span per mode.
		recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
		this.adapter = new SalePageCategoryAdapter();
		this.adapter.listener = new SalePageClickListener3(this);
		this.recyclerView.setAdapter(this.adapter);

		SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fragment_swipe_refresh_view);
		// Pull-to-refresh is turned off here; the list reloads in onResume instead.
		swipeRefreshLayout.setEnabled(false);

		// The third argument converts 3 dp to pixels and rounds it, for example 6 px at density
		// 2.0. The helper's offsets are later summed into the decoration's top spacing.
		itemDecorationHelper = new SpacingHelper(
			topLayout,
			ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.product_list_top_spacing),
			Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics())));
		recyclerView.setOnScrollListener(new ForwardingScrollListener(itemDecorationHelper));

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();

		String passLiveID = getString(R.string.ga_screen_name_history);
		AnalyticsTracker.setScreenName2(passLiveID);
		AnalyticsTracker.sendScreenView();

		// Assumes the banner's children are in the same order as the Level2 constants, so ordinal
		// 1 checks the second child.
		radioBanner.check(radioBanner.getChildAt(this.listMode.ordinal()).getId());
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Skips the title update when the fragment is no longer attached to its activity.
		if (!this.isAdded()) {
			return;
		}

		ActionBarHelper.setCustomTitle(this.activity.getString(R.string.home_faq_browse_record), this.activity);
	}

	@Override
	public void onResume() {
		super.onResume();

		String salepageIDsByString = this.sharedRecordsPreference.getString("com.torlanix.browse.record", null);

		ArrayList<Integer> salepageIDsByInt = null;

		// Example: "12,34,,56" splits into four parts. The blank part is skipped, giving [12, 34,
		// 56], which is reversed to [56, 34, 12]. A missing key leaves the list null.
		if (salepageIDsByString != null) {
			String[] salepageIDs = salepageIDsByString.split(",");
			salepageIDsByInt = new ArrayList<Integer>();
			for (int i = 0; i < salepageIDs.length; i++) {
				if (!"".equals(salepageIDs[i].trim())) {
					salepageIDsByInt.add(Integer.parseInt((salepageIDs[i])));
				}
			}
			Collections.reverse(salepageIDsByInt);
		}

		// A null or empty list shows the empty view and leaves the loading bar untouched.
		// Otherwise the bar is shown and SalePageSubscriber2 receives the fetched pages.
		if (salepageIDsByInt == null || salepageIDsByInt.size() <= 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			this.loadingBar.setVisibility(View.VISIBLE);

			TorlaNixApiClient.fetchSalepageDataByIds(salepageIDsByInt)
					.subscribe(new SalePageSubscriber2(this));

			emptyView.setVisibility(View.GONE);
		}

		// Runs on both paths, so the adapter redraws whatever data it currently holds.
		this.adapter.notifyDataSetChanged();

		NavigationLevel.setLevel(this.topLayout, NavigationLevel.LevelOne);
	}

	@Override
	public final NavigationLevel getNavigationLevel() {
		// The fragment reports LevelZero even though onResume sets the top layout to LevelOne.
		return NavigationLevel.LevelZero;
	}

	@Override
	public final ViewStateListener createMenuModel(Menu menu) {
		return new MenuWrapper(menu);
	}
}
