/*
 * Text row, marked VIEW_TYPE_TEXT, with an icon, title, subtitle and optional action; it is never
 * enabled and ignores setEnabled(). The class is open for subclasses such as PlaceholderItem, but
 * every method is final, so a subclass can only change what it passes to the constructor.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class TextItem3 implements ListItem4 {
  private String title;
  private String subtitle;
  private int icon;
  private Runnable action;

  public TextItem3(@DrawableRes int icon, @NonNull String title,
                   @NonNull String subtitle, @Nullable Runnable action) {
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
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

  /**
   * Unlike ToggleItem and IconActionItem, this row keeps a new subtitle.
   */
  @Override public final void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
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
    return ListItem4.VIEW_TYPE_TEXT;
  }
}
