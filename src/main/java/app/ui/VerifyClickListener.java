/*
 * Handles the verify button. When the navigation manager has a delegate, it logs the verifying
 * dialog's title, message and note strings through it. It then hides the code input's keyboard and
 * gives the entered text to the fragment's presenter.
 */
package app.ui;

import android.view.View;

final class VerifyClickListener implements View.OnClickListener {
  private VerifyFragment owner;

  VerifyClickListener(VerifyFragment owner) {
    this.owner = owner;
  }

  @Override public final void onClick(View v) {
    NavigationManager navigationManager = NavigationManager.getInstance();
    String title = owner.getString(R.string.verify_verifying_dialog_title);
    String message = owner.getString(R.string.verify_verifying_dialog_message);
    String note = owner.getString(R.string.verify_verifying_dialog_do_not_close_the);
    if (navigationManager.delegate != null) {
      navigationManager.delegate.logEvent(title, message, note);
    }
    // The keyboard is hidden before the presenter is called, so it is already gone whatever
    // onResult does next.
    owner.codeView.hideKeyboard();
    String trim = owner.codeView.editText.getText().toString();
    owner.presenter.onResult(trim);
  }
}
