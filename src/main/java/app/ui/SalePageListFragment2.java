/*
 * Shows the sale pages of one shop category in a two-column grid, with a category ad head picture,
 * sort options, a list-mode radio bar and a promotion header. onCreate reads the launch arguments,
 * and onCreateView wires the views. onActivityCreated picks the header scroll behaviour, depending
 * on whether the fragment has a parent. When the list is empty, onResume starts the ad, promotion
 * and category fetches, and refreshCategoryState then decides whether the category is a leaf and
 * loads the first page. Subscribers feed results back through the static helpers at the bottom.
 * Paging, pull-to-refresh and a sort change all go through loadSalePages, and EventBus events are
 * received only between onStart and onStop.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.category.SalePageListData;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.SalePageHeadClickEvent;
import com.torlanix.event.SalePageToggleEvent;
import com.torlanix.event.ShowCategoryTreeEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import rx.Observable;

/**
 * Implements LoadMoreListener so that the endless scroll listener attached in onActivityCreated
 * can call onLoadMore on this fragment.
 */
public class SalePageListFragment2 extends SwipeRefreshFragment implements EndlessScrollListener.LoadMoreListener {

    /**
     * Builds the argument bundle that onCreate and onCreateView read back. listMode and orderBy
     * may be null, meaning no preset mode and no sort. No shop id entry is put, so onCreate uses
     * its default of 630.
     */
    public static final SalePageListFragment2 newInstance(int categoryId, ShopScope shopCategoryType, Level2 listMode, SalePageSortType orderBy) {
        SalePageListFragment2 f = new SalePageListFragment2();
        Bundle args = new Bundle();
        args.putBoolean("com.torlanix.extra.historyMode", false);
        args.putInt("com.torlanix.extra.categoryId", categoryId);
        args.putSerializable("com.torlanix.extra.categoryType", shopCategoryType);
        args.putSerializable("com.torlanix.extra.listMode", listMode);
        args.putSerializable("com.torlanix.extra.orderBy", orderBy);
        f.setArguments(args);
        return f;
    }

    /**
     * Category entry point with neither a preset list mode nor a sort.
     */
    public static final SalePageListFragment2 newInstanceForCategory(int categoryId, ShopScope shopCategoryType) {
        return newInstance(categoryId, shopCategoryType, null, null);
    }

    int categoryId;
    /**
     * Replaced in onCreate by the category type argument.
     */
    private ShopScope categoryType = ShopScope.Shop;
    private int shopId;
    Level2 listMode;
    SalePageSortType orderBy = null;
    /**
     * Remembers the last applied toggle event's choice, so that onActivityCreated can show or hide
     * the toggle on a freshly created action bar view.
     */
    private boolean shouldToggleVisible = false;
    /**
     * Lets only the first toggle event per view take effect; onDestroyView resets it.
     */
    private boolean isToggleHandled = false;
    /**
     * Saved in onSaveInstanceState and read back in onViewStateRestored, so it survives
     * recreation.
     */
    boolean isGaTracked = false;
    PromotionBannerView headerView;
    EmptyStateView emptyView;
    private boolean isRootFragment;
    ExpandableMenuState topBarController;
    RelativeLayout categoryTreeLayout;
    RadioBannerView listModeRadioGroup;
    ProgressBar progressBar;
    SearchDropdownLayout scrollOffsetView;
    DecoratableRecyclerView salePageRecyclerView;
    SalePageCategoryAdapter adapter;
    BaseScrollListener headerScrollHelper;
    RecyclerView.ItemDecoration itemDecoration;
    ItemDecorationHelper layoutHelper = new ItemDecorationHelper();
    private Button orderByButton;
    TextView categoryNameText;
    RelativeLayout emptyLayout;
    /**
     * Stays -1 until measured; updateScrollOffset applies the offset only once both this and
     * spacingOffset are no longer -1.
     */
    int headerOffset = -1;
    LinearLayout headerContainer;
    int spacingOffset = -1;
    Activity hostActivity;

