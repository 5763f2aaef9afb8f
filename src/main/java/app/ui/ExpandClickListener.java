/*
 * Shows the welcome flow's content view and then notifies its view-state listener; it does neither
 * while that listener is null.
 */
package app.ui;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {
	private WelcomeFlow owner;

	ExpandClickListener(WelcomeFlow owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (owner.viewStateListener != null){
			owner.contentView.setVisibility(View.VISIBLE);
			owner.viewStateListener.onShow();
		}
	}
}
