/*
 * Weekly hot-sale ranking screen inside a swipe-to-refresh layout. The ranking is fetched on every
 * resume and on each pull-to-refresh, and SaleRankingSubscriber handles the response, with its
 * flag false on resume and true on refresh. showRanking replaces the adapter's items and shows the
 * empty view only when the list is empty; stopRefreshing ends the pull indicator. Spacing above
 * the list depends on whether the fragment is nested in a parent fragment.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.ranking.SaleRankingData;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public class WeeklyRankingFragment extends SwipeRefreshFragment {

    private RecyclerView          recyclerView;
    ItemAdapter2<SaleRankingItem> adapter;
    View emptyView;

    /**
     * ranking.data must be non-null; each entry becomes one SaleRankingItem, in order.
     */
    void showRanking(SaleRanking ranking) {
        ArrayList<SaleRankingItem> items = new ArrayList<>();
        for (SaleRankingData data : ranking.data) {
            items.add(new SaleRankingItem(data));
        }
        adapter.replaceItems(items);
        // A non-empty list hides the empty view and returns early; zero items make it visible.
        if (items.size() > 0) {
            emptyView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        swipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.layout_swipe_refresh, container, false);
        // With attach set to true, inflate returns the root, so view is the swipe refresh layout
        // itself; this is why the cast to ScrollableSwipeRefreshLayout below holds.
        View view = inflater.inflate(R.layout.fragment_rank_week_content, swipeRefreshLayout, true);

        setupSwipeRefresh();

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        ((ScrollableSwipeRefreshLayout)view).setScrollableChild(recyclerView);

        emptyView = view.findViewById(R.id.empty);

        adapter = new ItemAdapter2<>();
        // A one-span grid gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new ForwardingScrollListener());

        // SaleRankingItem rows are built as SaleRankingViewHolder from item_sale_ranking, with
        // clicks going to RankingItemClickListener; the raw Class cast is needed to fit the
        // generic parameter.
        adapter.registerViewType(SaleRankingItem.class, (Class) SaleRankingViewHolder.class, R.layout.item_sale_ranking,
                new RankingItemClickListener(this));

        // Standalone use sets the action bar title and an 11dp top gap; nested use takes the gap
        // from a dimension resource.
        if (getParentFragment() == null) {
            String title = getString(R.string.ranking_title);
            if (isAdded()) {
                ActionBarHelper.setCustomTitle(title, activity);
            }

            // Converts 11dp to pixels with rounding; at density 2.0 this is 22 pixels.
            int pixels = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources().getDisplayMetrics()));
            recyclerView.addItemDecoration(new TopSpacingDecoration(pixels));
        } else {
            // Add vertical spacing
            int topSpacing = ShopApplication.getAppResources()
                    .getDimensionPixelSize(R.dimen.sale_ranking_top_spacing);
            recyclerView.addItemDecoration(new TopSpacingDecoration(topSpacing));
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Analytics
        AnalyticsTracker.setScreenName2(getString(R.string.page_tag_ranking_week));
        AnalyticsTracker.sendScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, so coming back to the screen reloads the ranking of 20 weekly
        // items.
        addSubscription(TorlaNixApiClient.fetchHotSaleRanking(630, 20, "weekly")
                .subscribe(new SaleRankingSubscriber(this, false)));

    }

    @Override
    public void onRefresh() {
        addSubscription(TorlaNixApiClient.fetchHotSaleRanking(630, 20, "weekly")
                .subscribe(new SaleRankingSubscriber(this, true)));
    }
}
