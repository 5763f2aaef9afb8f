package app.ui;

/**
 * Holds the pager adapter of the shop home tabs. Tabs are named by TabType; the configured tab
 * keys (Constants.sharedHelper) use these names.
 */
public final class HomeTabsHelper {

    /** The kinds of page a home tab can show. */
    public enum TabType {
        Home,
        SalePageList,
        HotSaleRanking,
        InfoModule,
        FanPage,
        Location,
        PromotionList
    }

    DetailPagerAdapter pagerAdapter;
}
