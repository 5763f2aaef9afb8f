/*
 * Keeps one fragment's action bar display mode and applies it to the host activity's support
 * action bar. The static put methods store a DisplayMode in a Bundle under modeArgumentKey, and
 * restoreState reads it back for top-level fragments. applyToActivity then either passes the mode
 * to an ActionBarListener activity or rewrites the bar's display options.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;

public class ActionBarHelper {

	private static final String TAG = ActionBarHelper.class.getSimpleName();
	/**
	 * Stays null after the no-argument constructor until restoreState runs; a null mode that
	 * reaches computeDisplayOptions throws NullPointerException.
	 */
	public DisplayMode mode;
	private static final String modeArgumentKey = TAG + "com.torlanix.retrofit.appcompat.actionbar.mode";
	private static final DisplayMode defaultMode = DisplayMode.KeepOriginal;
	private String fragmentName;

	public enum DisplayMode {
		ShowAsHome, ShowAsBack, KeepOriginal
	}

	/**
	 * Returns a full mask that replaces the bar's options. With the platform values (custom 16,
	 * home-as-up 4, show-home 2), ShowAsBack gives 20, ShowAsHome 18 and KeepOriginal 16.
	 */
	private int computeDisplayOptions() {
		int displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM;
		switch (mode) {
		case KeepOriginal:
			// do nothing
			break;
		case ShowAsBack:
			displayOptions |= ActionBar.DISPLAY_HOME_AS_UP;
			break;
		case ShowAsHome:
			displayOptions |= ActionBar.DISPLAY_SHOW_HOME;
			break;
		}
		return displayOptions;
	}

	/**
	 * A null value, or any value that is not a DisplayMode and so fails the cast, ends up as
	 * KeepOriginal.
	 */
	private void restoreMode(Serializable value) {
		DisplayMode mode = DisplayMode.KeepOriginal;
		try {
			if (value != null) {
				mode = (DisplayMode) value;
			}
		} catch (ClassCastException e) {
			mode = defaultMode;
		}
		this.mode = mode;
	}

	/**
	 * A fragment with a parent always gets the default and ignores the bundle, so only top-level
	 * fragments honour a stored mode.
	 */
	public final void restoreState(Bundle savedInstanceState, Fragment fragment) {
		String currentFragmentName = fragment.getClass().getName();
		DisplayMode tParentMode = DisplayMode.KeepOriginal;
		Fragment parentFragment = fragment.getParentFragment();
		if (parentFragment != null) {
			this.mode = defaultMode;
		} else if (savedInstanceState != null && savedInstanceState.containsKey(modeArgumentKey)) {
			restoreMode(savedInstanceState.getSerializable(modeArgumentKey));
		} else {
			this.mode = defaultMode;
		}
		this.fragmentName = currentFragmentName;
	}

	public static final void putBackMode(Bundle output) throws NullPointerException {
		if (output == null) {
			throw new NullPointerException("argument is NULL");
		}
		output.putSerializable(modeArgumentKey, DisplayMode.ShowAsBack);
	}

	/**
	 * Attaches a new arguments bundle when none exists, so the stored mode is visible through
	 * getArguments later.
	 */
	public static void putHomeMode(Fragment fragment) throws NullPointerException {
		Bundle requireArguments = fragment.getArguments();
		if (requireArguments == null) {
			requireArguments = new Bundle();
			fragment.setArguments(requireArguments);
		}
		requireArguments.putSerializable(modeArgumentKey, DisplayMode.ShowAsHome);
	}

	public final void applyToActivity(Fragment fragment, AppCompatActivity activity) {
		// check current fragment is embedded fragment
		Fragment parentFragment = fragment.getParentFragment();
		if (parentFragment != null) {
			return;
		}

		if (activity instanceof ActionBarListener) {
			int oldOptions = activity.getSupportActionBar().getDisplayOptions();
			// Keeps the existing options and adds DISPLAY_SHOW_CUSTOM, so 12 (home-as-up 4 plus
			// title 8) becomes 28; KeepOriginal triggers neither callback.
			int compute = oldOptions | ActionBar.DISPLAY_SHOW_CUSTOM;

			// apply to activity
			activity.getSupportActionBar().setDisplayOptions(compute);
			if (mode == DisplayMode.ShowAsBack) {
				((ActionBarListener) activity).onBackSelected();
			} else if (mode == DisplayMode.ShowAsHome) {
				((ActionBarListener) activity).onHomeSelected();
			}
			return;

		} else {
			// KeepOriginal leaves the bar untouched, while the other modes replace the whole mask
			// and clear flags such as the title.
			if (mode == DisplayMode.KeepOriginal) {
				return;
			}

			int compute = computeDisplayOptions();
			activity.getSupportActionBar().setDisplayOptions(compute);
		}
	}

	public ActionBarHelper(DisplayMode defaultMode) {
		super();
		this.mode = defaultMode;
	}

	public ActionBarHelper() {
		super();
	}

	public interface ActionBarListener {
		void onHomeSelected();

		void onBackSelected();
	}

	/**
	 * Returns silently when there is no activity or action bar; the view only shows while
	 * DISPLAY_SHOW_CUSTOM is set.
	 */
	public static void setCustomTitle(@NonNull final String title, AppCompatActivity activity) {
		if (activity == null || activity.getSupportActionBar() == null) {
			return;
		}
		TextView customTitle = new TextView(activity);
		customTitle.setText(title);
		customTitle.setSingleLine(true);
		customTitle.setEllipsize(TextUtils.TruncateAt.END);
		customTitle.setTextAppearance(activity, R.style.action_bar_helper_style);
		ShopApplication.getAppResources();
		// Set after the text appearance so it overrides the style's color; -1 is ARGB 0xFFFFFFFF,
		// which is opaque white.
		customTitle.setTextColor(-1);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);

		activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
		activity.getSupportActionBar().setCustomView(customTitle, lp);
	}

	/**
	 * Works like setCustomTitle for any view, but sizes the view to its content instead of filling
	 * the bar.
	 */
	public static void setCustomView2(View customView, AppCompatActivity activity) {
		if (activity == null || activity.getSupportActionBar() == null) {
			return;
		}
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		ActionBar actionBar = activity.getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setCustomView(customView, lp);
	}
}
