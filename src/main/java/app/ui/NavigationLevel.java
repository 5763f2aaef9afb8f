package app.ui;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Elevation of a screen's top bar (toolbar, tab bar or header). LevelZero lays the bar flat so a
 * view below it (tabs, a header image) can continue it; LevelOne gives the standard toolbar shadow;
 * DontChange leaves the current elevation alone (nested fragments, screens that manage it).
 */
public enum NavigationLevel {
    LevelZero(0f),
    LevelOne(4f),
    /**
     * -1 is only a marker: both apply methods return before converting DontChange, so it never
     * becomes an elevation.
     */
    DontChange(-1f);

    /** Elevation in dp; negative for DontChange. */
    private final float elevationDp;

    NavigationLevel(float elevationDp) {
        this.elevationDp = elevationDp;
    }

    /**
     * Applies the level to the activity's action bar, or to its R.id.toolbar view when it has no
     * support action bar.
     */
    public static void apply(Activity activity, NavigationLevel level) {
        // A null activity or level and DontChange change nothing.
        if (activity == null || level == null || level == DontChange) {
            return;
        }
        // Elevation in dp times density: LevelOne at density 3.0 gives 12 px.
        float px = level.toPixels(activity.getResources().getDisplayMetrics().density);
        // The support action bar takes precedence; R.id.toolbar is looked up only when there is
        // none.
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(px);
                return;
            }
        }
        // A plain Activity, or one without a support action bar, lands here. Without a toolbar
        // view nothing changes.
        View toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            ViewCompat.setElevation(toolbar, px);
        }
    }

    /** Applies the level to one view (a toolbar, tab layout or header). */
    public static void apply(View view, NavigationLevel level) {
        if (view == null || level == null || level == DontChange) {
            return;
        }
        ViewCompat.setElevation(view, level.toPixels(view.getResources().getDisplayMetrics().density));
    }

    /**
     * setLevel, applyLevel, setNavigationLevel, updateNavigation, setTabStyle, logView and both
     * log methods apply the level unchanged.
     */
    public static void setLevel(View view, NavigationLevel level) {
        apply(view, level);
    }

    public static void applyLevel(View view, NavigationLevel level) {
        apply(view, level);
    }

    public static void setNavigationLevel(View view, NavigationLevel level) {
        apply(view, level);
    }

    public static void updateNavigation(View view, NavigationLevel level) {
        apply(view, level);
    }

    public static void setTabStyle(View view, NavigationLevel level) {
        apply(view, level);
    }

    public static void logView(View view, NavigationLevel level) {
        apply(view, level);
    }

    public static void log(View view, NavigationLevel level) {
        apply(view, level);
    }

    public static void log(Activity activity, NavigationLevel level) {
        apply(activity, level);
    }

    /**
     * LevelOne at density 2.0 is 8 px; LevelZero is 0 at any density.
     */
    private float toPixels(float density) {
        return this.elevationDp * density;
    }
}
