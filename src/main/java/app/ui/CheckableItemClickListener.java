/*
 * Handles a tap on a checkbox row. With a logged-in session it sets the row item's enabled flag
 * and the checkbox to the opposite of the checked state read at tap time. The holder's own onClick
 * runs afterwards in every case.
 */
package app.ui;

import android.view.View;

final class CheckableItemClickListener implements View.OnClickListener {
	private NotifyAdapter.LoginCheckboxHolder checkboxHolder;
	private NotifyAdapter notifyAdapter;

	CheckableItemClickListener(NotifyAdapter.LoginCheckboxHolder checkboxHolder, NotifyAdapter notifyAdapter) {
		this.checkboxHolder = checkboxHolder;
		this.notifyAdapter = notifyAdapter;
	}

	@Override
	public final void onClick(View v) {
		boolean isChecked = checkboxHolder.checkBox.isChecked();
		boolean login = checkboxHolder.session.isLogin();
		if (login) {
			notifyAdapter.items.get(checkboxHolder.getAdapterPosition()).setEnabled(!isChecked);
			checkboxHolder.checkBox.setChecked(!isChecked);
		}
		checkboxHolder.onClick(v);
	}
}
