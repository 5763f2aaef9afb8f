/*
 * Dialog button listener that closes the activity held by its ActivityHolder, ignoring the dialog
 * and which button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class ExitOnClickListener2
		implements DialogInterface.OnClickListener {

	ExitOnClickListener2(ActivityHolder holder) {
		this.activity = holder;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		this.activity.activity.finish();
	}

	private ActivityHolder activity;
}
