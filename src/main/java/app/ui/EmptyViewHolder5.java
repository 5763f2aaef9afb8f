/*
 * Template view holder whose bind ignores its item and position, leaving the inflated view
 * unchanged.
 */
package app.ui;

import android.view.View;

public final class EmptyViewHolder5 extends TemplateViewHolder {
  @Override public final void bind(CountProvider itemWrapper, int position) {
  }

  public EmptyViewHolder5(View itemView) {
    super(itemView);
  }
}
