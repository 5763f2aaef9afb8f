/*
 * Dialog button handler that closes the dialog on click and does nothing else.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

  private ThirdPartyPhoneVerifyFragment dialogFragment;

  DismissDialogListener(ThirdPartyPhoneVerifyFragment dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
