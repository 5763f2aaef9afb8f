/*
 * Follows the same launch sequence as TargetActivityNavigator, but only extras is public, while
 * action, target, flags and animations are private and set only by create. The completion flag is
 * separate from launch, which never sets it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Routes through ContentHolderActivity, passing the target class name and arguments as extras.
 */
public final class TargetRedirectNavigator implements Navigator {

	/**
	 * Only create sets these fields, so an instance built directly launches with no target name,
	 * no action and no transition.
	 */
	private String action;
	private Class<?> targetClass;
	public Bundle extras = null;
	private int flags = -1;
	private int enterAnim = -1;
	private int exitAnim = -1;
	private boolean completed = false;
	
	@Override
	public final Navigator setCompleted(boolean completed) {
		this.completed = true;
		return this;
	}

	@Override
	public final void launch(Context context) {

		Intent intent = new Intent(context, ContentHolderActivity.class);

		if (this.targetClass != null) {
			intent.putExtra("com.torlanix.extra.targetName", this.targetClass.getName());
		}

		if (extras != null) {
			intent.putExtra("com.torlanix.extra.targetArguments", extras);
		}

		if (flags != -1) {
			intent.setFlags(flags);
		}

		if (action != null) {
			intent.setAction(action);
		}

		// On low memory the home activity is started with CLEAR_TOP and a toast, and the target
		// intent still follows.
		if (FeatureFlags.isLowMemory()) {
			Intent profileIntent = new Intent(context, HomeActivity.class);
			profileIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(profileIntent);
			Toast.makeText(context, "記憶體不足", Toast.LENGTH_SHORT).show();
		}

		context.startActivity(intent);
		// The transition is overridden right after startActivity, and only when both animations are
		// set and the context is an Activity.
		if (enterAnim != -1 && exitAnim != -1 && context instanceof Activity) {
			((Activity) context).overridePendingTransition(enterAnim, exitAnim);
		}
	}

	@Override
	public final boolean isCompleted() {
		return completed;
	}

	/**
	 * Presets the redirect action and both animations; a null targetClass only drops the name
	 * extra.
	 */
	public static final TargetRedirectNavigator create(Class<?> targetClass) {
		TargetRedirectNavigator navigator = new TargetRedirectNavigator();
		navigator.targetClass = targetClass;
		navigator.action = "com.torlanix.CONTENT_REDIRECT";
		navigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
		navigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
		return navigator;
	}
}
