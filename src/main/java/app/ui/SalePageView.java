package app.ui;

/**
 * View contract for sale page screens, adding progress, title, message and empty-text display to
 * load callbacks.
 */
public interface SalePageView extends LoadListener{

    void showMessage(String message);

    void hideProgress();

    void showTitle(String title);

    void showProgress();

    void showEmptyText(String emptyText);

    void setLoadingState(boolean hasInitLoading, boolean glidePauseOrResume);

}
