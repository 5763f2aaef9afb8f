/*
 * Text row, like TextItem3, whose icon is always R.drawable.ic_fab_arrow_next; the title, subtitle
 * and action go to TextItem3 unchanged.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class PlaceholderItem extends TextItem3 {
  public PlaceholderItem(@DrawableRes int icon, @NonNull String title,
                         @NonNull String subtitle, @Nullable Runnable action) {
    super(R.drawable.ic_fab_arrow_next, title, subtitle, action);
  }
}
