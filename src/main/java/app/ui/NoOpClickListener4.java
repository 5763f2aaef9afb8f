/*
 * Click handler whose onClick does nothing, so a view given it reacts to no clicks.
 */
package app.ui;

import android.view.View;

final class NoOpClickListener4 implements View.OnClickListener  {
	NoOpClickListener4(SalePageActivity owner) { 
		this.owner = owner;
	}

	private SalePageActivity owner;

	@Override
	public final void onClick(View view) {
		/* do nothing */
	}
}
