package app.ui;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {

  private PhoneVerifyClickListener clickListener;

  ConfirmDialogListener(PhoneVerifyClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    AppSingleton singleton = ThirdPartyPhoneVerifyFragment.getAppSingleton();
    // Stored settings are cleared only if they exist. The dialog closes either way.
    if (singleton.settings != null) singleton.settings.clear();
    dialog.dismiss();
  }
}
