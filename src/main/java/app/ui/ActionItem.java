/*
 * Describes a list row with an icon, a title and an optional action, reported as VIEW_TYPE_ICON.
 * Its fields are set once in the constructor. It has no subtitle, always reports itself as not
 * enabled, and ignores any subtitle or enabled value set later.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ActionItem implements ListItem4 {
  private String title;
  private int icon;
  private Runnable action;

  /**
   * The action may be null, so anything reading getAction() has to allow for that.
   */
  public ActionItem(@DrawableRes int icon, @NonNull String title,
                    @Nullable Runnable action) {
    this.icon = icon;
    this.title = title;
    this.action = action;
  }

  @Override public final int getIcon() {
    return this.icon;
  }

  @Override public final String getTitle() {
    return this.title;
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
    return this.action;
  }

  @Override public final int getViewType() {
    return ListItem4.VIEW_TYPE_ICON;
  }
}
