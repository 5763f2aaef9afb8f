package app.ui;

/**
 * Reports shop actions at message, error, info and warning level, on top of LoadListener.
 */
public interface ShopActionCallback extends LoadListener {
  void showMessage(String message);
  void showError(String message);
  void showInfo(String message);
  void showWarning(String message);
}
