/*
 * Switches the sale page list between list, grid and card display when a tab is chosen, and logs
 * an analytics event for the tab being left. Each switch changes four things together: the
 * recycler view's spacing decoration, its span, the adapter's view type and the fragment's
 * listMode. It then rebinds every item. isInternalUrl is a separate helper that checks a URL
 * against two hosts.
 */
package app.ui;

public class TabSelectionListener implements RadioBannerView.TabListener {

    private SalePageListFragment2 fragment;

    TabSelectionListener(SalePageListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(int tabId) {

        // The old decoration is removed before a new one is added, so spacing never stacks up over
        // repeated switches.
        fragment.salePageRecyclerView.removeItemDecoration(fragment.itemDecoration);
        fragment.salePageRecyclerView.invalidateItemDecorations();

        // Tab 0 is list, tab 1 is grid and any other id is card; in each branch layoutType
        // receives the raw tab id.
        if (tabId == 0) {
            //List Mode
            fragment.itemDecoration = new GridSpacingDecoration4();
            // Wide layouts also add spacing on the outer edges.
            if(fragment.salePageRecyclerView.wideLayout)
                ((GridSpacingDecoration4) fragment.itemDecoration).includeEdge = true;
            ((GridSpacingDecoration4) fragment.itemDecoration).layoutType = tabId;
            ((GridSpacingDecoration4) fragment.itemDecoration).spacing = (int) (ShopApplication.getAppResources().getDimension(
                    R.dimen.salepage_list_row_spacing));
            ((GridSpacingDecoration4) fragment.itemDecoration).topSpacing = fragment.headerScrollHelper.getOffset();
            fragment.salePageRecyclerView.addItemDecoration(fragment.itemDecoration);
            // Uses the same header offset that was given to topSpacing.
            SalePageListFragment2.setRefreshOffset(fragment, fragment.headerScrollHelper.getOffset());
            // One column, view type 0 and listMode l.
            fragment.salePageRecyclerView.setViewSpan(1);
            fragment.adapter.defaultViewType = 0;
            fragment.listMode = Level2.l;

            fragment.layoutHelper.applyDecoration(fragment.salePageRecyclerView, 1);
        }
        else if (tabId == 1) {
            //Grid Mode
            fragment.itemDecoration = new GridSpacingDecoration4();
            if(fragment.salePageRecyclerView.wideLayout)
                ((GridSpacingDecoration4) fragment.itemDecoration).includeEdge = true;
            ((GridSpacingDecoration4) fragment.itemDecoration).layoutType = tabId;
            ((GridSpacingDecoration4) fragment.itemDecoration).spacing = (int) (ShopApplication.getAppResources().getDimension(
                    R.dimen.salepage_list_row_spacing));
            ((GridSpacingDecoration4) fragment.itemDecoration).topSpacing = fragment.headerScrollHelper.getOffset();
            fragment.salePageRecyclerView.addItemDecoration(fragment.itemDecoration);
            SalePageListFragment2.setRefreshOffset(fragment, fragment.headerScrollHelper.getOffset());
            // Two columns, view type 1 and listMode s.
            fragment.salePageRecyclerView.setViewSpan(2);
            fragment.adapter.defaultViewType = 1;
            fragment.listMode = Level2.s;
            // On wide layouts applyDecoration gets 1, otherwise 2; the list and card branches
            // always pass 1.
            if(fragment.salePageRecyclerView.wideLayout) {
                fragment.layoutHelper.applyDecoration(fragment.salePageRecyclerView, 1);
            } else {
                fragment.layoutHelper.applyDecoration(fragment.salePageRecyclerView, 2);
            }
        }
        else {
            //Card Mode
            fragment.itemDecoration = new GridSpacingDecoration4();
            if(fragment.salePageRecyclerView.wideLayout)
                ((GridSpacingDecoration4) fragment.itemDecoration).includeEdge = true;
            ((GridSpacingDecoration4) fragment.itemDecoration).layoutType = tabId;
            ((GridSpacingDecoration4) fragment.itemDecoration).spacing = (int) (ShopApplication.getAppResources().getDimension(
                    R.dimen.salepage_list_row_spacing));
            ((GridSpacingDecoration4) fragment.itemDecoration).topSpacing = fragment.headerScrollHelper.getOffset();
            fragment.salePageRecyclerView.addItemDecoration(fragment.itemDecoration);
            SalePageListFragment2.setRefreshOffset(fragment, fragment.headerScrollHelper.getOffset());
            // One column as in list mode, but view type 2 and listMode b.
            fragment.salePageRecyclerView.setViewSpan(1);
            fragment.adapter.defaultViewType = 2;
            fragment.listMode = Level2.b;

            fragment.layoutHelper.applyDecoration(fragment.salePageRecyclerView, 1);
        }

        // Runs for every tab id after the mode-specific setup.
        fragment.scrollOffsetView.dismiss(null);
        // A full rebind is needed because defaultViewType has changed for every row.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onTabUnselected(int tabId) {
        // The label names the mode being left. Leaving tab 0 logs the list label, leaving tab 1
        // the grid label and any other id the card label.
        switch (tabId) {
            case 0:
                AnalyticsTracker.trackUserEvent(fragment.getString(R.string.ga_category_salepage_list),
                        fragment.getString(R.string.ga_action_salepage_list_item),
                        fragment.getString(R.string.ga_label_salepage_list_change_view_mode_list));
                break;

            case 1:
                AnalyticsTracker.trackUserEvent(fragment.getString(R.string.ga_category_salepage_list),
                        fragment.getString(R.string.ga_action_salepage_list_item),
                        fragment.getString(R.string.ga_label_salepage_list_change_view_mode_grid));
                break;

            default:
                AnalyticsTracker.trackUserEvent(fragment.getString(R.string.ga_category_salepage_list),
                        fragment.getString(R.string.ga_action_salepage_list_item),
                        fragment.getString(R.string.ga_label_salepage_list_change_view_mode_card));
                break;
        }
    }

    public TabSelectionListener() {
    }

    public static boolean isInternalUrl(String url) {
        if (url.startsWith("http://" + ObfuscatedStrings.decodeFirst() + "/")
                || url.startsWith("https://" + ObfuscatedStrings.decodeFirst() + "/")
                || url.startsWith("http://" + ObfuscatedStrings.decodeSecond() + "/")
                || url.startsWith("https://" + ObfuscatedStrings.decodeSecond() + "/")
                ) {
            return true;
        }
        return false;
    }
}
