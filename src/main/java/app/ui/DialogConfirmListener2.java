/*
 * Forwards any button click from a dialog to the LocationPresenter's confirm handler, whichever
 * button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogConfirmListener2 implements DialogInterface.OnClickListener {
  private LocationPresenter presenter;

  DialogConfirmListener2(LocationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    presenter.onDialogConfirm();
  }
}
