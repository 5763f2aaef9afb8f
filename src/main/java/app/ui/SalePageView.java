package app.ui;

/**
 * View contract for sale page screens: progress, title, message and empty-text display, plus the
 * begin and end callbacks of a load (showProgress2 and hideProgress2).
 */
public interface SalePageView {

    void showProgress2();

    void hideProgress2();

    void showMessage(String message);

    void hideProgress();

    void showTitle(String title);

    void showProgress();

    void showEmptyText(String emptyText);

    void setLoadingState(boolean hasInitLoading, boolean glidePauseOrResume);

}
