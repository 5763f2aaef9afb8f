/*
 * Button for dial verification. setLoginChecksumMode fills its text, background and icon from a
 * LabeledItem2, while setCannotDial and setCanDial switch between a suspended label with one icon
 * and a second icon.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class DialButton extends Button {

	public DialButton(Context context) {
		super(context);
	}

	public DialButton(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public DialButton(Context context, AttributeSet attr, int defStyleAttr) {
		super(context, attr, defStyleAttr);
	}

	public void setLoginChecksumMode(LabeledItem2 item) {
		this.setText(item.getLabel());
		this.setBackgroundResource(item.getLevel());

		// setCompoundDrawables
		if (item.getCount() > 0) {
			// Only a positive getCount is treated as a drawable resource id.
			final Drawable img = this.getResources().getDrawable(item.getCount());
			this.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
		}
	}

	public void setCannotDial() {
		this.setText("撥號驗證暫停服務");
		final Drawable img = this.getResources().getDrawable(R.drawable.ic373);
		this.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
	}

	/**
	 * Changes only the icon; the text set by setCannotDial stays until setLoginChecksumMode runs
	 * again.
	 */
	public void setCanDial() {
		final Drawable img = this.getResources().getDrawable(R.drawable.ic343);
		this.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
	}
}
