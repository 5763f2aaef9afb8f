/*
 * Shows paged keyword search results for a shop in a RecyclerView, with filter and sort dropdowns,
 * keyword chips and a pull-to-refresh list. onCreate builds the SearchRequest from the fragment
 * arguments, and onCreateView wires the views and listeners. The SearchRequest is also handed to
 * the filter panel, so both build queries from the same params. onResume starts the first page
 * load of 40 plus the payment/shipping and category lookups, but only while the list is empty and
 * no filter is active. showSearchResult fills the first page and appendSearchResult adds later
 * ones. onLoadMore and onRefresh both go through loadPage, which needs a keyword.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.salepage.SalePageShortBySearch;
import com.torlanix.data.model.search.SalePageBySearch;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.apirequest.RecommendSalePageListValue;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * Implements LoadMoreListener because the EndlessScrollListener built in onActivityCreated is
 * given this fragment and can call onLoadMore on it.
 */
public class SearchResultFragment extends SwipeRefreshFragment implements EndlessScrollListener.LoadMoreListener {

    DecoratableRecyclerView recyclerView;

    /**
     * 可清單、可animate的Category adapter
     */
    SalePageCategoryAdapter adapter;
    /**
     * Assigned only in onActivityCreated, and onRefresh calls reset() on it, so refreshes rely on
     * that step having run.
     */
    private EndlessScrollListener scrollHelper;

    FlowLayout keywordLayout;
    View keywordContainer;

    /**
     * 清單模式
     */
    Level2 listMode;

    /**
     * 顯示主要內容(商品清單)
     */
    View contentView;

    /**
     * 快速分頁列
     */
    LinearLayout tabBar;

    Button leftButton;
    Button rightButton;

    /**
     * 開啟過濾器的面板(含分類、標籤)
     */
    SearchDropdownLayout filterPanel;

    /**
     * 商品排序內容
     */
    SearchDropdownLayout orderFilter;

    /**
     * 商品清單golden layout
     */
    RelativeLayout resultLayout;

    /**
     * 清單搜尋loading圓圈
     */
    ProgressBar progressBar;

    /**
     * 分頁排序全部清單
     */
    RadioBannerView radioBanner;

    /**
     * 提供搜尋的網路request指令
     */
    SearchRequest searchHelper;

    EmptyStateView emptyView;

    /**
     * Replaced with a fresh instance on every switchListMode call; showSearchResult sets
     * includeEdge on whichever instance is current at that moment.
     */
    GridSpacingDecoration4 itemDecoration;

    /**
     * showContentIfReady reveals contentView only when dataLoaded, viewReady and listReady are all
     * true.
     */
    boolean dataLoaded = false;
    boolean viewReady = false;
    boolean listReady = false;
    boolean moreLoaded = false;
    /**
     * Lets the price range from the first response that carries one reach the filter panel once;
     * later pages and refreshes do not overwrite it.
     */
    boolean priceRangeSet = false;

    /**
     * Each listener holds this fragment, and toggleListener is shared by both dropdowns in
     * onCreateView.
     */
    private LevelSelectListener toggleListener = new LevelSelectListener(this);
    private RefreshStyleUpdater filterSubmitListener = new RefreshStyleUpdater(this);
    private SortChangeListener orderClickListener = new SortChangeListener(this);
    CopyTextOnClickListener keywordClickListener = new CopyTextOnClickListener(this);

