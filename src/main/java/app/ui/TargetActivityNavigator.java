/*
 * Opens a target class inside ContentHolderActivity by naming the class and its arguments in
 * intent extras. create presets the redirect action and both animations, and the public fields can
 * still be changed before launch. On low memory the home activity is started first with a toast
 * from a string resource, and the target still follows.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public final class TargetActivityNavigator implements Navigator {
	public Bundle extras = null;
	public Class<?> targetClass;
	private int flags = -1;
	public int enterAnim = -1;
	public int exitAnim = -1;
	public String action;
	private boolean completed = false;

	@Override
	public final Navigator setCompleted(boolean completed) {
		this.completed = true;
		return this;
	}

	@Override
	public final void launch(Context context) {

		Intent intent = new Intent(context, ContentHolderActivity.class);

		if (targetClass != null) {
			// Only the class name is sent, as a String extra, so the receiving activity must
			// resolve it; a null targetClass leaves the extra out.
			intent.putExtra("com.torlanix.extra.targetName", targetClass.getName());
		}

		if (extras != null) {
			// Arguments stay nested under their own key rather than merged into the intent.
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
			Toast.makeText(context, context.getText(R.string.fragment_redirect_navigator_string), Toast.LENGTH_SHORT).show();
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
	 * Nothing checks that targetClass is non-null; a null class just yields an intent without the
	 * name extra.
	 */
	public static final TargetActivityNavigator create(Class<?> targetClass) {
		TargetActivityNavigator navigator = new TargetActivityNavigator();
		navigator.targetClass = targetClass;
		navigator.action = "com.torlanix.CONTENT_REDIRECT";
		navigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
		navigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
		return navigator;
	}
}
