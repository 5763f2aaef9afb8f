package app.ui;

import java.util.LinkedHashMap;

/**
 * The shop home tabs: tab key (a HomeTabsHelper.TabType name) to tab title, in display order.
 */
public final class SharedHelper extends LinkedHashMap<String, String> {

    public SharedHelper() {
        // LinkedHashMap keeps insertion order, so the order of these puts is the tab order. Keys
        // must match TabType names.
        put("Home", "首頁");
        put("SalePageList", "全部商品");
        put("HotSaleRanking", "熱銷排行");
        put("InfoModule", "最新消息");
    }
}
