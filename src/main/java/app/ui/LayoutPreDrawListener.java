/*
 * Measures the fragment's header once, just before its next draw. It unregisters itself, stores
 * the header's measured height as the offset, and updates the scroll offset from it.
 */
package app.ui;

import android.view.ViewTreeObserver;

final class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  private SalePageListFragment2 owner;

  LayoutPreDrawListener(SalePageListFragment2 owner) {
    this.owner = owner;
  }

  @Override public final boolean onPreDraw() {
    owner.headerContainer.getViewTreeObserver().removeOnPreDrawListener(this);
    owner.headerOffset = owner.headerContainer.getMeasuredHeight();
    SalePageListFragment2.updateScrollOffset(owner);
    // Returning true lets the pending frame draw with the new offset.
    return true;
  }
}
