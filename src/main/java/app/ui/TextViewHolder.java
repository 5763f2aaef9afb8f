/*
 * Holds a bare TextView; bind does nothing, so the view keeps whatever it already shows.
 */
package app.ui;

import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {

	public TextViewHolder(TextView itemView) {
		super(itemView);
	}

	@Override
	public final void bind(Object item) {
	}

}
