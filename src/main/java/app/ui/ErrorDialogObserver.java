/*
 * Subscriber that ignores results. On failure it runs the base error handling, then shows a dialog
 * saying the server connection failed, with one confirm button that just closes it.
 */
package app.ui;

import android.support.v7.app.AlertDialog;

final class ErrorDialogObserver extends BaseSubscriber {
  private BaseFragment2 fragment;

  ErrorDialogObserver(BaseFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override public final void onNext(Object next) {
    // Do nothing
  }

  @Override public final void onError(Throwable e) {
    super.onError(e);
    AlertDialog dialog = new AlertDialog.Builder(fragment.getContext())
        .setMessage(fragment.getString(R.string.failed_on_server_connect))
        .setPositiveButton(fragment.getString(R.string.confirm), null)
        .show();
    // Set after show() so that a touch outside the dialog does not close it.
    dialog.setCanceledOnTouchOutside(false);
  }
}
