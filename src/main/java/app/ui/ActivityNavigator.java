/*
 * Starts an explicit activity from a context, adding optional extras, flags and action to the
 * intent and an optional transition afterwards. Callers set the public fields directly, and -1 or
 * null means unset. When FeatureFlags reports low memory, the home activity is started first with
 * a toast, then the target.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public final class ActivityNavigator implements Navigator {
	public Bundle extras = null;
	public int flags = -1;
	public int enterAnim = -1;
	public int exitAnim = -1;
	public String action;
	public Class<? extends Activity> activityClass;

	private boolean launched = false;

	@Override
	public final Navigator setCompleted(boolean completed) {
		launched = true;
		return this;
	}

	@Override
	public final void launch(Context context) {
		Intent intent = new Intent(context, this.activityClass);
		if (extras != null) {
			// Extras are merged into the intent's top level, unlike the redirect navigators, which
			// nest them under one key.
			intent.putExtras(extras);
		}
		if (flags != -1) {
			intent.setFlags(flags);
		}
		if (action != null) {
			intent.setAction(action);
		}

		if (FeatureFlags.isLowMemory()) {
			Intent profileIntent = new Intent(context, HomeActivity.class);
			// CLEAR_TOP brings an existing home activity forward and removes the activities above
			// it; the target intent is still started right after.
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
		return launched;
	}

}
