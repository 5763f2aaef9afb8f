/*
 * Dialog button listener that records a cancel by clearing the confirmed flag on the shared
 * AppConfig instance, whatever button index arrives.
 */
package app.ui;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
  private BaseFragment2 fragment;

  CancelClickListener(BaseFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    AppConfig.getInstance().confirmed = false;
  }
}
