/*
 * Restarts MainActivity with a fragment class name and an argument bundle as extras, so that
 * activity can show the fragment. Like the other navigators it applies optional flags, action and
 * a transition. On low memory it starts the home activity with a toast before the target. create
 * presets the action and both animations.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public final class FragmentRedirectNavigator implements Navigator {
	public Bundle extras = null;
	public int flags = -1;
	public int enterAnim = -1;
	public int exitAnim = -1;
	public String action;
	public Class<?> fragmentClass;

	public Class<?> activityClass;

	private boolean completed = false;

	@Override
	public final Navigator setCompleted(boolean completed) {
		this.completed = true;
		return this;
	}

	@Override
	public final void launch(Context context) {

		Intent intent = new Intent(context, MainActivity.class);

		if (this.fragmentClass != null) {
			intent.putExtra("com.torlanix.extra.realFragmentName", this.fragmentClass.getName());
		}

		if (extras != null) {
			// The bundle travels nested under one key rather than merged into the intent, so the
			// receiver must unpack it.
			intent.putExtra("com.torlanix.extra.targetArguments", extras);
		}
		if (flags != -1) {
			intent.setFlags(flags);
		}
		if (action != null) {
			intent.setAction(action);
		}

		if (FeatureFlags.isLowMemory()) {
			Intent profileIntent = new Intent(context, HomeActivity.class);
			profileIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(profileIntent);
			// The toast text comes from a string resource, so it follows the device locale.
			Toast.makeText(context, context.getText(R.string.fragment_redirect_navigator_string), Toast.LENGTH_SHORT).show();
		}

		context.startActivity(intent);
		// The transition is overridden right after startActivity, and only when both animations are
		// set and the context is an Activity.
		if (enterAnim != -1 && exitAnim != -1 && context instanceof Activity) {
			((Activity) context).overridePendingTransition(enterAnim, exitAnim);
		}

		// Finishing the calling MainActivity after starting the new one lets the new instance
		// replace it rather than stack on top; other contexts are not finished.
		if (context instanceof MainActivity) {
			((MainActivity) context).finish();
		}
	}

	@Override
	public final boolean isCompleted() {
		return completed;
	}

	public static final FragmentRedirectNavigator create() {
		FragmentRedirectNavigator navigator = new FragmentRedirectNavigator();
		navigator.activityClass = LoginFragment2.class;
		navigator.action = "com.torlanix.CONTENT_REDIRECT";
		navigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
		navigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
		return navigator;
	}
}
