/*
 * Handles a phone verify result. On API0001 it shows a success confirm dialog with the server
 * message; otherwise it shows a toast with that message. It closes the verify dialog either way.
 * On an error it shows a connection-failure dialog that offers retry or cancel.
 */
package app.ui;

import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class ReturnCodeSubscriber4 extends BaseSubscriber {

  private BaseDialogFragment.PhoneVerifyDialog dialog;

  ReturnCodeSubscriber4(BaseDialogFragment.PhoneVerifyDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onNext(Object o) {
    dialog.returnCode = (ReturnCode) o;
    if (dialog.returnCode.ReturnCode.equals(ApiCode.API0001.toString())) {
      DayRange.showConfirmDialog(dialog.getActivity(), dialog.getString(R.string.connection_success),
          dialog.returnCode.Message, null, null, dialog, null);
    } else {
      Toast.makeText(dialog.getActivity().getApplicationContext(), dialog.returnCode.Message, Toast.LENGTH_SHORT)
          .show();
    }
    dialog.dismiss();
  }

  @Override public final void onError(Throwable e) {
    super.onError(e);
    DayRange.showConfirmDialog(dialog.getActivity(), dialog.getString(R.string.connection_fail), "",
        dialog.getString(R.string.retry_text), dialog.getString(R.string.cancel),
        new VerifyRetryListener(dialog), new EmptyDialogClickListener(dialog));
  }
}