    /**
     * Recomputed in refreshCategoryState and sent with every page request.
     */
    private boolean isLeafCategory = true;
    private SalePageCategoryTracker pageModel;
    /**
     * Created once per fragment and attached again to the sort option view on each
     * refreshCategoryState.
     */
    private SortItemClickListener sortItemClickListener = new SortItemClickListener(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryType = (ShopScope) getArguments().getSerializable("com.torlanix.extra.categoryType");
        categoryId = getArguments().getInt("com.torlanix.extra.categoryId");
        AppConfig appConfig = AppConfig.getInstance();
        FragmentActivity activity = getActivity();
        // The message is built every time but shown only when the app config is in debug mode.
        String message = getString(R.string.salepage_list_fragment_category_id) + categoryId;
        if (appConfig.debugMode) {
            AppUtil.showMessageDialog(activity, message, "", true, null);
        }
        // Falls back to 630 when the arguments carry no shop id. A non-zero value such as 630
        // makes a root fragment show an options menu in onActivityCreated.
        shopId = getArguments().getInt("com.torlanix.extra.shopId", 630);
        listMode = (Level2) getArguments().getSerializable("com.torlanix.extra.listMode");
        // Handed to the header controller's bind when a toggle event asks for the toggle to be
        // visible.
        pageModel = new SalePageCategoryTracker();
        topBarController = new ExpandableMenuState();
        // addHeadSalePage sets this decoration's includeEdge flag once a head picture arrives.
        itemDecoration = new GridSpacingDecoration4();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_salepage_list_2, container, false);

        emptyView = (EmptyStateView) contentView.findViewById(R.id.empty_view);
        emptyView.setOnEmptyBtnClickListener(new ButtonClickListener(this));
        emptyLayout = (RelativeLayout) contentView.findViewById(R.id.sectionHeaderlayout);

        ImageView imageView = (ImageView) contentView.findViewById(R.id.back_icon);
        ShopApplication.getAppResources();
        TintHelper.tintImageView(imageView, -1, -1);
        listModeRadioGroup = (RadioBannerView) contentView.findViewById(R.id.list_mode_radio_group);

        listModeRadioGroup.setRadioBannerOnClickListener(new TabSelectionListener(this));

        progressBar = (ProgressBar) contentView.findViewById(R.id.progress_bar);
        salePageRecyclerView = (DecoratableRecyclerView) contentView.findViewById(R.id
                .list_recycler_view);
        // Two sale pages per row.
        salePageRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new SalePageCategoryAdapter();
        adapter.listener = new SalePageClickListener6(this);
        salePageRecyclerView.setAdapter(adapter);
        swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefresh();

        headerContainer = (LinearLayout) contentView.findViewById(R.id.salepage_header_container);
        headerView = (PromotionBannerView) contentView.findViewById(R.id.fragment__salepage_list__promotion_holder);
        // The header controller's content, panel and drawer views are set here, and onDestroyView
        // nulls them all again.
        topBarController.content = contentView.findViewById(R.id.sectionHeaderlayout);
        topBarController.panel = headerView;
        ExpandableMenuState headerHelper = topBarController;
        headerHelper.drawer = (ToggleRelativeLayout) contentView.findViewById(R.id.arrow_button);
        headerHelper.drawer.setOnTouchListener(new ExpandToggleTouchListener(headerHelper));
        categoryNameText = (TextView) contentView.findViewById(R.id.category_name_txt);
        categoryTreeLayout = (RelativeLayout) contentView.findViewById(R.id.category_tree_layout);
        categoryTreeLayout.setOnClickListener(new ToolbarClickListener(this));

        // The container is found only to be hidden, so this screen never shows it.
        View instagramContainer = contentView.findViewById(R.id.instagram_container);

        instagramContainer.setVisibility(View.GONE);

        orderByButton = (Button) contentView.findViewById(R.id.sort_txt);

        scrollOffsetView = (SearchDropdownLayout) contentView.findViewById(R.id.search_dropdown_view_container);

