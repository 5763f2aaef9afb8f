/*
 * Text view carrying a prebuilt scale animation: either a bounce that grows from nothing and
 * overshoots a few times before settling, or a shrink to nothing. setAnimation builds the set from
 * the current style and duration fields, and each constructor calls it once. Changing those fields
 * afterwards therefore needs another setAnimation call.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class BounceTextView extends TextView {

	/**
	 * Built here, but never started by this class.
	 */
	public AnimatorSet animatorSet;
	public AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
	public static int defaultDuration = 800;
	public static int shortDuration = 500;
	public int duration = BounceTextView.defaultDuration;
	private static int styleNone = 0;
	public static int styleShrink = 1;
	public int style = styleNone;
	public int startDelay = 0;

	public BounceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setAnimation();
	}

	public BounceTextView(Context context) {
		super(context);
		this.setAnimation();
	}

	public BounceTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setAnimation();
	}

	public void setAnimation() {
		ObjectAnimator alpha, scaleY, scaleX;

		if (style == 0) { // style none

			animatorSet = new AnimatorSet();
			animatorSet.setDuration(duration);
			animatorSet.setInterpolator(interpolator);
			animatorSet.setStartDelay(0);
			// Alpha stays at 1 throughout; the scale keyframes are evenly spaced, so at 800 ms
			// each of the five steps between 0, 1.3, 0.7, 1.15, 0.9 and 1.0 takes 160 ms.
			alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 1f, 1f, 1f, 1f, 1f);
			scaleX = ObjectAnimator.ofFloat(this, "ScaleX", 0.0f, 1.3f, 0.7f, 1.15f, 0.9f, 1.0f);
			scaleY = ObjectAnimator.ofFloat(this, "ScaleY", 0.0f, 1.3f, 0.7f, 1.15f, 0.9f, 1.0f);
			animatorSet.playTogether(alpha, scaleX, scaleY);
		} else {// any other style shrinks
			animatorSet = new AnimatorSet();
			animatorSet.setDuration(duration);
			animatorSet.setInterpolator(interpolator);
			animatorSet.setStartDelay(0);
			// Shrink: scale goes from full size down to zero over the duration.
			alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 1f);
			scaleX = ObjectAnimator.ofFloat(this, "ScaleX", 1.0f, 0f);
			scaleY = ObjectAnimator.ofFloat(this, "ScaleY", 1.0f, 0f);
			animatorSet.playTogether(alpha, scaleX, scaleY);
		}
	}
}
