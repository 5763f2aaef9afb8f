package app.ui;

final class LevelSelectListener implements SearchDropdownLayout.ToggleListener {
    private SearchResultFragment fragment;

    LevelSelectListener(final SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hiding the dropdown logs level one for the tab bar, and showing it logs level zero.
     */
    @Override public final void onHide() {
        Logger.log(this.fragment.tabBar, Logger.LevelOne);
    }

    @Override public final void onShow() {
        Logger.log(this.fragment.tabBar, Logger.LevelZero);
    }
}
