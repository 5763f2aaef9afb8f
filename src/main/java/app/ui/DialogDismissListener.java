/*
 * Positive-button handler that only dismisses the dialog it belongs to, leaving the current screen
 * where it is.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

	private RewardPointListSubscriber subscriber;

	DialogDismissListener(RewardPointListSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
