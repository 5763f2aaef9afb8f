/*
 * Lists info-module recommendations in a RecyclerView inside a pull-to-refresh layout. The first
 * load is requested when the view is created, and each refresh repeats it. Results reach
 * showRecommendations through InfoModuleSubscriber, which swaps the empty view and the list and
 * installs a fresh adapter. Whether the fragment has a parent fragment decides the item spacing,
 * whether the options menu and action-bar title are set, and how the title is resolved.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.infomodule.InfoModuleData;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleFragment2 extends SwipeRefreshFragment {

	RecyclerView recyclerView;
	EmptyStateView emptyView;

	/**
	 * A null data list changes nothing on screen. An empty list shows the empty view and hides the
	 * list. With 3 items, the empty view goes GONE and the list VISIBLE. A new adapter is built on
	 * every call, and item clicks open a detail screen.
	 */
	static void showRecommendations(InfoModuleFragment2 fragment, InfoModuleRecommandation recommandation) {
		List<InfoModuleData> data = recommandation.getData();
		List<ItemDetails> items;
		if (data == null) {
			items = null;
		} else {
			items = new ArrayList<>();
			for (InfoModuleData itemData : data) {
				items.add(new InfoModuleItem(itemData));
			}
		}
		if (items != null) {
			if (items.size() > 0) {
				fragment.emptyView.setVisibility(View.GONE);
			} else {
				fragment.emptyView.setVisibility(View.VISIBLE);
			}
			fragment.recyclerView.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
			VideoListAdapter adapter = new VideoListAdapter();
			adapter.items = items;
			adapter.notifyDataSetChanged();
			fragment.recyclerView.setAdapter(adapter);
			adapter.listener = new RecommendationItemClickListener(fragment);
		}
	}

	static void onRefreshFinished(InfoModuleFragment2 fragment) {
		fragment.swipeRefreshLayout.setRefreshing(false);
	}

	static int getStartIndex(InfoModuleFragment2 fragment) {
		return 0;
	}

	static void onRefreshFailed(InfoModuleFragment2 fragment) {
		fragment.swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflating with attachToRoot true returns the root, so view is the swipe layout itself.
		// That is why the cast to ScrollableSwipeRefreshLayout below holds.
		swipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.view_list_swipe_refresh_layout, container, false);
		View view = inflater.inflate(R.layout.fragment_video_list, swipeRefreshLayout, true);
		setupSwipeRefresh();

		recyclerView = (RecyclerView) view.findViewById(R.id.video_list);
		((ScrollableSwipeRefreshLayout) view).setScrollableChild(recyclerView);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		// Standalone use gets 8 dp between items, and use inside a parent fragment gets 16 dp.
		if(getParentFragment()==null){
			recyclerView.addItemDecoration(new SpacingItemDecoration(ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.space8)));
		}
		else{
			recyclerView.addItemDecoration(new SpacingItemDecoration(ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.common_value_space_16dp)));
		}
		// The second subscriber argument is false here for the first load and true in onRefresh.
		addSubscription(TorlaNixApiClient.fetchInfoModuleRecommandation(630)
				.subscribe(new InfoModuleSubscriber(this, false)));
		recyclerView.addOnScrollListener(new ScrollTrackingListener(this));

		emptyView = (EmptyStateView)view.findViewById(R.id.recommendation_empty_view);
		// The original base also ran setupRecyclerView(recyclerView) and set viewState = 1 here;
		// that base class is not in the tree and nothing here reads either.

		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Only a standalone fragment drives the host's menu and title. Inside a parent, that is
		// left to the parent.
		if(getParentFragment()==null)
			menuModel.onUpdate(false, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(getParentFragment() == null) {
			String title = resolveTitle();
			if (isAdded())
				ActionBarHelper.setCustomTitle(title, activity);
		}

		recyclerView.setOnScrollListener(new ForwardingScrollListener(null));
	}

	/**
	 * Standalone, this always returns the page title. Inside a parent, it returns the InfoModule
	 * tab title from the shared helper. If that is null or empty it falls back to the page title,
	 * and if it turns null between the two reads it yields an empty string.
	 */
	final String resolveTitle() {
		if (getParentFragment() == null)
			return getString(R.string.info_module_page_title);
		String tabTitle = Constants.sharedHelper.get(HomeTabsHelper.TabType.InfoModule.name());
		if((tabTitle == null ? "" : tabTitle).isEmpty())
			return getString(R.string.info_module_page_title);
		String title = Constants.sharedHelper.get(HomeTabsHelper.TabType.InfoModule.name());
		if (title == null)
			return "";
		return title;
	}

	@Override
	public void onStart() {
		super.onStart();
		AnalyticsTracker.setScreenName2(getString(R.string.analytics_screen_info_module));
		AnalyticsTracker.sendScreenView();
	}

	@Override
	public void onRefresh() {
		addSubscription(TorlaNixApiClient.fetchInfoModuleRecommandation(630)
				.subscribe(new InfoModuleSubscriber(this, true)));
	}
}
