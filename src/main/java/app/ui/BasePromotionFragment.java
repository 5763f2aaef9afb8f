/*
 * Shows one sorted, paged list of promotion discounts. onCreateView inflates the list and
 * registers a scroll listener that calls back onLoadMore on this fragment. Subclasses choose the
 * sort and membership and call loadPromotions(). Each response goes through DiscountSubscriber to
 * DiscountCallback2, which fills the package-private items, adapter, progressBar and emptyView
 * fields set here. updatePromotionCount then tells the parent fragment to refresh.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * Promotion Fragment.
 */
public abstract class BasePromotionFragment extends RxBaseFragment implements EndlessScrollListener.LoadMoreListener {

    protected static int pageIndex = 0;

    protected static int pageOffset = 0;

    /**
     * This is the number of promotions asked for in each request.
     */
    private static int PAGE_SIZE = 50;

    /**
     * This holds the total promotion count reported by the last full (non-paged) response.
     */
    int promotionCount;

    RecyclerView recyclerView;

    protected PromotionAdapter2 adapter;

    ProgressBar progressBar;

    EmptyStateView emptyView;

    private ForwardingScrollListener scrollListener;

    /**
     * DiscountCallback2 hands this same list to the adapter. Appending to it and then calling
     * notifyDataSetChanged shows later pages without assigning the list again.
     */
    ArrayList<PromotionItem> items = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_promotions_layout, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.promotion_progress_bar);
        emptyView = (EmptyStateView) view.findViewById(R.id.layout_empty_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.promotion_recycler_view);

        adapter = new PromotionAdapter2();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The side margin depends on the parent fragment type. Under any other parent, or with no
        // parent, no item decoration is added.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof PromotionBannerFragment) {
                int sideMargin = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.promotion_item_promotion_banner_side_margin);
                recyclerView.addItemDecoration(new PromotionItemDecoration(sideMargin));
            } else if (getParentFragment() instanceof ShopHomeFragment) {
                int sideMargin = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.promotion_item_promo_banner_side_margin);
                recyclerView.addItemDecoration(new PromotionItemDecoration(sideMargin));
            }
        }

        // This fragment is passed as the LoadMoreListener, so scrolling the list can end up
        // calling the subclass's onLoadMore().
        scrollListener = new ForwardingScrollListener(new EndlessScrollListener(this, null));
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        return view;
    }

    /**
     * index is the offset to fetch from, and subclasses pass the adapter's item count. pagination
     * decides whether DiscountCallback2 appends the page (true) or replaces the list and resets
     * the views (false).
     */
    protected final void loadPromotions(String sort, int index, boolean pagination, String membership) {
        DiscountCallback callback2 = new DiscountCallback2(this, pagination);
        // The subscription is registered with RxBaseFragment through addSubscription.
        this.addSubscription(TorlaNixApiClient.fetchShopPromotionDiscountList(630, sort, index, PAGE_SIZE, membership)
                .subscribe(new DiscountSubscriber(this, callback2)));
    }

    void updatePromotionCount(PromotionDiscount discount) {
        promotionCount = discount.getData().getPromotionCount();
        // The parent is only asked to refresh when it implements PromotionRefreshListener.
        if (getParentFragment() != null && getParentFragment() instanceof PromotionRefreshListener) {
            ((PromotionRefreshListener) getParentFragment()).refresh();
        }
    }

    @Override
    public final ViewStateListener createMenuModel(Menu menu) {
        return new MenuWrapper(menu);
    }
}
