/*
 * Forwards each click to the owner's toggleExpand.
 */
package app.ui;

import android.view.View;

final class BackClickListener7 implements View.OnClickListener {
  private ExpandableMenuState owner;

  BackClickListener7(ExpandableMenuState owner) {
  this.owner=owner;
  }

  @Override
  public final void onClick(View view) {
    owner.toggleExpand();
  }
}
