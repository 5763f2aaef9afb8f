/*
 * Promotion detail screen: a two-span grid of promotion rows above a basket view. onCreateView
 * wires the views and starts the detail load, which flows through PromotionDetailMapper into
 * PromotionDetailSubscriber3. onStart restarts a load cut off by the last onStop, schedules a
 * one-second refresh timer and registers for sticky EventBus events; onStop undoes all three.
 * Helper classes such as the basket listener and the sale page subscribers read and change this
 * fragment's package-private fields (items, salePages, cartState, itemPosition, basketView)
 * directly. Add-to-cart results arrive as EventBus events that add the chosen SKU to the basket
 * and refresh the row at itemPosition.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.event.BasketSkuEvent;
import com.torlanix.event.ShoppingCartRefreshEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PromotionDetailFragment2 extends BaseFragment {

    /**
     * Static, so the value is shared by every instance of this fragment.
     */
    static int  pageIndex = 0;
    CompositeSubscription    subscriptions;
    private Subscription     detailSubscription;
    /**
     * Set in onStop when the detail load had not finished, and cleared in onStart when the load is
     * reissued.
     */
    private boolean          detailFetchPending;
    CategoryDialogHolder     categoryAdapter;

    PromotionAdapter3        itemAdapter;
    RecyclerView             recyclerView;
    /**
     * All grid rows in display order; SalePageListSubscriber appends sale page rows both here and
     * to salePages.
     */
    ArrayList<ListItem>      items;
    ArrayList<SalePageListItem> salePages;
    CategoryItem3         selectedCategory;

    /**
     * The sale page row whose add-to-cart is in progress; it must be non-null before either
     * EventBus handler below runs.
     */
    SalePageListItem         cartState;
    TargetType               pageType;
    BasketView               basketView;
    View                     loadingView;
    Timer                    refreshTimer;
    Handler handler;
    ChildRefreshRunnable     timerRunnable;
    /**
     * Adapter position of the row being added to the cart, set before the SKU dialog opens and
     * used by the BasketSkuEvent handler.
     */
    int itemPosition;
    int                      promotionId;
    GridSpacingItemDecoration itemDecoration;
    boolean isShoppingCart;
    boolean initialized;
    ToolbarHost  host;

    public PromotionDetailFragment2() {
        subscriptions = new CompositeSubscription();
        items = new ArrayList<>();
        salePages = new ArrayList<>();
        // A Handler made with no arguments binds to the looper of the thread that constructs the
        // fragment; the timer task posts to it from the Timer's background thread.
        handler = new Handler();
        isShoppingCart = false;
        timerRunnable = new ChildRefreshRunnable(this);
        initialized = false;
    }

    /**
     * The keys written here are the ones onCreateView reads; a fragment built without these
     * arguments gets a null getArguments there.
     */
    public static Bundle createArguments(int promotionID, boolean isShoppingCartPage) {
        Bundle args = new Bundle();
        args.putBoolean("com.torlanix.promotedetail.isshoppingcart", isShoppingCartPage);
        args.putInt("com.torlanix.promotedetail.promotionid", promotionID);

        return args;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // host stays null when the activity does not implement ToolbarHost, and onResume then
        // fails while initialized is false.
        if (activity instanceof ToolbarHost) {
            host = (ToolbarHost) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmentex_promotion_detail, null);

        // A missing id falls back to 0.
        promotionId = getArguments().getInt("com.torlanix.promotedetail.promotionid", 0);

        if (AppConfig.getInstance().debugMode) {
            AppUtil.showMessageDialog(getActivity(), getString(R.string.promotion_debug30) + promotionId, "", true,
                    null);
        }

        isShoppingCart = getArguments().getBoolean("com.torlanix.promotedetail.isshoppingcart", false);
        loadingView = rootView.findViewById(R.id.promotion3_loading);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.promotion3_grid_view);

        basketView = (BasketView) rootView.findViewById(R.id.basket_view);

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        animator.setChangeDuration(300);
        recyclerView.setItemAnimator(animator);

        GridLayoutManager gridLayoutManager = new PredictiveGridLayoutManager(this,getContext(),2);
        basketView.setOnBasketItemClickListener(new BasketEventListener(this));

        // PromotionSpanSizeLookup decides per position whether a row takes one of the two spans or
        // the full width.
        gridLayoutManager.setSpanSizeLookup(new PromotionSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        loadingView.setVisibility(View.VISIBLE);

        itemDecoration = new GridSpacingItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);

        // Detail load, then flatMap through PromotionDetailMapper, then the subscriber. onStop
        // clears subscriptions, so a detail load still pending at that point is dropped and
        // restarted in onStart.
        subscriptions.add(detailSubscription = (TorlaNixApiClient.fetchPromotionDetailV2(this.promotionId)).flatMap(new PromotionDetailMapper(this)).subscribe(new PromotionDetailSubscriber3(this)));

        return rootView;
    }

    /**
     * Scans items in order, sets isExpanded to false on the first sale page row with this id, and
     * stops there.
     */
    int clearPendingItem(long salePageId) {
        for (int i = 0; i < items.size(); i++) {
            ListItem item = items.get(i);
            if (item instanceof SalePageListItem) {
                SalePageListItem salePageListItem = (SalePageListItem) item;
                if (salePageListItem.list.getSalePageId() == salePageId) {
                    salePageListItem.isExpanded = false;
                    return -1;
                }
            }
        }

        return -1;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reissues the detail load that onStop cut off, using the same mapper and subscriber chain
        // as onCreateView.
        if (detailFetchPending) {
            detailFetchPending = false;
            subscriptions.add(detailSubscription = (TorlaNixApiClient.fetchPromotionDetailV2(this.promotionId)).flatMap(new PromotionDetailMapper(this)).subscribe(new PromotionDetailSubscriber3(this)));
        }

        // A cancelled java.util.Timer cannot accept new tasks, so a fresh Timer is created on
        // every start.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        // First run after one second, then every second; RefreshTimerTask only posts timerRunnable
        // to handler, so the refresh itself runs on the handler's thread.
        refreshTimer.schedule(new RefreshTimerTask(this), 1000, 1000);

        // registerSticky also delivers the latest sticky event of each subscribed type right away,
        // so a cart event posted while stopped is handled on return.
        EventBus.getDefault().registerSticky(this);

        if (isAdded()) {
            ActionBarHelper.setCustomTitle(super.activity.getString(R.string.promotion2_title), super.activity);
        }

        // Analytics
        AnalyticsTracker.setScreenName2(getString(R.string.page_tag_promotion_detai));
        AnalyticsTracker.sendScreenView();
        AnalyticsTracker.trackEventCategory(getString(R.string.promotion_detail_fragment2_string_2), getString(R.string.promotion_detail_fragment2_string));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadingView.setVisibility(View.GONE);
        // Sets the toolbar level while the fragment has not been initialized.
        if (!initialized) {
            host.setToolbarLevel(NavigationLevel.LevelOne);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if(isShoppingCart) {
            menuModel.onUpdate(false, false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here pairs with registerSticky in onStart, so events are only handled
        // between start and stop.
        EventBus.getDefault().unregister(this);
        // clear() unsubscribes pending calls but keeps the CompositeSubscription usable, so it can
        // be reused after the next start; an unfinished detail load is re-issued then.
        detailFetchPending = detailSubscription != null && !detailSubscription.isUnsubscribed();
        subscriptions.clear();
        // Always non-null here, because onStart creates the timer.
        refreshTimer.cancel();

    }

    @Override
    public final ViewStateListener createMenuModel(Menu menu) {
        return new MenuWrapper(menu);
    }

    @Override
    public final NavigationLevel getNavigationLevel() {
        return NavigationLevel.DontChange;
    }

    /**
     * Returns the selected category's id for promotion sale pages, and 0 for Shop and any other
     * page type; selectedCategory must already be set by setupCategories when pageType is
     * PromotionSalePage.
     */
    final int getSelectedCategoryId() {
        int categoryId = 0;

        if (pageType == TargetType.PromotionSalePage) {
            categoryId = selectedCategory.getCategory().getCategoryId();
        } else if (pageType == TargetType.Shop) {
            categoryId = 0;
        }

        return categoryId;
    }

    void loadSalePages() {
        int categoryId = getSelectedCategoryId();
        // The number of entries in this array resource decides how many sale pages
        // SalePageListSubscriber gives a display index.
        int visibleCount = getContext().getResources().obtainTypedArray(R.array.promotion_detail_fragment2_array).length();
        // Requests the first 100 sale pages, starting at 0, for the current category.
        subscriptions.add(TorlaNixApiClient.fetchPromoteSalePageList(630, promotionId, categoryId, 0, 100)
                .subscribe(new SalePageListSubscriber(this, visibleCount)));
    }

    void setupCategories(PromotionV2Detail detail) {
        List<Category> categories = detail.getData().getCategory();
        ArrayList<CategoryItem3> categoryItems = new ArrayList<>();
        Category allCategory = new Category();
        // Each server category becomes a ParentCategoryItem, in server order.
        for (Category category : categories) {
            categoryItems.add(new ParentCategoryItem(category));
        }
        allCategory.setCount(detail.getData().getTotalSalePageCountForAllCategory());
        allCategory.setCategoryId(0);
        allCategory.setName(getString(R.string.promotion_detail_fragment2_string_3));

        // The "all" entry is placed first and selected by default
        selectedCategory = new ParentCategoryItem(allCategory);
        // With categories A and B, the list becomes all, A, B, where all has id 0 and the total
        // sale page count.
        categoryItems.add(0, selectedCategory);
        categoryAdapter = new CategoryDialogHolder(getContext(), categoryItems);
        CategoryDialogHolder holder = categoryAdapter;
        PromotionSelectionHandler listener = new PromotionSelectionHandler(this);
        ListPanel listAdapter = holder.categoryNavigator;
        // The handler goes on the navigator and on its inner adapter, so a row click reaches
        // PromotionSelectionHandler.
        listAdapter.itemListener = listener;
        listAdapter.adapter.itemClickListener = listAdapter.itemListener;
    }

    void showProgressBar() {
        loadingView.setVisibility(View.VISIBLE);
    }

    void hideProgressBar() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be cancelled; its only button runs FragmentFinishClickListener.
     */
    void showAlertDialog(String title) {
        new AlertDialog.Builder(getActivity()).setTitle(title).setCancelable(false)
                .setMessage(getString(R.string.promotion_adapter_handler_string))
                .setPositiveButton(getString(R.string.activity_detail_observer_string_2), new FragmentFinishClickListener(this)).show();
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread, so adapter updates are safe
     * here.
     */
    public void onEventMainThread(ShoppingCartRefreshEvent event) {
        cartState.isExpanded = true;
        itemAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(BasketSkuEvent event) {
        cartState.isExpanded = true;
        loadingView.setVisibility(View.GONE);
        int skuId = event.getSkuId();
        int qty = event.getQty();
        String skuPropertyName = event.getSkuPropertyName();
        // Adds the chosen SKU and quantity to the basket under cartState, then redraws only the
        // row recorded in itemPosition.
        basketView.addSalePage(cartState, promotionId, skuId, qty, skuPropertyName);
        itemAdapter.notifyItemChanged(itemPosition);

        AnalyticsTracker.trackEventCategory(getString(R.string.action_promotion), getString(R.string.analytic_promotion_label_add_to_cart));

    }
}
