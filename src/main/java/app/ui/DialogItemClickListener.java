/*
 * Handles a tap on a dialog list entry by closing the dialog and running the action stored at the
 * tapped index.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogItemClickListener implements DialogInterface.OnClickListener {
  private BaseFragment2 fragment;

  DialogItemClickListener(BaseFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The tapped index is used directly on getDialogProperties(), so that list needs an entry for
    // every index the dialog can report.
    this.fragment.getDialogProperties().get(which).action.run();
  }
}
