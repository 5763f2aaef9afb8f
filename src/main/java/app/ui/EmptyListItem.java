/*
 * Row with no content, marked VIEW_TYPE_EMPTY: it has no icon (0), no title, subtitle or action,
 * is never enabled, and ignores any subtitle or enabled state set on it.
 */
package app.ui;

public final class EmptyListItem implements ListItem4 {
  @Override public final int getIcon() {
    return 0;
  }

  @Override public final String getTitle() {
    return null;
  }

  @Override public final String getSubtitle() {
    return null;
  }

  @Override public final void setSubtitle(String subtitle) {
    // Do nothing
  }

  @Override public final boolean isEnabled() {
    return false;
  }

  @Override public final void setEnabled(boolean isEnabled) {
    // Do nothing
  }

  @Override public final Runnable getAction() {
    return null;
  }

  @Override public final int getViewType() {
    return ListItem4.VIEW_TYPE_EMPTY;
  }
}
