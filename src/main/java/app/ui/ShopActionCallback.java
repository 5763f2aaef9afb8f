package app.ui;

/**
 * Reports shop actions at message, error, info and warning level, and shows or hides progress.
 */
public interface ShopActionCallback {
  void showMessage(String message);
  void showError(String message);
  void showInfo(String message);
  void showWarning(String message);
  void showProgress();
  void hideProgress();
}
