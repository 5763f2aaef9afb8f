/*
 * Hosts the shop home screen: a view pager of tabs under a sliding tab layout, with a branding
 * header when the staging flag is set. onCreateView wires the pager, adapter, HomeTabsHelper and
 * listeners. onResume fetches the shop introduction only while the adapter is empty, and
 * IntroductionSubscriber then fills the tabs. TabPageChangeListener updates title on page changes,
 * and onStart reports it as part of the screen name. onDestroyView drops the view references.
 */
package app.ui;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.retrofit.TorlaNixApiClient;

public class ShopHomeFragment extends RxBaseFragment {

	private BrandingNavigatorView brandingNavigatorView;
	SlidingTabLayout tabLayout;
	HomeViewPager viewPager;
	DetailPagerAdapter pagerAdapter;
	HomeTabsHelper tabsHelper;

	/**
	 * Screen-name suffix. It starts as the constructor's fixed string and is replaced by
	 * TabPageChangeListener when a page is selected.
	 */
	String title;

	private ExpandableMenuState headerHelper;

	public ShopHomeFragment() {
		ShopApplication.getInstance();
		title = "\u6700\u65b0\u52d5\u614b";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@TargetApi(11)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.nyi_fragment_shop_home, container, false);

		brandingNavigatorView = (BrandingNavigatorView) v.findViewById(R.id.branding_navigator_view);
		ToggleRelativeLayout toggleLayout = (ToggleRelativeLayout) v.findViewById(R.id.home_toggle_layout);

		// When the flag is off, headerHelper stays null, so onActivityCreated checks the same flag
		// before using it.
		if (Constants.isStaging) {
			this.headerHelper = new ExpandableMenuState();
			brandingNavigatorView.setNavigatorActivity(getActivity());
			this.headerHelper.content = v.findViewById(R.id.nyi_view_header);
			this.headerHelper.panel = brandingNavigatorView;
			this.headerHelper.drawer = toggleLayout;
			this.headerHelper.drawer.setOnTouchListener(new ExpandToggleTouchListener(this.headerHelper));
			this.headerHelper.bind(FlagStore.getInstance());
		} else {
			brandingNavigatorView.setVisibility(View.GONE);
			toggleLayout.setVisibility(View.GONE);
		}

		viewPager = (HomeViewPager) v.findViewById(R.id.pager);
		// Keeps up to two pages on each side of the current one alive, so nearby tabs are not
		// recreated when switching.
		viewPager.setOffscreenPageLimit(2);
		pagerAdapter = new DetailPagerAdapter(getChildFragmentManager());
		tabsHelper = new HomeTabsHelper();
		// The helper and the pager share one adapter instance, so changes IntroductionSubscriber
		// makes through tabsHelper show up in the pager.
		tabsHelper.pagerAdapter = pagerAdapter;
		viewPager.setAdapter(pagerAdapter);

		tabLayout = (SlidingTabLayout) v.findViewById(R.id.second_level_tabs);
		tabLayout.setSelectedIndicatorWidth(SlidingTabLayout.ScrollMode.FIXED);
		// The tab strip is hidden when at most one tab key is configured.
		if (Constants.sharedHelper.keySet().size() <= 1) {
			tabLayout.setVisibility(View.GONE);
		}
		tabLayout.setCustomTabClickListener(new ShowInfoClickListener(this));
		tabLayout.setOnPageChangeListener(new TabPageChangeListener(this));

		viewPager.setHomeViewPagerListener(new PagerSettledListener(this));

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (Constants.isStaging) {
			ShopApplication.getAppResources();
			View customView = this.headerHelper.createView(R.layout.nyi_actionbar_custom_logo, R.id.home_logo);
			// Sets the action bar logo only while the fragment is attached.
			if (isAdded()) {
				ActionBarHelper.setCustomView2(customView, activity);
			}
		} else {
			if (isAdded()) {
				if (activity != null) {
					ImageView customView = new ImageView(activity);
					customView.setImageResource(R.drawable.torlanix_actionbar_custom_logo);
					ActionBarHelper.setCustomView2(customView, activity);
				}
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menuModel.onShow();
	}

	@Override
	public void onStart() {
		super.onStart();

		AnalyticsTracker.setScreenName2(getString(R.string.screen_name_shop_main) + title);
		AnalyticsTracker.sendScreenView();
	}

	@Override
	public final NavigationLevel getNavigationLevel() {
		return NavigationLevel.LevelZero;
	}

	@Override
	public void onResume() {
		super.onResume();

		NavigationLevel.setNavigationLevel(tabLayout, NavigationLevel.LevelOne);

		// 確認 pagerAdapter 是否有資料，需要請求則送 api
		if (tabsHelper.pagerAdapter.getCount() <= 0) {
			addSubscription(TorlaNixApiClient.fetchShopIntroduction(630).subscribe(new IntroductionSubscriber(this)));
		}

	}

	@Override
	public void onDestroyView() {
		// The view references are released here, and onCreateView recreates them.
		tabsHelper = null;
		brandingNavigatorView = null;
		tabLayout = null;
		viewPager = null;
		headerHelper = null;
		super.onDestroyView();

	}

}
