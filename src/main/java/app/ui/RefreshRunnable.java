/*
 * Runnable that asks the fragment to reload its items each time it runs.
 */
package app.ui;

final class RefreshRunnable implements Runnable {
  private BaseFragment2 fragment;

  RefreshRunnable(BaseFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override public final void run() {
    this.fragment.reloadItems();
  }
}
