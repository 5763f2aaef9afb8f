package app.ui;

import android.view.View;

/**
 * Toolbar back button that hands the click to its owner's back handling.
 */
final class BackClickListener7 implements View.OnClickListener {
  private HeaderHelper owner;

  BackClickListener7(HeaderHelper owner) {
  this.owner=owner;
  }

  @Override
  public final void onClick(View view) {
    HeaderHelper.access$2300(owner);
  }
}
