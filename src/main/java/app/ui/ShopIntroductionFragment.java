/*
 * Shows a shop's introduction page as a six-column grid list inside a pull-to-refresh layout.
 * onCreateView builds the list, its adapter, span lookup, decorations and scroll listeners;
 * setItems later receives the finished rows, recomputes section boundaries for the divider
 * decoration and hands the rows to the adapter. Lifecycle callbacks keep banner auto scrolling in
 * step with visibility: onResume restarts it and loads data when the adapter is empty, onPause
 * stops it. A floating button scrolls back to the top and is hidden or shown by scroll direction.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;

/**
 * Shop Introduction fragment
 */
public final class ShopIntroductionFragment extends BaseRecommendFragment 
        implements HomeTabPage {

    /**
     * Package-private so ScrollToTopListener can reach it; assigned in onCreateView, so it is null
     * before the view exists.
     */
    RecyclerView recyclerView;
    private HomeModuleAdapter adapter;
    private GridSpacingDecoration3 itemDecoration;
    private SectionDividerDecoration sectionDecoration;

    /**
     * Return new instance of ShopIntroductionFragment
     */
    public static ShopIntroductionFragment newInstance(ShopIntroduction shopIntroduction) {
        ShopIntroductionFragment shopIntroductionFragment = new ShopIntroductionFragment();
        Bundle bundle = new Bundle();
        // The introduction travels in the argument bundle as a Parcelable, so it survives the
        // system re-creating the fragment.
        bundle.putParcelable("com.torlanix.extra.shopIntroduction", shopIntroduction);

        shopIntroductionFragment.setArguments(bundle);

        return shopIntroductionFragment;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Inflated without attaching, the refresh layout becomes the root view this method
        // returns.
        swipeRefreshLayout = (SwipeRefreshLayout) inflater
                .inflate(R.layout.swipe_refresh_layout, container, false);
        // With attachToRoot true, inflate returns the root, so view is the refresh layout itself,
        // which is why it can be cast to ScrollableSwipeRefreshLayout.
        View view = inflater.inflate(
                R.layout.recommend_section_fragment, swipeRefreshLayout, true);

        // setupSwipeRefresh runs after swipeRefreshLayout is assigned, so it can use that field.
        setupSwipeRefresh();
        recyclerView = (RecyclerView) view.findViewById(R.id.cell_list);
        recyclerView.setHasFixedSize(true);
        ((ScrollableSwipeRefreshLayout) view).setScrollableChild(recyclerView);

        // Six spans per row; the lookup set below decides how many each row takes.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 6);
        recyclerView.setLayoutManager(mLayoutManager);
        itemDecoration = new GridSpacingDecoration3();
        sectionDecoration = new SectionDividerDecoration();

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(sectionDecoration);

        adapter = new HomeModuleAdapter(recyclerView);
        recyclerView.setAdapter(adapter);

        // The lookup is handed the adapter so it can size each row by its data; the span index
        // cache spares recomputing each row's column.
        ItemSpanSizeLookup2 lookup = new ItemSpanSizeLookup2();
        lookup.adapter = adapter;
        lookup.setSpanIndexCacheEnabled(true);
        mLayoutManager.setSpanSizeLookup(lookup);

        ImageView mBtnScrollToTop = (ImageView) view.findViewById(R.id.recommend_top_btn);
        mBtnScrollToTop.setOnClickListener(new ScrollToTopListener(this));

        // Paging starts again from the first page each time the view is created, before the
        // endless scroll listener is attached.
        startIndex = 0;
        // The visibility listener is passed into the endless-scroll listener, which the forwarding
        // listener wraps; only this outer listener is registered.
        recyclerView.addOnScrollListener(new ForwardingScrollListener(new EndlessScrollListener(this,
           new ScrollVisibilityListener(this, mBtnScrollToTop))));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds every row each time the fragment starts again.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerView recyclerView = this.recyclerView;
        // Only rows currently laid out as children are checked; banners scrolled off screen are
        // not touched here.
        int childCount = recyclerView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder vh = recyclerView
                    .getChildViewHolder(recyclerView.getChildAt(i));

            if (vh instanceof BannerViewHolder) {
                BannerViewHolder bannerVh = (BannerViewHolder) vh;
                if (bannerVh.banner != null) {
                    AutoScrollViewPager banner = bannerVh.banner;
                    // restart the banner's auto scroll
                    if (banner.shouldAutoScroll()) {
                        // Removing the pending task before posting keeps a single scheduled run
                        // instead of stacking another one on each resume.
                        banner.handler.removeCallbacks(banner.autoScrollTask);
                        banner.handler.postDelayed(banner.autoScrollTask, (long) banner.autoScrollDelayMillis);
                    }
                }
            }
        }

        // An empty adapter, as on the first resume after the view is created, triggers a data
        // load.
        if (adapter.getItemCount() == 0) {
            loadHomeData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            RecyclerView.ViewHolder vh = recyclerView
                    .getChildViewHolder(recyclerView.getChildAt(i));

            if (vh instanceof BannerViewHolder) {
                BannerViewHolder bannerVh = (BannerViewHolder) vh;
                if (bannerVh.banner != null) {
                    AutoScrollViewPager banner = bannerVh.banner;
                    // stop the banner's auto scroll
                    if (banner.shouldAutoScroll()) {
                        // Only the pending task is removed, so the banner stays on its current
                        // page while the fragment is paused.
                        banner.handler.removeCallbacks(banner.autoScrollTask);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Adapter items are cleared before the superclass tears down the view.
        this.adapter.clearItems();
        super.onDestroyView();
    }

    @Override
    protected void setItems(ArrayList<app.ui.HomeListItem> items) {
        // Cached seat and section types from the previous list are dropped, since they are
        // recomputed from the new items.
        itemDecoration.gridCache.seatTypes.clear();
        itemDecoration.listCache.seatTypes.clear();
        sectionDecoration.sectionTypes.clear();
        
        // Two range trackers on the same decoration: the first follows rows of view types 1005 and
        // 1006, the second 1007 and 1008.
        SectionDividerDecoration.Sections sections1 = sectionDecoration.new Sections();
        SectionDividerDecoration.Sections sections2 = sectionDecoration.new Sections();
        
        int count = items.size();
        for (int i = 0; i < count; i++) {
            app.ui.HomeListItem item = items.get(i);

            int viewType = item.getViewType();
            switch (viewType) {
                case 1005:
                case 1006: {
                    SectionDividerDecoration.Sections.SectionRange head =
                            sections1.head;
                    // A head still at -1 is unset, so only the first matching row fills it, while
                    // the tail is overwritten on every match and ends at the last. View types
                    // [1005, 1003, 1006, 1005] give head start 0 and tail start 3, each with its
                    // view type stored in count.
                    if (head.count == -1 || head.start == -1) {
                        sections1.head.start = i;
                        sections1.head.count = viewType;
                    }
                    sections1.tail.start = i;
                    sections1.tail.count = viewType;
                    break;
                }
                case 1007:
                case 1008: {
                    SectionDividerDecoration.Sections.SectionRange head =
                            sections2.head;
                    if (head.count == -1 || head.start == -1) {
                        sections2.head.start = i;
                        sections2.head.count = viewType;
                    }
                    sections2.tail.start = i;
                    sections2.tail.count = viewType;
                    break;
                }
                default:
                    break;
            }
        }
        
        // Each group is marked only after the whole list is scanned, so head and tail are final.
        sectionDecoration.markSections(sections1);
        sectionDecoration.markSections(sections2);

        FragmentActivity activity = getActivity();
        // The ViewPager is looked up in the host activity's layout, not in the fragment's own
        // view.
        ViewPager viewPager = (ViewPager) getActivity().findViewById(R.id.viewpager_activity);
        adapter.activity = activity;
        adapter.viewPager = viewPager;
        // The list is handed to the adapter, then one full refresh shows it.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void onRefresh() {
        // After the inherited refresh, logs a user event built from three string resources naming
        // the page, the refresh button and the action.
        super.onRefresh();
        String moduleName = getString(R.string.event_category_shop_intro_page);
        String btnNameRefresh = getString(R.string.shop_intro_page_refresh_button);
        String action = getString(R.string.event_action_shop_intro_page_shop_intro_button);
        AnalyticsTracker.trackUserEvent(moduleName, btnNameRefresh, action);
    }

}
