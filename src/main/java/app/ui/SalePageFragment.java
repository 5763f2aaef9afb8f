/*
 * Builds a sale page as one two-column RecyclerView whose rows come from the fragment arguments,
 * in a fixed order: optional tab anchor row, video, html body, product id, notes, property table,
 * category row and hot-sale products. newInstance packs the arguments and onCreateView reads them,
 * fills a SalePageAdapter with items and a parallel list of spacings, and records the start
 * positions of the detail, properties and recommendation sections. Those positions drive the
 * nested listeners: tab clicks scroll to a section, scrolling moves and reselects the tabs, and a
 * one-holder pool keeps a single html view holder. The host activity supplies the callbacks
 * between attach and detach.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.product.secondscreen.ProductLayoutManager;
import com.torlanix.product.secondscreen.ui.ProductTabLayout;

import java.util.ArrayList;

public class SalePageFragment extends BaseFragment {

    private static final String TAG = SalePageFragment.class.getSimpleName();
    /**
     * Argument keys are prefixed with the class's simple name, so they stay apart from keys other
     * classes put in the same bundle.
     */
    private static final String ARG_SALE_PAGE_ID = TAG + ".sale.page.id";
    private static final String ARG_YOUTUBE_URL = TAG + ".youtube.url";
    private static final String ARG_HOT_LIST = TAG + ".hot.list";
    private static final String ARG_SALE_INFO = TAG + ".sale.info";
    private static final String ARG_HTML_CONTENT = TAG + ".html.content";
    private static final String ARG_SHOP_CATEGORY_ID = TAG + ".shop.category.id";
    private static final String ARG_SHOP_CATEGORY_TEXT = TAG + ".shop.category.text";
    private static final String ARG_NOT_KEY_PROPERTY = TAG + ".not.keyproperty";
    private static final String ARG_ENABLE_CATEGORY_TREE = TAG + ".enable.category.tree";
    private static final String ARG_ENABLE_TAB = TAG + ".enable.tab";
    private static final String ARG_ENABLE_HOT_SALE = TAG + ".enable.hot.sale";

    RecyclerView recyclerView;
    SalePageAdapter adapter;

    /**
     * Null when the caller passed no list; the property section is skipped for null or empty
     * lists.
     */
    @Nullable
    private ArrayList<SalePageNotKeyProperty> notKeyProperties;
    int shopCategoryId;
    private String shopCategoryText;

    SalePageListener salePageListener;
    StringCallback productDetailListener;
    public ProductGapView headerView;
    /**
     * Default used only when the fragment has no arguments bundle; newInstance always stores an
     * explicit value, which onCreateView then reads over it.
     */
    private boolean enableCategoryTree = true;

    private int salePageId;
    private SalePageHotList hotList;
    @Nullable String youtubeUrl;
    private String[] saleInfos;
    @Nullable String htmlContent = null;
    private ProductTabLayout tabLayout;
    private ImageView backButton;
    private ImageView scrollTopButton;
    private boolean enableTab = false;
    private boolean enableHotSale = true;

    /**
     * Pixel size of the product grid spacing, loaded in onCreateView; it is both the layout
     * manager's spacing and the offset the tab scrolling leaves above a section.
     */
    private int itemSpacing;

    // Opens the page for the given id when the fragment is still attached
    void openPage(int id) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            NavigationHelper.route(id, (RouteOptions) null).open(activity);
        }
    }

    // Hands the html content to the listener, prefixed by an embedded youtube player when a video is given
    void showHtmlContent(FragmentActivity activity, String html, String youtubeUrl) {
        String content = html;
        if (youtubeUrl != null) {
            new HtmlHelper.VideoIdEncoder();
            // The encoded id fills the first %s and the original html the second, so the player
            // sits above the page body; for example html "<p>x</p>" becomes the iframe markup
            // followed by "<p>x</p>".
            content = String.format("<iframe id=\"ytplayer\" type=\"text/html\" width=\"auto\" height=\"auto\" src=\"https://www.youtube.com/embed/%s\" frameborder=\"0\"></iframe>%s",
                    HtmlHelper.VideoIdEncoder.encode(youtubeUrl), html);
        }
        // The listener is set only while attached to a host that implements StringCallback, so
        // nothing happens otherwise.
        if (productDetailListener != null) {
            productDetailListener.onSelected(content);
        }
    }

    // Opens the product list of the given category when the fragment is still attached
    void pushGoodsListFragment(int categoryId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogFactory.buildCategoryLauncher(categoryId, (Level2) null).launch(activity);
        }
    }

    void openUrl(FragmentActivity activity, String url) {
        NavigationHelper.openUrl(activity, url);
    }

    /**
     * Creates the fragment with every value stored in its arguments bundle, so they are restored
     * with the fragment rather than kept only in fields.
     */
    public static SalePageFragment newInstance(int salePageId,
                                               @Nullable String youtubeUrl,
                                               SalePageHotList hotList,
                                               String[] saleInfos,
                                               @Nullable String htmlContent,
                                               int shopCategoryId,
                                               String shopCategoryText,
                                               @Nullable ArrayList<SalePageNotKeyProperty> notKeyProperties,
                                               boolean enableCategoryTree,
                                               boolean enableTabNavigation,
                                               boolean enableHotSale) {
        Bundle args = new Bundle();
        args.putInt(ARG_SALE_PAGE_ID, salePageId);
        args.putString(ARG_YOUTUBE_URL, youtubeUrl);
        args.putParcelable(ARG_HOT_LIST, hotList);
        args.putStringArray(ARG_SALE_INFO, saleInfos);
        args.putString(ARG_HTML_CONTENT, htmlContent);
        args.putInt(ARG_SHOP_CATEGORY_ID, shopCategoryId);
        args.putString(ARG_SHOP_CATEGORY_TEXT, shopCategoryText);
        args.putParcelableArrayList(ARG_NOT_KEY_PROPERTY, notKeyProperties);
        args.putBoolean(ARG_ENABLE_CATEGORY_TREE, enableCategoryTree);
        args.putBoolean(ARG_ENABLE_TAB, enableTabNavigation);
        args.putBoolean(ARG_ENABLE_HOT_SALE, enableHotSale);
        SalePageFragment fragment = new SalePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_page_salepage, container, false);

        Bundle data = getArguments();
        // With no bundle the fields keep their declared defaults: category tree and hot sale
        // shown, tabs hidden.
        if (data != null) {
            salePageId = data.getInt(ARG_SALE_PAGE_ID);
            youtubeUrl = data.getString(ARG_YOUTUBE_URL);
            hotList = data.getParcelable(ARG_HOT_LIST);
            saleInfos = data.getStringArray(ARG_SALE_INFO);
            // The explicit null default matches the field default; a present html string, even an
            // empty one, later adds the html row and shows the back button.
            htmlContent = data.getString(ARG_HTML_CONTENT, null);
            shopCategoryId = data.getInt(ARG_SHOP_CATEGORY_ID);
            shopCategoryText = data.getString(ARG_SHOP_CATEGORY_TEXT);
            notKeyProperties = data.getParcelableArrayList(ARG_NOT_KEY_PROPERTY);
            enableCategoryTree = data.getBoolean(ARG_ENABLE_CATEGORY_TREE);
            enableTab = data.getBoolean(ARG_ENABLE_TAB);
            enableHotSale = data.getBoolean(ARG_ENABLE_HOT_SALE);
        }

        itemSpacing = (int) view.getResources().getDimension(R.dimen.product_grid_spacing);

        //initialize views
        recyclerView = (RecyclerView) view.findViewById(R.id.salepage_recycler_view);
        tabLayout = (ProductTabLayout) view.findViewById(R.id.salepage_tabs);
        headerView = (ProductGapView) view.findViewById(R.id.salepage_header);
        ShopApplication.getAppResources();
        recyclerView.setBackgroundColor(-986896);
        ShopApplication.getAppResources();
        headerView.setBackgroundColor(-986896);

        backButton = (ImageView) view.findViewById(R.id.salepage_back);
        // The back button is shown only for pages with html content; SectionScrollListener later
        // toggles it as the html section scrolls in and out.
        if (htmlContent != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new BackClickListener5(this));
        } else {
            backButton.setVisibility(View.INVISIBLE);
        }

        scrollTopButton = (ImageView) view.findViewById(R.id.salepage_scroll_top);
        scrollTopButton.setOnClickListener(new ScrollToTopClickListener(this));

        // Three tabs in the order detail, properties, recommendations; TabClickListener and
        // SectionScrollListener use the same indexes 0, 1 and 2.
        tabLayout.setTab(R.string.salepage_tab_htmlcontent, R.string.salepage_tab_properties, R.string.salepage_tab_recommends);
        tabLayout.setEnabled(false);
        tabLayout.deselectAll();
        // Clears any prior selection before selecting the detail tab, so exactly one tab starts
        // selected.
        tabLayout.selectTab(0);

        //initialize recycler view
        recyclerView = (RecyclerView) view.findViewById(R.id.salepage_recycler_view);
        adapter = new SalePageAdapter();

        //load dimensions
        final int PARAGRAPH_SPACING = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.product_section_spacing);
        final int LABEL_SPACING = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.product_label_spacing);
        final int IMAGE_LABEL_PUSH = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.product_paragraph_spacing);
        final int SECTION_SPACING = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.product_group_spacing);
        // Converts 8dp to whole pixels for the current density; at density 2.0 this gives 16 px,
        // and HALF_ITEM_SPACING below becomes 8 px.
        final int LIST_SPACING_DP = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, ShopApplication.getAppResources().getDisplayMetrics()));
        final int HALF_ITEM_SPACING = LIST_SPACING_DP / 2;
        final int PADDING_SPACING = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                12, ShopApplication.getAppResources().getDisplayMetrics()));
        final int PRODUCT_SPACING = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                16, ShopApplication.getAppResources().getDisplayMetrics()));

        //register item view types
        adapter.items.addItemType(HotListItem.class, SimpleViewHolder.class, R.layout.listitem_salepage_tabs, null);
        // Each registration maps an item class to its view holder, its layout and an optional
        // click callback; an item added below must use one of these classes to be shown.
        adapter.items.addItemType(UrlItem.class, ImageItemViewHolder.class, R.layout.listitem_salepage_imageitem, new OpenUrlCallback(this));
        adapter.items.addItemType(NamedItem.class, HtmlViewHolder.class, R.layout.listitem_salepage_message, new MessageItemClickListener(this));
        adapter.items.addItemType(LabelItem2.class, TextCardViewHolder.class, R.layout.listitem_salepage_titleitem, null);
        adapter.items.addItemType(TextItem5.class, TextViewHolder2.class, R.layout.listitem_salepage_normalitem, null);
        adapter.items.addItemType(TextItem4.class, PropertyViewHolder.class, R.layout.listitem_salepage_multiitem, null);
        adapter.items.addItemType(NotKeyPropertyItem.class, PropertyViewHolder2.class, R.layout.listitem_salepage_multiitem_2, null);
        adapter.items.addItemType(LabeledItem.class, TitleViewHolder.class, R.layout.listitem_salepage_categoryitem, new ShowDialogCallback(this));
        adapter.items.addItemType(SalePageItem6.class, SalePageViewHolder4.class, R.layout.listitem_salepage_productitem, new SalePageClickCallback(this));
        adapter.items.addItemType(TextItem6.class, TextViewHolder4.class, R.layout.listitem_salepage_productlabel, null);
        adapter.items.addItemType(Counter.class, ItemHeightViewHolder.class, R.layout.listitem_salepage_spacer, null);

        // Every addItem is paired with one spacings.add, so the two lists stay the same length and
        // index i of each refers to the same row; adding an item without its spacing would shift
        // every later row's spacing.
        if (enableTab) {
            adapter.items.addItem(new HotListItem());
            adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));
        }

        // A video row needs a non-empty url, while the html row below only needs a non-null
        // string.
        if (!TextUtils.isEmpty(youtubeUrl)) {
            adapter.items.addItem(new UrlItem(youtubeUrl));
            adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));
        }

        if (htmlContent != null) {
            adapter.items.addItem(new NamedItem(htmlContent));
            adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));
            // The adapter keeps its own copy of the html text alongside the row.
            adapter.htmlContent = htmlContent;
        }

        // The product id section is always present, so the list is never empty and
        // propertiesSection below always finds a label.
        adapter.items.addItem(new Counter(IMAGE_LABEL_PUSH));
        adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));
        adapter.items.addItem(new LabelItem2(getString(R.string.salepage_label_product_id)));
        adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));
        adapter.items.addItem(new TextItem5(Integer.toString(salePageId)));
        adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));

        // The notes section appears only for a non-null, non-empty array, with one row per note
        // after a section gap and a label.
        if (saleInfos != null && saleInfos.length != 0) {
            adapter.items.addItem(new Counter(SECTION_SPACING));
            adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));
            adapter.items.addItem(new LabelItem2(getString(R.string.salepage_label_product_notes)));
            adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));
            for (String saleInfo : saleInfos) {
                adapter.items.addItem(new TextItem4(saleInfo));
                adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));
            }
        }

        // The property table is a single row holding the whole list rather than one row per
        // property.
        boolean isNotKeyPropertyNotEmpty = notKeyProperties != null && notKeyProperties.size() > 0;
        if (isNotKeyPropertyNotEmpty) {
            adapter.items.addItem(new Counter(SECTION_SPACING));
            adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));
            adapter.items.addItem(new LabelItem2(getString(R.string.product_desc_header)));
            adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));
            adapter.items.addItem(new NotKeyPropertyItem(notKeyProperties));
            adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));
        }

        if (adapter.getItemCount() != 0) {
            adapter.items.addItem(new Counter(SECTION_SPACING));
            adapter.spacings.add(new MultiTypeAdapter.Spacing(0, 0, 0));
        }

        if (enableCategoryTree) {
            //add category tree
            adapter.items.addItem(new LabeledItem(shopCategoryId, shopCategoryText));
            // Category and recommendation rows are the only ones given non-zero spacing; rows
            // above use zeros.
            adapter.spacings.add(new MultiTypeAdapter.Spacing(PADDING_SPACING, PARAGRAPH_SPACING, PADDING_SPACING));
        }

        if (enableHotSale) {
            //add recommendations
            adapter.items.addItem(new TextItem6(getString(R.string.salepage_hothit)));
            adapter.spacings.add(new MultiTypeAdapter.Spacing(PRODUCT_SPACING, LABEL_SPACING, PRODUCT_SPACING));
            // counter runs across all inner lists of hotList.data, so columns keep alternating
            // across list boundaries; lists of sizes 3 and 2 give left, right, left, right, left.
            int counter = 0;
            for (ArrayList<SalePageShort> item : hotList.data) {
                for (SalePageShort salePage : item) {
                    if (counter % 2 == 0) {
                        //left column
                        adapter.items.addItem(new SalePageItem6(salePage, shopCategoryId));
                        // Column rows mirror each other: the half spacing is the third value for
                        // even counts and the first value for odd counts, the other two slots
                        // taking the full spacing.
                        adapter.spacings.add(new MultiTypeAdapter.Spacing(LIST_SPACING_DP, LIST_SPACING_DP, HALF_ITEM_SPACING));
                    } else {
                        //right column
                        adapter.items.addItem(new SalePageItem6(salePage, shopCategoryId));
                        adapter.spacings.add(new MultiTypeAdapter.Spacing(HALF_ITEM_SPACING, LIST_SPACING_DP, LIST_SPACING_DP));
                    }
                    ++counter;
                }
            }
        }

        // Two spans for the product columns; HeaderSpanLookup2 decides how many spans each row
        // covers.
        GridLayoutManager layout = new ProductLayoutManager(view.getContext(), 2, itemSpacing);
        GridLayoutManager.SpanSizeLookup lookup = new HeaderSpanLookup2(this);
        // Caching span indexes saves recomputing them on each layout pass; the cache applies only
        // while the row set stays unchanged.
        lookup.setSpanIndexCacheEnabled(true);
        layout.setSpanSizeLookup(lookup);

        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);

        // Positions are -1 for absent item types, as the checks below rely on.
        int youtubeSection = adapter.positionOf(UrlItem.class);
        int htmlSection = adapter.positionOf(NamedItem.class);
        // The detail tab targets the video row when there is one and otherwise the html row; with
        // neither it is -1, which TabClickListener clamps to position 0.
        int detailSection = youtubeSection != -1 ? youtubeSection : htmlSection;
        // This is the position of the first LabelItem2, which is the product id label since that
        // is added before any other label.
        int propertiesSection = adapter.positionOf(LabelItem2.class);
        int recommendSection = adapter.positionOf(TextItem6.class);
        ItemAdapter2.ViewTypeInfo htmlTypeInfo = adapter.items.itemTypes.get(NamedItem.class);
        int htmlViewType = htmlTypeInfo != null ? htmlTypeInfo.viewType : -1;
        // Replaces the shared pool with one that keeps at most one recycled holder of the html
        // row's view type.
        recyclerView.setRecycledViewPool(new SingleTypeViewPool(htmlViewType));

        if (enableTab) {
            int stickyPos = adapter.positionOf(HotListItem.class);
            // The scroll-driven tab movement and the tab click handling are installed only when
            // the tab anchor row is actually in the adapter.
            if (stickyPos != -1) {
                recyclerView.addOnScrollListener(new TabScrollListener(tabLayout, stickyPos));
                tabLayout.setOnTabClickListener(new TabClickListener(
                        detailSection,
                        propertiesSection,
                        recommendSection,
                        recyclerView,
                        itemSpacing
                ));
            }

            // Section tracking uses the html row as the end of the detail section, so it is wired
            // only when html content exists; recommendSection may be -1 when hot sale is disabled.
            if (adapter.positionOf(NamedItem.class) != -1) {
                recyclerView.addOnScrollListener(new SectionScrollListener(
                        htmlSection,
                        recommendSection,
                        tabLayout,
                        backButton,
                        itemSpacing
                ));
            }
        }
        recyclerView.addItemDecoration(new ItemOffsetDecoration());

        // Applies the items added above in one refresh now that the adapter and layout manager are
        // attached.
        adapter.notifyDataSetChanged();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header gap height stays 0 when the theme does not resolve actionBarSize.
        int height = 0;
        ViewGroup.LayoutParams gapParams = headerView.getLayoutParams();
        TypedValue tv = new TypedValue();
        if (ShopApplication.getInstance().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Converts the resolved action bar dimension to pixels for this display; below
            // Lollipop 12 more pixels are added to the height.
            height = TypedValue.complexToDimensionPixelSize(tv.data, ShopApplication.getInstance().getResources().getDisplayMetrics());
            boolean lollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
            if (!lollipop) {
                height += 12;
            }
        }
        gapParams.height = height;
        headerView.setLayoutParams(gapParams);

        // Visibility is applied on every resume, so the tabs follow the enableTab argument even
        // after the view is recreated.
        tabLayout.setVisibility(enableTab ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Makes the tab bar follow the anchor row: while that row's top is below the list top the tabs
     * are pushed down by that amount, otherwise they sit at 0.
     */
    static final class TabScrollListener extends RecyclerView.OnScrollListener {

        private View tabView;
        private int stickyPosition;

        TabScrollListener(ProductTabLayout tabView, int stickyPosition) {
            this.tabView = tabView;
            this.stickyPosition = stickyPosition;
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            View v = manager.findViewByPosition(stickyPosition);
            // A null view means the anchor row is not laid out, which this treats the same as
            // being scrolled past, pinning the tabs at the top.
            if (v != null && v.getTop() > 0) {
                int translation = v.getTop();
                tabView.setTranslationY(translation);
            } else {
                tabView.setTranslationY(0);
            }
        }
    }

    /**
     * Scrolls the list to the section matching a tab index and logs the chosen tab name as an
     * analytics event.
     */
    final static class TabClickListener implements ProductTabLayout.OnTabClickListener {
        private int detailPosition;
        private int productPosition;
        private int recommendPosition;
        private RecyclerView tabRecyclerView;
        private int scrollOffset;

        public TabClickListener(
                int detailPosition,
                int productPosition,
                int recommendPosition,
                RecyclerView tabRecyclerView,
                int scrollOffset) {
            this.detailPosition = detailPosition;
            this.productPosition = productPosition;
            this.recommendPosition = recommendPosition;
            this.tabRecyclerView = tabRecyclerView;
            this.scrollOffset = scrollOffset;
        }

        @Override
        public final void onTabClick(int position) {
            if (tabRecyclerView == null || tabRecyclerView.getContext() == null) {
                return;
            }

            tabRecyclerView.getContext();
            // Any index other than 0 or 1 maps to the recommendation section.
            int pos = recommendPosition;

            if (position == 0) {
                pos = detailPosition;
                String tabName = "詳細說明";
                AnalyticsTracker.trackUserEvent("ui_action", "salepage_tab", tabName);
            } else if (position == 1) {
                pos = productPosition;
                String tabName = "商品資訊";
                AnalyticsTracker.trackUserEvent("ui_action", "salepage_tab", tabName);
            } else {
                pos = recommendPosition;
                String tabName = "推薦商品";
                AnalyticsTracker.trackUserEvent("ui_action", "salepage_tab", tabName);
            }

            // Stops any running fling first so the new scroll is not combined with remaining
            // momentum.
            tabRecyclerView.stopScroll();
            View item = tabRecyclerView.getLayoutManager().findViewByPosition(pos);
            // For a laid-out row the list scrolls by its distance from the top minus scrollOffset,
            // landing it that far below the edge; top 500 with offset 12 scrolls by 488.
            if (item != null && item.isShown()) {
                int top = tabRecyclerView.getLayoutManager().findViewByPosition(pos).getTop();
                tabRecyclerView.smoothScrollBy(0, top - scrollOffset);
            } else {
                // Rows not laid out are reached by position instead, with -1 for a missing section
                // turned into 0.
                tabRecyclerView.smoothScrollToPosition(pos > 0 ? pos : 0);
            }
        }
    }

    /**
     * Chooses the selected tab from the first visible row: up to firstThreshold is detail, before
     * secondThreshold is properties, and from it on is recommendations.
     */
    static final class SectionScrollListener extends RecyclerView.OnScrollListener {

        private int firstThreshold;
        private int secondThreshold;
        private ProductTabLayout sectionTabLayout;
        private View sectionButton;
        private int headerOffset;

        SectionScrollListener(int firstThreshold, int secondThreshold, ProductTabLayout tabLayout,
                              ImageView imageButton, int headerOffset) {
            this.firstThreshold = firstThreshold;
            this.secondThreshold = secondThreshold;
            this.sectionTabLayout = tabLayout;
            this.sectionButton = imageButton;
            this.headerOffset = headerOffset;
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so this passes for the grid used by
            // the fragment.
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }

            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            int visible = manager.findFirstVisibleItemPosition();

            // A row whose bottom is within headerOffset of the top is treated as scrolled past, so
            // the next row counts as first.
            if (manager.findViewByPosition(visible).getBottom() <= this.headerOffset) {
                ++visible;
            }

            // With html at 2 and recommendations at 15, first visible rows 0 to 2 select tab 0 and
            // show the back button, 3 to 14 select tab 1, and 15 or later select tab 2.
            if (visible <= firstThreshold) {
                sectionTabLayout.deselectAll();
                sectionTabLayout.selectTab(0);
                sectionButton.setVisibility(View.VISIBLE);
            } else if (secondThreshold == -1 || visible < secondThreshold) {
                sectionTabLayout.deselectAll();
                sectionTabLayout.selectTab(1);
                sectionButton.setVisibility(View.INVISIBLE);
            } else {
                sectionTabLayout.deselectAll();
                sectionTabLayout.selectTab(2);
                sectionButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Keeps at most one holder of the chosen view type; a newly recycled holder of that type
     * replaces the stored one, and all other types use the normal pool.
     */
    final static class SingleTypeViewPool extends RecyclerView.RecycledViewPool {

        private RecyclerView.ViewHolder cachedHolder = null;
        private int viewType;

        SingleTypeViewPool(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public final RecyclerView.ViewHolder getRecycledView(int viewType) {
            // The stored holder is returned without being removed, and other requested types fall
            // through to the normal pool.
            if (viewType == this.viewType && cachedHolder != null) {
                return cachedHolder;
            }
            return super.getRecycledView(viewType);
        }

        @Override
        public final void putRecycledView(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() == viewType) {
                cachedHolder = viewHolder;
            } else {
                super.putRecycledView(viewHolder);
            }
        }
    }

    @Override
    public final NavigationLevel getNavigationLevel() {
        return NavigationLevel.DontChange;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each listener is taken only when the host implements that interface; otherwise it stays
        // null.
        if (context instanceof SalePageListener) {
            salePageListener = (SalePageListener) context;
        }
        if (context instanceof StringCallback) {
            productDetailListener = (StringCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing both listeners after detach stops later callbacks from reaching the old host.
        salePageListener = null;
        productDetailListener = null;
    }

    @Override
    public final ViewStateListener createMenuModel(Menu menu) {
        return null;
    }
}
