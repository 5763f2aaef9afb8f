package app.ui;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {

  private PhoneVerifyClickListener clickListener;

  ConfirmDialogListener(PhoneVerifyClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    AppSingleton3 singleton = AppSingleton3.getInstance();
    // The load started by the verify click ends only if a listener is set. The dialog closes either way.
    if (singleton.settings != null) singleton.settings.onEnd();
    dialog.dismiss();
  }
}
