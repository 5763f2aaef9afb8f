/*
 * ListFragment counterpart of BaseFragment with the same lifecycle: an ActionBarHelper restored
 * from the arguments and applied on resume, DontChange as the navigation level when nested and
 * LevelOne otherwise, home-as-back in ShowAsBack mode, and the analytics screen name cleared on
 * stop. Instead of an abstract menu model, it wraps each created menu in a MenuWrapper.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class BaseListFragment extends ListFragment {
    /**
     * Null outside the attach–detach window; it is set in onAttach before super runs.
     */
    protected AppCompatActivity activity;
    private ActionBarHelper actionBarHelper = new ActionBarHelper(ActionBarHelper.DisplayMode.KeepOriginal);
    protected MenuWrapper menuHolder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.actionBarHelper.restoreState(getArguments(), this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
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
    public void onResume() {
        super.onResume();
        this.actionBarHelper.applyToActivity(this, this.activity);
        // A nested list fragment leaves the navigation level to its parent.
        NavigationLevel.apply(this.activity, getParentFragment() != null ? NavigationLevel.DontChange : NavigationLevel.LevelOne);
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsTracker.setScreenName2((String) null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home && this.actionBarHelper.mode == ActionBarHelper.DisplayMode.ShowAsBack) {
            this.activity.onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Replaced each time the options menu is created, so it wraps the current Menu.
        this.menuHolder = new MenuWrapper(menu);
    }
}
