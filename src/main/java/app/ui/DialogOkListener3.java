/*
 * Dialog click handler that finishes the activity in the given ActivityHolder, for any button
 * clicked.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogOkListener3
		implements DialogInterface.OnClickListener {

	DialogOkListener3(ActivityHolder holder) {
		this.activity = holder;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		this.activity.activity.finish();
	}

	private ActivityHolder activity;
}
