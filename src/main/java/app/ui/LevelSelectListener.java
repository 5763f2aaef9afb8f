/*
 * Reports the search dropdown's visibility through NavigationLevel.log on the fragment's tabBar:
 * LevelZero when it opens and LevelOne when it closes.
 */
package app.ui;

final class LevelSelectListener implements SearchDropdownLayout.ToggleListener {
    private SearchResultFragment fragment;

    LevelSelectListener(final SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onHide() {
        NavigationLevel.log(this.fragment.tabBar, NavigationLevel.LevelOne);
    }

    @Override public final void onShow() {
        NavigationLevel.log(this.fragment.tabBar, NavigationLevel.LevelZero);
    }
}
