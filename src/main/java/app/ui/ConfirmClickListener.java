/*
 * Dialog button listener that records a confirm by setting the confirmed flag on the shared
 * AppConfig instance, whatever button index arrives.
 */
package app.ui;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
  private BaseFragment2 fragment;

  ConfirmClickListener(BaseFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    AppConfig.getInstance().confirmed = true;
  }
}