        // These pre-draw listeners hold this fragment and run once the two views are laid out,
        // before they are drawn.
        headerContainer.getViewTreeObserver().addOnPreDrawListener(new LayoutPreDrawListener(this));
        categoryTreeLayout.getViewTreeObserver().addOnPreDrawListener(new HeightPreDrawListener(this));

        // A preset sort sets orderBy and the button label; setting the label also logs a sort
        // analytics event. With no preset sort, the button keeps its layout text and page requests
        // send an empty sort string.
        SalePageSortType sortType = (SalePageSortType) getArguments().getSerializable("com.torlanix.extra.orderBy");
        if (null != sortType) {
            orderBy = sortType;
            setOrderByLabel(sortType);
        } else {
            orderBy = null;
        }
        orderByButton.setOnClickListener(new ResetClickListener2(this));
        return contentView;
    }

    /**
     * Puts the sort's label text on the button and logs an analytics event whose action is the
     * sort-selection prefix plus that same label. This means the preset sort applied in
     * onCreateView is logged as a selection too.
     */
    private void setOrderByLabel(SalePageSortType orderBy) {
        orderByButton.setText(ShopApplication.getInstance().getString(orderBy.labelResId));
        AnalyticsTracker.trackUserEvent(
                getString(R.string.category_condition_data_eventcategory),
                getString(R.string.category_condition_data_eventlabel),
                getString(R.string.category_condition_data_eventaction_sort_selection) +
                        ShopApplication.getInstance().getString(orderBy.labelResId));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listMode != null) {
            // Radio children must be in the same order as the Level2 constants, because the
            // ordinal picks the child.
            listModeRadioGroup.check(listModeRadioGroup.getChildAt(listMode.ordinal()).getId());
        }
        getParentFragment();
        // Registration covers the three onEventMainThread handlers below, and onStop pairs it with
        // unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Resources res = ShopApplication.getAppResources();
        int salepageHeaderContainerPaddingSize = res.getDimensionPixelSize(R.dimen
                .salepagelistfragment_salepage_header_container_height);

        // With no parent fragment, this fragment is the root: it builds its own action bar title,
        // keeps the category tree bar and gets a sliding two-part header. As a child, the tree bar
        // is hidden and only the header container scrolls.
        if (getParentFragment() == null) {
            isRootFragment = true;
            if (shopId != 0) {
                setHasOptionsMenu(true);
            }

            ExpandableMenuState headerHelper = topBarController;
            ShopApplication.getAppResources();
            View thisView = headerHelper.createView(R.layout.view_actionbar_title, R.id.actionBar);
            // Re-applies the last toggle choice to the action bar view that was just created.
            if (shouldToggleVisible) {
                topBarController.checkBox.setVisibility(View.VISIBLE);
                topBarController.setBadgesVisibility(View.VISIBLE);
            } else {
                topBarController.checkBox.setVisibility(View.GONE);
                topBarController.setBadgesVisibility(View.GONE);
            }
            TextView title = (TextView) thisView.findViewById(R.id.actionbar_title);
            ShopApplication.getAppResources();
            title.setTextColor(-1);
            title.setText("商品分類");
            if (isAdded()) {
                ActionBarHelper.setCustomView2(thisView, activity);
            }

            isGaTracked = true;
            int headerHeight = ShopApplication.getAppResources().getDimensionPixelSize
                    (R.dimen.salepage_list_fragment_menu_height);

            // 3dp converted to pixels and rounded; for example, at density 2.0 this gives 6 px.
            int blurHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
            headerScrollHelper = new HeaderSlideScrollListener(
                    categoryTreeLayout,
                    salepageHeaderContainerPaddingSize,
                    headerContainer,
                    headerHeight,
                    blurHeight);
        } else {
            categoryTreeLayout.setVisibility(View.GONE);
            int headerHeight = ShopApplication.getAppResources().getDimensionPixelSize
                    (R.dimen.salepage_list_fragment_menu_height);
            headerScrollHelper = new HeaderScrollListener(headerContainer, headerHeight, 0);
        }

        // Only the root fragment puts its two header views at navigation level one.
        if (getParentFragment() == null) {
            NavigationLevel.setLevel(headerContainer, NavigationLevel.LevelOne);
            NavigationLevel.setLevel(categoryTreeLayout, NavigationLevel.LevelOne);
        }

        // The endless scroll listener is given this fragment as its load-more target and the
        // header helper chosen above, and a forwarding listener wraps it.
        salePageRecyclerView.setOnScrollListener(new ForwardingScrollListener(new EndlessScrollListener(
                this,
                headerScrollHelper)));
    }

    /**
     * Creates the shared category holder if needed and looks the current id up in its list. A
     * match gives leaf status when the category is not a parent; no match counts as a leaf; id 0
     * counts as not a leaf. For example, id 12 found with isParent true gives false. The sort
     * option view is then rebuilt for that leaf state, and the first page is loaded.
     */
    final void refreshCategoryState() {
        boolean atLeaf;
        if (CategoryListHolder.instance == null)
            CategoryListHolder.instance = new CategoryListHolder();
        CategoryListHolder holder = CategoryListHolder.instance;
        int id = categoryId;
        if (id != 0) {
            // A category missing from the list is treated as a leaf.
            atLeaf = true;
            for (Category category : holder.categories) {
                if (category.getCategoryId() == id) {
                    atLeaf = !category.isParent();
                    break;
                }
            }
        } else {
            atLeaf = false;
        }
        // The same flag shapes the sort options below and is sent with every later page request.
        isLeafCategory = atLeaf;
        ((SortOptionView) scrollOffsetView.contentView).setView(
                this.getContext(),
                0,
                this.isLeafCategory);

        ((SortOptionView) scrollOffsetView.contentView).setOrderListItemClickListener(
                sortItemClickListener);
        // Always restarts at index 0, so it is meant for an empty adapter.
        loadSalePages(0, 40, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading starts only when the adapter holds nothing, so returning to a filled list keeps
        // its items. onDestroyView clears the adapter, which makes a recreated view reload.
        if (adapter.getItemCount() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            loadCategoryAd();
            addSubscription(TorlaNixApiClient
                    .fetchPromotionList(630, categoryId)
                    .subscribe(new PromotionSubscriber(this)));
            if (CategoryListHolder.instance == null)
                CategoryListHolder.instance = new CategoryListHolder();
            // With no cached categories, one fetch gets two subscribers: one fills the shared
            // holder, and the other holds this fragment. With cached categories, the leaf check
            // and first page load run right away.
            if (CategoryListHolder.instance.categories.size() == 0) {
                if (CategoryListHolder.instance == null)
                    CategoryListHolder.instance = new CategoryListHolder();
                CategoryListHolder holder = CategoryListHolder.instance;
                Observable<ShopCategoryList> shopCategoryListObservable =
                        TorlaNixApiClient.fetchShopCategoryList(630);
                shopCategoryListObservable.subscribe(new ShopCategoryListSubscriber(holder));
                shopCategoryListObservable.subscribe(new CallbackSubscriber(this));
            } else {
                refreshCategoryState();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final NavigationLevel getNavigationLevel() {
        // A root fragment reports LevelZero; a child leaves the level unchanged.
        return getParentFragment() == null
                ? NavigationLevel.LevelZero
                : NavigationLevel.DontChange;
    }

    /**
     * Fetches the category ad layout only for positive ids; the key is the prefix plus the id, so
     * id 12 gives "SpCatAd_ShopCategory_12". ListSubscriber receives the result.
     */
    final void loadCategoryAd() {
        if (categoryId > 0) {
            addSubscription(TorlaNixApiClient.fetchLayoutTemplateData(630, "SpCatAd_ShopCategory_"
                    + categoryId).subscribe(new ListSubscriber(this)));
        }
    }

    /**
     * Requests 40 sale pages for shop 630 starting at startIndex. A null sort is sent as an empty
     * string, and the leaf flag comes from the last refreshCategoryState. hasInitLoading is passed
     * to the subscriber: onRefresh passes true, and every other caller passes false.
     */
    final void loadSalePages(final int startIndex, int pageSize, boolean hasInitLoading) {
        String orderBy = this.orderBy == null ? "" : this.orderBy.label;
        addSubscription(TorlaNixApiClient.fetchSalePageListByShopCategory(
                630,
                categoryId,
                40,
                orderBy,
                startIndex,
                isLeafCategory)
                .subscribe(new SalePageListSubscriber2(this, hasInitLoading)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is stored under the same key that onViewStateRestored reads.
        if (null != outState) {
            outState.putBoolean("com.torlanix.salepagelistfragment.ga", isGaTracked);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (null != savedInstanceState) {
            isGaTracked = savedInstanceState.getBoolean("com.torlanix.salepagelistfragment.ga");
        }
    }

    @Override
    public void onDestroyView() {
        // Drops every view reference the header controller holds, so none outlives this view. It
        // also resets isToggleHandled, so the next view applies its first toggle event.
        if (null != topBarController) {
            ExpandableMenuState headerHelper = topBarController;
            headerHelper.panel = null;
            headerHelper.drawer = null;
            headerHelper.rootView = null;
            headerHelper.content = null;
            headerHelper.checkBox = null;
            headerHelper.inflater = null;
            headerHelper.leftBadge = null;
            headerHelper.rightBadge = null;
            isToggleHandled = false;
        }
        SalePageCategoryAdapter restockListAdapter = adapter;
        // Clearing the items makes the adapter empty, which lets onResume reload after the view is
        // recreated.
        restockListAdapter.items.clear();
        restockListAdapter.notifyDataSetChanged();
        super.onDestroyView();
    }

    /**
     * Builds a navigator for the tapped head's layout data in shop 630 and launches it; when none
     * is returned, nothing happens.
     */
    public void onEventMainThread(SalePageHeadClickEvent event) {
        Navigator navigator =
                VersionInfo.getSharedComponent(getActivity())
                        .forLayout(event.getLayoutTemplateData(), 630);
        if (null != navigator)
            navigator.launch(getActivity());
    }

    /**
     * Logs a manual refresh, empties the list, then reloads the ad and the first page. Promotions
     * and categories are not fetched again.
     */
    @Override
    public void onRefresh() {
        AnalyticsTracker.trackUserEvent(
                getString(R.string.category_condition_data_eventcategory),
                getString(R.string.index_manual_refresh),
                getString(R.string.action_refresh));
        SalePageCategoryAdapter restockListAdapter = adapter;
        restockListAdapter.items.clear();
        restockListAdapter.notifyDataSetChanged();
        loadCategoryAd();
        loadSalePages(0, 40, true);
    }

    @Override
    public final void onLoadMore() {
        // For example, a head picture plus 40 sale pages gives a count of 41, so the next request
        // starts at index 40.
        int currentSize = adapter.getItemCount();
        // The head picture or count row is not a sale page and is left out of the start index.
        loadSalePages(
                currentSize - (adapter.items.get(0) instanceof SalePageCategoryAdapter.HeadSalePageShort || adapter.items.get(0) instanceof SalePageCategoryAdapter.CountSalePageShort ? 1 : 0),
                40,
                false);
    }

    /**
     * Only the first toggle event after view creation is acted on. When the header checkBox is
     * still null, for example before any action bar view exists, the event is used up without
     * showing anything, and shouldToggleVisible is left unchanged.
     */
    public void onEventMainThread(SalePageToggleEvent event) {
        if (!isToggleHandled) {
            isToggleHandled = true;
            if (event.getShouldSalePageToggleVisible()) {
                if (null != topBarController.checkBox) {
                    topBarController.bind(pageModel);
                    topBarController.checkBox.setVisibility(View.VISIBLE);
                    topBarController.setBadgesVisibility(View.VISIBLE);
                    shouldToggleVisible = true;
                }
            } else {
                if (null != topBarController.checkBox) {
                    topBarController.checkBox.setVisibility(View.GONE);
                    topBarController.setBadgesVisibility(View.GONE);
                    shouldToggleVisible = false;
                }
            }
        }
    }

    /**
     * Opens the category popup for the current id. A listener is hooked into both the tree panel
     * and its inner adapter only when the dialog has a tree adapter.
     */
    public void onEventMainThread(ShowCategoryTreeEvent e) {
        final CategoryPopupDialog categoryPopupDialog =
                new CategoryPopupDialog(hostActivity, categoryId);
        categoryPopupDialog.show();

        GreenDaoLogger listener = new GreenDaoLogger(this, categoryPopupDialog);
        if (categoryPopupDialog.adapter != null) {
            ListPanel categoryTreeView = categoryPopupDialog.adapter;
            categoryTreeView.itemListener = listener;
            categoryTreeView.adapter.itemClickListener = categoryTreeView.itemListener;
        }
    }

    // Helpers for the listener and subscriber classes of this screen.

    static void stopRefreshing(SalePageListFragment2 fragment) {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    static void finishRefreshing(SalePageListFragment2 fragment) {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows the same category popup as the event handler, but first logs a category tree analytics
     * event and uses a DateUtil listener on the tree.
     */
    static void showCategoryTree(SalePageListFragment2 fragment) {
        AnalyticsTracker.trackUserEvent(
                fragment.getString(R.string.category_condition_data_eventcategory),
                fragment.getString(R.string.category_tree_data_eventlabel),
                fragment.getString(R.string.category_tree_data_eventaction));
        CategoryPopupDialog categoryPopupDialog =
                new CategoryPopupDialog(fragment.hostActivity, fragment.categoryId);
        categoryPopupDialog.show();
        DateUtil listener = new DateUtil(fragment, categoryPopupDialog);
        if (categoryPopupDialog.adapter != null) {
            ListPanel categoryTreeView = categoryPopupDialog.adapter;
            categoryTreeView.itemListener = listener;
            categoryTreeView.adapter.itemClickListener = categoryTreeView.itemListener;
        }
    }

    static void setRefreshOffset(SalePageListFragment2 fragment, int offset) {
        // Places the refresh spinner 10dp below the given offset. For example, an offset of 200 px
        // at density 3 gives an end position of 230 px.
        int extraOffset = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, fragment.getResources().getDisplayMetrics()));
        fragment.swipeRefreshLayout.setProgressViewOffset(false, 0, offset + extraOffset);
    }

    /**
     * Only the first layout entry becomes a head item, inserted at position 0, which onLoadMore
     * leaves out of the start index. String.replace swaps every "/t/" in the picture URL for
     * "/o/". An empty or null list changes nothing.
     */
    static void addHeadSalePage(SalePageListFragment2 fragment, ArrayList<LayoutTemplateData> list) {
        if (list != null && list.size() > 0) {
            fragment.salePageRecyclerView.setHasHeaderPicture(true);
            if (fragment.itemDecoration instanceof GridSpacingDecoration4) {
                ((GridSpacingDecoration4) fragment.itemDecoration).includeEdge = true;
            }
            SalePageCategoryAdapter salePageAdapter = fragment.adapter;
            LayoutTemplateData data = list.get(0);
            SalePageCategoryAdapter.HeadSalePageShort headSalePage = new SalePageCategoryAdapter.HeadSalePageShort();
            headSalePage.PicUrl = data.PicturePath.FullUrl.replace("/t/", "/o/");
            headSalePage.layoutTemplate = data;
            salePageAdapter.items.add(0, headSalePage);
            salePageAdapter.notifyDataSetChanged();
        }
    }

    static void applyOrderByLabel(SalePageListFragment2 fragment, SalePageSortType orderBy) {
        fragment.setOrderByLabel(orderBy);
    }

    /**
     * A non-empty page shows the category name and appends the items. statusDef "Hide" shows the
     * empty view instead of the header layout, even though items are added. A null or empty page
     * changes the screen only when the adapter is still empty, in which case the empty view is
     * shown; during paging it leaves the list as it is.
     */
    static void onSalePageListLoaded(SalePageListFragment2 fragment, SalePageListData data) {
        if (data != null && data.salePageList != null && !data.salePageList.isEmpty()) {
            fragment.categoryNameText.setText(data.shopCategoryName);
            if (data.statusDef != null && data.statusDef.equals("Hide")) {
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);
            }
            if (data.salePageList != null && data.salePageList.size() > 0) {
                SalePageCategoryAdapter salePageAdapter = fragment.adapter;
                ArrayList<SalePageShort> salePageList = data.salePageList;
                salePageAdapter.items.addAll(salePageList);
                salePageAdapter.notifyDataSetChanged();
            }
            // A list mode from the server is used only when none was preset, and its ordinal picks
            // the radio child, just as in onStart.
            if (fragment.listMode == null && data.listModeDef != null && !data.listModeDef.isEmpty()) {
                fragment.listMode = Level2.parse(data.listModeDef);
                fragment.listModeRadioGroup.check(fragment.listModeRadioGroup.getChildAt(fragment.listMode.ordinal()).getId());
            }
        } else if (fragment.adapter.getItemCount() == 0) {
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true at the first promotion whose condition type is TotalPrice and discount type is
     * FreeGift, compared by enum constant name. An empty list gives false.
     */
    static boolean hasTotalPriceFreeGift(SalePageListFragment2 fragment, ArrayList<Promotion> promotions) {
        for (Promotion promotion : promotions) {
            String conditionType = promotion.PromotionConditionType;
            String discountType = promotion.PromotionConditionDiscountType;
            if (PromotionConditionType.TotalPrice.name().equals(conditionType)
                    && PromotionDiscountType.FreeGift.name().equals(discountType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears isGaTracked; the result is false whatever the argument.
     */
    static boolean clearGaTracked(SalePageListFragment2 fragment, boolean value) {
        fragment.isGaTracked = false;
        return false;
    }

    /**
     * Launches the category screen for the given id with no list mode.
     */
    static void openCategory(SalePageListFragment2 fragment, int categoryId) {
        FragmentActivity activity = fragment.getActivity();
        DialogFactory.buildCategoryLauncher(categoryId, (Level2) null).launch(activity);
    }

    /**
     * Returns true at the first promotion that PromotionChecker reports as a discount or a gift;
     * an empty list gives false.
     */
    static boolean hasGiftOrDiscountPromotion(SalePageListFragment2 fragment, ArrayList<Promotion> promotions) {
        for (Promotion promotion : promotions) {
            if (PromotionChecker.isDiscountPromotion(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType)
                    || PromotionChecker.isGiftPromotion(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType)) {
                return true;
            }
        }
        return false;
    }

    static void updateScrollOffset(SalePageListFragment2 fragment) {
        // Applies the sum only when both values have been measured; for example, 120 and 16 give
        // an offset of 136.
        if (fragment.headerOffset != -1 && fragment.spacingOffset != -1) {
            fragment.scrollOffsetView.setOffset(fragment.headerOffset + fragment.spacingOffset);
        }
    }

    /**
     * Closes the sort dropdown if it is open, stores the new sort, empties the list, and reloads
     * the ad and the first page. The button label is not changed here; applyOrderByLabel does
     * that.
     */
    static void changeOrderBy(SalePageListFragment2 fragment, SalePageSortType orderBy) {
        if (fragment.scrollOffsetView.expanded) {
            fragment.scrollOffsetView.dismiss(null);
        }
        fragment.orderBy = orderBy;
        SalePageCategoryAdapter salePageAdapter = fragment.adapter;
        salePageAdapter.items.clear();
        salePageAdapter.notifyDataSetChanged();
        fragment.loadCategoryAd();
        fragment.loadSalePages(0, 40, false);
    }
}
