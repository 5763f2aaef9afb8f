/*
 * Plain colored spacer; its background is set once and bind does nothing.
 */
package app.ui;

import android.view.View;

public final class SpacerViewHolder2 extends BaseViewHolder {

	public SpacerViewHolder2(View itemView) {
		super(itemView);
		itemView.setBackgroundColor(-4387732);
	}

	@Override
	public final void bind(Object data) {
	}

}
