/*
 * Reports a tapped child's index within a SelectableViewGroup to the group's listener, and clears
 * the group's clickable flag first, so further taps are ignored while that flag stays false.
 */
package app.ui;

import android.view.View;

final class ChildClickListener implements View.OnClickListener {
  private SelectableViewGroup group;

  ChildClickListener(SelectableViewGroup group) {
    this.group = group;
  }

  @Override public final void onClick(View v) {
    int index = group.indexOfChild(v);
    if (group.listener != null && group.clickable) {
      group.clickable = false;
      group.listener.onChildSelected(index);
    }
  }
}
