/*
 * Switch row, marked VIEW_TYPE_TOGGLE, holding an icon, title, subtitle, on/off state and optional
 * action. Only the on/off state can change after construction: setEnabled() overwrites it and
 * isEnabled() returns it, while setSubtitle() ignores its argument. It carries the same data as
 * IconActionItem and differs only in its view type.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ToggleItem implements ListItem4 {
  private String title;
  private String subtitle;
  private int icon;
  private Runnable action;
  private boolean enabled;

  public ToggleItem(@DrawableRes int icon, @NonNull String title,
                    @NonNull String subtitle, boolean enabled,
                    @Nullable Runnable action) {
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.enabled = enabled;
    this.action = action;
  }

  @Override public final int getIcon() {
    return this.icon;
  }

  @Override public final String getTitle() {
    return this.title;
  }

  @Override public final String getSubtitle() {
    return this.subtitle;
  }

  @Override public final void setSubtitle(String subtitle) {
    // Do nothing
  }

  @Override public final boolean isEnabled() {
    return this.enabled;
  }

  @Override public final void setEnabled(boolean isEnabled) {
    this.enabled = isEnabled;
  }

  @Override public final Runnable getAction() {
    return this.action;
  }

  @Override public final int getViewType() {
    return ListItem4.VIEW_TYPE_TOGGLE;
  }
}
