/*
 * Toggles the search result filters: an expanded filter panel is dismissed with a
 * CallbackListener, otherwise the order filter is toggled, and never both on one click.
 */
package app.ui;

import android.view.View;

final class ToggleClickListener4 implements View.OnClickListener {
  final SearchResultFragment host;

  ToggleClickListener4(SearchResultFragment searchResultFragment) {
      this.host = searchResultFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
      if (this.host.filterPanel.expanded) {
          host.filterPanel.dismiss(new CallbackListener(this));
          return;
      }

      this.host.orderFilter.toggle(null);
  }
}
