/*
 * Login button that takes its text, background and left icon from a LabeledItem2 and switches
 * between enabled and disabled looks.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class AppLoginButton extends Button {

	private LabeledItem2 appMode;

	public AppLoginButton(Context context) {
		super(context);
	}

	public AppLoginButton(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public AppLoginButton(Context context, AttributeSet attr, int defStyleAttr) {
		super(context, attr, defStyleAttr);
	}

	/**
	 * getLevel is used as the background resource id and getCount as a drawable resource id; the
	 * icon is set only when getCount is above 0, so 0 leaves any earlier icon in place.
	 */
	public void setLoginAppMode(LabeledItem2 item) {
		appMode = item;
		this.setText(appMode.getLabel());
		this.setBackgroundResource(appMode.getLevel());

		// setCompoundDrawables
		if (item.getCount() > 0) {
			final Drawable img = this.getResources().getDrawable(item.getCount());
			this.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
		}
	}

	/**
	 * setLoginAppMode must have run first, because the background is restored from the stored
	 * item.
	 */
	public void setCanPressed() {
		this.setEnabled(true);
		this.setBackgroundResource(appMode.getLevel());

	}

	public void setCannotPressed() {
		this.setEnabled(false);
		this.setBackgroundResource(R.color.app_login_button_color);
	}
}
