/*
 * Swaps a fragment into a container of the hosting FragmentActivity in one transaction. Callers
 * set the public fields directly or build the navigator through create and withBackMode.
 * withBackMode marks the fragment's arguments so that ActionBarHelper restores ShowAsBack for it.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentNavigator implements Navigator {
	public Fragment fragment;
	/**
	 * Resource id of container.
	 */
	public int containerId;
	public boolean addToBackStack = false;
	private String tag = null;
	private String backStackName = null;
	public int enterAnim = -1;
	public int exitAnim = -1;
	public int popEnterAnim = -1;
	public int popExitAnim = -1;
	private boolean completed = false;

	@Override
	public final Navigator setCompleted(boolean completed) {
		this.completed = true;
		return this;
	}

	@Override
	public final void launch(Context context) {
		// Any other context is ignored, so nothing happens outside a FragmentActivity.
		if (context instanceof FragmentActivity) {
			FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
			// use transaction
			FragmentTransaction transaction = manager.beginTransaction();
			// Custom animations apply only when all four are set; a single -1 skips them all.
			if (enterAnim != -1 && exitAnim != -1 && popEnterAnim != -1 && popExitAnim != -1) {
				transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
			}

			transaction.replace(containerId, fragment);
			if (addToBackStack) {
				transaction.addToBackStack(null);
			} else {
				// Without a back stack entry, an inclusive pop clears the whole stack first, which
				// makes the new fragment the root.
				manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
			// Commits even after the activity has saved its state, at the risk of the change being
			// lost on restore.
			transaction.commitAllowingStateLoss();
		}
	}

	@Override
	public final boolean isCompleted() {
		return completed;
	}

	// construction
	public static final FragmentNavigator create() {
		FragmentNavigator navigator = new FragmentNavigator();
		return navigator;
	}

	public final FragmentNavigator withBackMode() {
		if (fragment == null) {
			return this;
		}
		Bundle arguments = fragment.getArguments();
		if (arguments == null) {
			arguments = new Bundle();
		}

		ActionBarHelper.putBackMode(arguments);
		fragment.setArguments(arguments);
		return this;
	}

}
