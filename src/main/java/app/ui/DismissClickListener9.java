/*
 * Dialog click handler that only dismisses the dialog, whichever button it is attached to.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener9 implements DialogInterface.OnClickListener {
	private LoginResultListener owner;

	DismissClickListener9(LoginResultListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