    /**
     * 依清單模式切換 item decoration、欄數與 adapter 顯示方式
     */
    void switchListMode(int mode) {
        // Removing the current decoration first keeps decorations from stacking up when the mode
        // is switched several times.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.invalidateItemDecorations();
        // Mode 0 and mode 2 both use one column per row, and mode 1 uses two. The mode number is
        // also copied into the decoration's viewType and the adapter's defaultViewType.
        if (mode == 0) {
            itemDecoration = new GridSpacingDecoration4();
            // 56dp becomes pixels through the display density, for example 112 px at density 2.0,
            // rounded to the nearest int.
            itemDecoration.topSpacing = Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 56, ShopApplication.getAppResources().getDisplayMetrics()));
            itemDecoration.layoutType = mode;
            itemDecoration.spacing = (int) ShopApplication.getAppResources().getDimension(R.dimen.sale_page_skuview_dimen);
            itemDecoration.includeEdge = true;
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setViewSpan(1);
            adapter.defaultViewType = 0;
            // The chosen Level2 value matters later, because its ordinal picks which radioBanner
            // child is checked.
            listMode = Level2.b;
        } else if (mode == 1) {
            itemDecoration = new GridSpacingDecoration4();
            itemDecoration.topSpacing = Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 56, ShopApplication.getAppResources().getDisplayMetrics()));
            itemDecoration.layoutType = mode;
            itemDecoration.spacing = (int) ShopApplication.getAppResources().getDimension(R.dimen.sale_page_skuview_dimen);
            itemDecoration.includeEdge = true;
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setViewSpan(2);
            adapter.defaultViewType = 1;
            listMode = Level2.s;
        } else {
            itemDecoration = new GridSpacingDecoration4();
            itemDecoration.topSpacing = Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 56, ShopApplication.getAppResources().getDisplayMetrics()));
            itemDecoration.layoutType = mode;
            itemDecoration.spacing = (int) ShopApplication.getAppResources().getDimension(R.dimen.sale_page_skuview_dimen);
            itemDecoration.includeEdge = true;
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setViewSpan(1);
            adapter.defaultViewType = 2;
            listMode = Level2.l;
        }
        // A full refresh is needed because every row's layout depends on defaultViewType.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets listReady to true whatever the argument is, and always returns true.
     */
    boolean setListReady(boolean ready) {
        listReady = true;
        return true;
    }

    /**
     * Any one of the three flags still false leaves contentView hidden.
     */
    void showContentIfReady() {
        if (listReady && dataLoaded && viewReady) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 顯示第一頁的搜尋結果；沒有結果時改為顯示空畫面
     */
    void showSearchResult(ShopSalePageBySearch result) {
        // The server's threshold and a cleared isResearch stay in params, so later loadPage calls
        // for more pages send them.
        searchHelper.params.scoreThreshold = result.Data.CurrentScoreThreshold;
        searchHelper.params.isResearch = false;
        SalePageBySearch data = result.Data;
        ArrayList<SalePageShortBySearch> items = data.SalePageList;
        resultLayout.setVisibility(View.VISIBLE);
        if (items != null && !items.isEmpty()) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            // A count row holding TotalSize goes in at index 0; onLoadMore subtracts it when
            // working out the next start index.
            ArrayList<SalePageShort> salePages = toSalePageShorts(items);
            SalePageCategoryAdapter.CountSalePageShort countItem = new SalePageCategoryAdapter.CountSalePageShort();
            countItem.count = result.Data.TotalSize;
            salePages.add(0, countItem);
            recyclerView.setHasHeaderPicture(true);
            itemDecoration.includeEdge = true;
            // addAll appends to whatever items the adapter already has; onRefresh clears the list
            // before it reloads.
            adapter.items.addAll(salePages);
            adapter.notifyDataSetChanged();
            keywordContainer.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            CharSequence text;
            // An empty page while items are still shown only toasts; an empty list with nothing
            // shown also fetches 12 recommendations and swaps in the empty view.
            if (adapter.getItemCount() > 0) {
                text = getText(R.string.search_result_fragment_string_2);
            } else {
                // The same request shape as BaseRecommendFragment: shop 630, newest first, and no
                // category filter; only the first 12 items are asked for.
                RecommendSalePageListValue value = new RecommendSalePageListValue();
                value.shopId = 630;
                value.orderby = "Newest";
                value.startIndex = 0;
                value.maxCount = 12;
                value.cidList = new ArrayList<>();
                addSubscription(TorlaNixApiClient.fetchRecommendSalePageList(value)
                        .subscribe(new RecommendSalePageSubscriber(this)));
                emptyView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                text = getText(R.string.search_result_fragment_string);
            }
            Toast.makeText(getActivity().getApplicationContext(), text, Toast.LENGTH_LONG).show();
        }
        // listMode.ordinal() is used as a child index, so each Level2 constant needs a matching
        // radioBanner child.
        radioBanner.check(radioBanner.getChildAt(listMode.ordinal()).getId());
        // Guarded by priceRangeSet so the range is pushed only once per fragment.
        if (!priceRangeSet && data.PriceRange != null) {
            priceRangeSet = true;
            ((SearchFilterView) filterPanel.contentView).setPriceRange(data.PriceRange);
        }
    }

    void showKeywords(ArrayList<String> keywords) {
        // Old chips are removed on every call, so the chips always match the latest list; an empty
        // list just hides the container.
        keywordLayout.removeAllViews();
        if (keywords.isEmpty()) {
            keywordContainer.setVisibility(View.GONE);
            return;
        }
        keywordContainer.setVisibility(View.VISIBLE);
        // The same LayoutParams instance is given to every chip created in the loop.
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int textColor = Color.parseColor("#666666");
        for (String keyword : keywords) {
            TextView view = new TextView(getContext());
            view.setText(keyword);
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.keyword_view_holder_drawable);
            view.setTextColor(textColor);
            view.setTextSize(13.0F);
            // Every chip shares keywordClickListener and is limited to one line, cut off with an
            // ellipsis at the end.
            view.setOnClickListener(keywordClickListener);
            view.setSingleLine();
            view.setEllipsize(TextUtils.TruncateAt.END);
            keywordLayout.addView(view);
        }
    }

    boolean setDataLoaded(boolean loaded) {
        dataLoaded = true;
        return true;
    }

    boolean setViewReady(boolean ready) {
        viewReady = true;
        return true;
    }

    /**
     * Both dropdowns are dismissed, and each callback is passed the same index.
     */
    void closeDropdowns(int index) {
        filterPanel.dismiss(new FilterPanelCloseCallback(this, index));
        orderFilter.dismiss(new OrderFilterCloseCallback(this, index));
    }

    /**
     * 將下一頁的搜尋結果加到清單尾端
     */
    void appendSearchResult(ShopSalePageBySearch result) {
        // Unlike the first page, no count row is added here; an empty page toasts only when items
        // are already shown, otherwise it does nothing.
        ArrayList<SalePageShortBySearch> items = result.Data.SalePageList;
        if (items != null && !items.isEmpty()) {
            ArrayList<SalePageShort> salePages = toSalePageShorts(items);
            adapter.items.addAll(salePages);
            adapter.notifyDataSetChanged();
            return;
        }
        if (adapter.getItemCount() > 0) {
            CharSequence text = getText(R.string.search_result_fragment_string_2);
            Toast.makeText(getActivity().getApplicationContext(), text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets moreLoaded to true whatever the argument is, and always returns true.
     */
    boolean setMoreLoaded(boolean loaded) {
        moreLoaded = true;
        return true;
    }

    /**
     * 建立搜尋商品畫面，並提供搜尋關鍵字。
     *
     * @param searchWord 搜尋關鍵字
     * @param shopScope 分類類型
     * @return 搜尋商品畫面
     */
    public static final SearchResultFragment newInstance(String searchWord, ShopScope shopScope, int shopId) {

        // The bundle starts in Level2.s list mode with no category (-1), a null orderBy, history
        // mode off, and a shopId fixed at 630.
        Level2 listMode = Level2.s;

        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();

        args.putBoolean("com.torlanix.extra.historyMode", false);
        args.putString("com.torlanix.extra.searchWord", searchWord);
        args.putInt("com.torlanix.extra.categoryId", -1);
        args.putSerializable("com.torlanix.extra.categoryType", shopScope);
        args.putSerializable("com.torlanix.extra.listMode", listMode);
        args.putSerializable("com.torlanix.extra.orderBy", null);
        args.putInt("com.torlanix.extra.shopId", 630);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // ADJUST_PAN makes the window pan, not resize, when the soft keyboard opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        String searchWord = getArguments().getString("com.torlanix.extra.searchWord");
        // Falls back to 630 when the argument is missing.
        int shopId = getArguments().getInt("com.torlanix.extra.shopId", 630);

        // A missing or null listMode falls back to Level2.s, so listMode is non-null after
        // onCreate.
        listMode = (Level2) getArguments().getSerializable("com.torlanix.extra.listMode");
        if(listMode == null) {
            listMode = Level2.s;
        }

        // This first decoration only gets its 56dp top spacing here; switchListMode later replaces
        // it with a fully configured one.
        itemDecoration = new GridSpacingDecoration4();
        itemDecoration.topSpacing = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                56,
                ShopApplication.getAppResources().getDisplayMetrics()));

        // Default sort is SortType.c, the same value that onCreateView shows on rightButton and
        // pre-checks in the sort list.
        searchHelper = new SearchRequest();
        searchHelper.params.shopId = shopId;
        searchHelper.params.keyword = searchWord;
        searchHelper.params.orderBy = SortType.c;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.search_result_fragment, container, false);

        contentView = view.findViewById(R.id.content_view);
        // Kept invisible until showContentIfReady sees all three ready flags.
        contentView.setVisibility(View.INVISIBLE);

        emptyView = (EmptyStateView) view.findViewById(R.id.empty_state_view);

        resultLayout = (RelativeLayout) view.findViewById(R.id.result_layout);

        radioBanner = (RadioBannerView) view.findViewById(R.id.rb_salepage_sort);
        radioBanner.setRadioBannerOnClickListener(new RadioBannerClickListener(this));

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        recyclerView = (DecoratableRecyclerView) view.findViewById(R.id.grid_view);

        // Starts as a 2-column grid; switchListMode later sets the span per mode.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        adapter = new SalePageCategoryAdapter();
        adapter.listener = new SalePageItemCallback(this);

        recyclerView.setAdapter(adapter);

        // Setup PullToRefresh.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        // The 70dp offset is set here because the call below goes straight to
        // super.setupSwipeRefresh, skipping this class's override, which sets the same offset.
        swipeRefreshLayout.setProgressViewOffset(false, 0, Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 70, ShopApplication.getAppResources().getDisplayMetrics())));

        super.setupSwipeRefresh();

        tabBar = (LinearLayout) view.findViewById(R.id.sort_group);
        recyclerView.setTabBar(tabBar);

        View quickTabBar = view.findViewById(R.id.quick_tab_bar);
        // The quick tab bar is hidden in this screen.
        quickTabBar.setVisibility(View.GONE);

        keywordContainer = view.findViewById(R.id.container_keyword_frame);
        keywordLayout = (FlowLayout) view.findViewById(R.id.container_keyword);

        leftButton = (Button) view.findViewById(R.id.left_button);
        rightButton = (Button) view.findViewById(R.id.right_button);

        filterPanel = (SearchDropdownLayout) view.findViewById(R.id.attr_filter_layout);
        orderFilter = (SearchDropdownLayout) view.findViewById(R.id.sort_filter_layout);
        // Both dropdowns report toggles to one listener.
        filterPanel.setToggleListener(toggleListener);
        orderFilter.setToggleListener(toggleListener);

        tabBar.getViewTreeObserver().addOnPreDrawListener(new OffsetPreDrawListener(this));

        leftButton.setOnClickListener(new FilterButtonClickListener(this));

        // Shows the label of the default sort chosen in onCreate.
        rightButton.setText(ShopApplication.getInstance().getString(SortType.c.labelResId));
        rightButton.setOnClickListener(new ToggleClickListener4(this));

        ((SearchFilterView) filterPanel.contentView).setSearchQueryHelper(searchHelper);
        ((SearchFilterView) filterPanel.contentView).setSearchFilterSubmitListener(filterSubmitListener);

        ((SortOptionView) orderFilter.contentView).setView(getContext(), 1, false);
        ((SortOptionView) orderFilter.contentView).setOrderListItemClickListener(orderClickListener);
        ((SortOptionView) orderFilter.contentView).setDefaultCheck(SortType.c.label, 1);


        // The tab bar is marked LevelOne, while the fragment itself reports LevelZero from
        // getNavigationLevel.
        NavigationLevel.setLevel(tabBar, NavigationLevel.LevelOne);

        return view;
    }

    @Override
    public final void setupSwipeRefresh() {
        // Applies the 70dp progress offset before the base class setup, matching what onCreateView
        // does.
        swipeRefreshLayout.setProgressViewOffset(false, 0, Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 70, ShopApplication.getAppResources().getDisplayMetrics())));

        super.setupSwipeRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (listMode != null) {
            // Re-checks the banner button for the current mode each time the fragment starts.
            radioBanner.check(radioBanner.getChildAt(listMode.ordinal()).getId());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set text to ActionBar
        String title = (searchHelper.params.keyword != null) ? (getString(R.string.search_result) + searchHelper.params.keyword) : "";
        // A null keyword gives an empty title; the title is set only while the fragment is added.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(title, activity);
        }

        // SpacingHelper is given tabBar and the end offset dimension, and is passed into the
        // EndlessScrollListener.
        SpacingHelper scrollListener = new SpacingHelper(tabBar, ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.swipe_refresh_layout_offset_end), 0);

        scrollHelper = new EndlessScrollListener(this, scrollListener);
        // Scroll events reach scrollHelper through ForwardingScrollListener.
        recyclerView.setOnScrollListener(new ForwardingScrollListener(scrollHelper));
    }

    @Override
    public void onResume() {
        super.onResume();

        // A list that already has items, or an active filter, skips the initial load, so coming
        // back to a filled screen does not search again.
        if (adapter.getItemCount() == 0 && !searchHelper.hasActiveFilters()) {

            progressBar.setVisibility(View.VISIBLE);

            // The first search uses threshold 0.8 with isResearch on; showSearchResult then
            // replaces the threshold with the server's value and turns isResearch off.
            searchHelper.params.scoreThreshold = 0.8;
            searchHelper.params.isResearch = true;

            // 提供分頁資訊，開始搜尋
            loadPage(0, 40, false);

            // Payment and shipping types are fetched for shop 630, whatever shopId the params
            // hold.
            addSubscription(TorlaNixApiClient.fetchShopPayTypeAndShippingTypeList(630, "f")
                    .subscribe(new PayTypeSubscriber(this)));

            // 提供篩選搜尋關鍵字與分類，開始搜尋
            addSubscription(TorlaNixApiClient.fetchShopCategoryListBySearch(
                    searchHelper.params.shopId,
                    searchHelper.params.keyword,
                    searchHelper.params.minPrice,
                    searchHelper.params.maxPrice,
                    searchHelper.params.payTypes.isEmpty() ? "" : TextUtils.join(", ", searchHelper.params.payTypes),
                    searchHelper.params.shippingTypes.isEmpty() ? "" : TextUtils.join(", ", searchHelper.params.shippingTypes),
                    searchHelper.params.scoreThreshold,
                    searchHelper.params.isResearch)
                    .subscribe(new ShopCategorySearchSubscriber(this)));
        }

        // Rebinds all rows on every resume, whether or not a load started.
        adapter.notifyDataSetChanged();
    }

    /**
     * 搜尋關鍵字與篩選項目，並回傳商品資訊
     * @param pageStartIndex 取得資料的起始位置
     * @param pageSize 每頁資料容納個數（實際固定為 40）
     * @param hasNextPage 是否為載入下一頁
     */
    private void loadPage(int pageStartIndex, int pageSize, boolean hasNextPage) {

        // 強制必須有關鍵字才搜尋
        if(searchHelper.params.keyword != null) {

            // startIndex is stored in params before the request so the values sent match the
            // values kept.
            searchHelper.params.startIndex = pageStartIndex;
            searchHelper.params.maxCount = 40;

            // 提供分頁資訊，開始搜尋
            addSubscription(TorlaNixApiClient.fetchShopSalePageBySearch(
                    searchHelper.params.shopId,
                    searchHelper.params.keyword,
                    searchHelper.params.orderBy.label,
                    searchHelper.params.startIndex,
                    searchHelper.params.maxCount,
                    false,
                    searchHelper.params.shopCategoryId,
                    searchHelper.params.minPrice,
                    searchHelper.params.maxPrice,
                    searchHelper.params.payTypes.isEmpty() ? "" : TextUtils.join(", ", searchHelper.params.payTypes),
                    searchHelper.params.shippingTypes.isEmpty() ? "" : TextUtils.join(", ", searchHelper.params.shippingTypes),
                    searchHelper.params.scoreThreshold,
                    searchHelper.params.isResearch)
                    .subscribe(new SearchResultSubscriber(this, hasNextPage)));
        }
    }

    /**
     * Builds a new SalePageShort for each search item by copying fields one by one, with Id mapped
     * to SalePageId; an empty input gives an empty list.
     */
    static ArrayList<SalePageShort> toSalePageShorts(ArrayList<SalePageShortBySearch> newItems) {

        ArrayList<SalePageShort> list = new ArrayList<>();

        for(SalePageShortBySearch item : newItems) {

            SalePageShort sps = new SalePageShort();

            sps.ShopId = item.ShopId;
            sps.SalePageId = item.Id;
            sps.Title = item.Title;
            sps.SubTitle = item.SubTitle;
            sps.Price = item.Price;
            sps.IsFav = item.IsFav;
            sps.SellingStartDateTime = item.SellingStartDateTime;
            sps.Sort = item.Sort;
            sps.PV = item.PV;
            sps.PicUrl = item.PicUrl;
            sps.PicList = item.PicList;
            sps.SuggestPrice = item.SuggestPrice;
            sps.ImageCount = item.ImageCount;
            sps.IsFreeFee = item.IsFreeFee;
            sps.IsHasStoreDelivery = item.IsHasStoreDelivery;
            sps.IsInstallment = item.IsInstallment;
            sps.Tags = item.Tags;
            sps.IsSoldOut = item.IsSoldOut;

            list.add(sps);
        }

        return list;
    }

    @Override
    public void onRefresh() {

        // refresh 前，確定所有資料都沒有顯示
        emptyView.setVisibility(View.GONE);
        keywordContainer.setVisibility(View.GONE);
        // Clearing the items also drops the count row, so the next first page starts from an empty
        // adapter.
        adapter.items.clear();
        adapter.notifyDataSetChanged();

        // Resets the endless scroll state so paging starts over with the new list.
        scrollHelper.reset();

        loadPage(0, 40, false);
    }

    @Override
    public final void onLoadMore() {

        // Skips the count or header row when it is first, for example 41 rows with a count row
        // gives a next start of 40; items.get(0) needs a non-empty list.
        int nextIndex = adapter.getItemCount() - (
                (!(adapter.items.get(0) instanceof SalePageCategoryAdapter.HeadSalePageShort)
                && !(adapter.items.get(0) instanceof SalePageCategoryAdapter.CountSalePageShort)) ? 0 : 1);

        // Passing true marks this request as a later page, not the first.
        loadPage(nextIndex, 40, true);
    }

    @Override
    public final ViewStateListener createMenuModel(Menu menu) {

        // The options menu is wrapped in a MenuWrapper, which is returned as the menu model.
        return new MenuWrapper(menu);
    }

    @Override
    public final NavigationLevel getNavigationLevel() {

        // The fragment reports LevelZero, even though its tab bar is marked LevelOne in
        // onCreateView.
        return NavigationLevel.LevelZero;
    }
}
