/*
 * Display contract for a shop page, extending LoadListener, through which a caller pushes text and
 * image content, loading state and errors, or clears and refreshes.
 */
package app.ui;

public interface ShopPageView extends LoadListener {

  void showTitle(String title);

  void showImage(String imageUrl);

  void showCaption(String caption);

  void showText(String text);

  void showLink(String link);

  void showError(String message);

  void showFooter(String footer);

  void clearContent();

  void showHint(String hint);

  void showLoading();

  void hideLoading();

  void showMessage(String msg);

  void refresh();
}
