/*
 * Common base for fragments hosted by an AppCompatActivity: it restores an ActionBarHelper from
 * the arguments and applies it with a navigation level to the host on each resume. The home button
 * becomes back when the helper is in ShowAsBack mode, and subclasses supply a menu model each time
 * the options menu is built. The host reference is set on attach and cleared on detach.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public abstract class BaseFragment extends Fragment {
    protected ViewStateListener menuModel;
    public AppCompatActivity activity;
    protected ActionBarHelper actionBarHelper = new ActionBarHelper(ActionBarHelper.DisplayMode.KeepOriginal);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.actionBarHelper.restoreState(getArguments(), this);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for the
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.actionBarHelper.applyToActivity(this, this.activity);
        NavigationLevel.apply(this.activity, getNavigationLevel());
    }

    public NavigationLevel getNavigationLevel() {
        // A nested fragment returns DontChange, so only the top-level fragment sets the host's
        // level.
        if (getParentFragment() != null) {
            return NavigationLevel.DontChange;
        }
        return NavigationLevel.LevelOne;
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsTracker.setScreenName2((String) null);
    }

    @Override
    public void onAttach(Activity activity) {
        // Fails at once on a plain Activity, because the cached host must be an AppCompatActivity.
        if (!(activity instanceof AppCompatActivity)) {
            throw new IllegalStateException(getClass().getSimpleName() + " must be attached to a AppCompatActivity.");
        }
        this.activity = (AppCompatActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returns false for other items, or when the mode is not ShowAsBack, so the activity or
        // other fragments can handle the item.
        if (menuItem.getItemId() == android.R.id.home && this.actionBarHelper.mode == ActionBarHelper.DisplayMode.ShowAsBack) {
            this.activity.onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        this.menuModel = createMenuModel(menu);
    }

    public abstract ViewStateListener createMenuModel(Menu menu);
}
