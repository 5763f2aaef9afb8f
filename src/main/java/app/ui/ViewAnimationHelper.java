/*
 * Plays slide-in and slide-out animations on one view and records the last direction in its own
 * state field, which starts as VISIBLE. show and hide animate only when the state differs, so
 * repeated calls do nothing, and with no view set they change nothing. The constants are unrelated
 * to View's visibility values, and the view's real visibility is never changed here.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class ViewAnimationHelper {
	public static final int VISIBLE = 1;
	public static final int INVISIBLE = 2;
	public int visibilityState = VISIBLE;

	public View view;

	public void setView(final LinearLayout buyBar) {
		view = buyBar;
	}

	public void show(Context context) {
		if (view != null && getVisibilityState() != VISIBLE) {
			final Animation animation = AnimationUtils.loadAnimation(context, R.anim.abc_slide_in_bottom);
			view.startAnimation(animation);
			visibilityState = VISIBLE;
		}
	}

	public void hide(Context context) {
		if (view != null && getVisibilityState() != INVISIBLE) {
			final Animation animation = AnimationUtils.loadAnimation(context, R.anim.abc_slide_out_bottom);
			view.startAnimation(animation);
			visibilityState = INVISIBLE;
		}
	}

	public int getVisibilityState() {
		return visibilityState;
	}
}
