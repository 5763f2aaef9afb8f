package app.ui;

/**
 * Switches the search result list between its layout modes when a radio tab is picked.
 */
final class RadioBannerClickListener implements RadioBannerView.TabListener {
    private SearchResultFragment fragment;

    RadioBannerClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(int position) {
        this.fragment.switchListMode(position);
    }

    @Override
    public final void onTabUnselected(int position) {
        // no-op
    }
}
