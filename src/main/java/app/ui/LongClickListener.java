/*
 * A long press first calls showNotifyToast(true) on the fragment, then handles the stored menu
 * item as if it had been selected.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

final class LongClickListener implements View.OnLongClickListener {
  private BaseFragment2 fragment;
  private MenuItem menuItem;

  LongClickListener(BaseFragment2 fragment, MenuItem menuItem) {
    this.fragment = fragment;
    this.menuItem = menuItem;
  }

  @Override public final boolean onLongClick(View v) {
    fragment.showNotifyToast(true);
    fragment.onOptionsItemSelected(menuItem);
    // Returning true marks the long press as consumed.
    return true;
  }
}
