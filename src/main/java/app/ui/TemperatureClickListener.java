/*
 * Container click handler that calls onCartEmpty on its holder's CartListener, read at click time.
 */
package app.ui;

import android.view.View;

final class TemperatureClickListener implements View.OnClickListener {

	private TemperatureViewHolder holder;

	TemperatureClickListener(TemperatureViewHolder t) {

		holder = t;
	}

	@Override
	public final void onClick(View v) {

		holder.listener.onCartEmpty();
	}

}
