/*
 * Toggles the basket panel: it first tells the listener, then animates down when the panel is
 * VISIBLE (0), or makes it visible and animates up when it is INVISIBLE (4); a GONE panel is left
 * alone.
 */
package app.ui;

import android.view.View;

final class ToggleClickListener3 implements View.OnClickListener {
	private InfoBasketView owner;

	ToggleClickListener3(InfoBasketView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.listener.onBasketShown();

		switch (this.owner.panelLayout.getVisibility()) {
			case 0:
				owner.setAnimateState(InfoBasketView.AnimateDirection.DOWN);
				break;

			case 4:
				owner.panelLayout.setVisibility(View.VISIBLE);
				owner.setAnimateState(InfoBasketView.AnimateDirection.UP);
				break;
		}
	}
}
