/*
 * A Google Maps SupportMapFragment base class that keeps a typed reference to its host
 * AppCompatActivity while it is attached. It restores toolbar settings from its arguments in
 * onCreate and applies them to the activity on every resume. It wraps the options menu when that
 * menu is created. onAttach and onDetach set and clear the activity field, so onResume and
 * onOptionsItemSelected rely on running between them.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.gms.maps.SupportMapFragment;

public class BaseMapFragment extends SupportMapFragment {
    protected AppCompatActivity activity;
    protected MenuWrapper actionBarMenu;

    /**
     * Starts in KeepOriginal, and restoreState in onCreate may replace the mode from the fragment
     * arguments.
     */
    private ActionBarHelper toolbarHelper = new ActionBarHelper(ActionBarHelper.DisplayMode.KeepOriginal);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = this.getArguments();
        toolbarHelper.restoreState(args, this);

        // Without this the framework would not call onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ActionBarHelper helper = toolbarHelper;
        AppCompatActivity activity = this.activity;

        // Home is consumed only in ShowAsBack mode; returning false for other items lets the
        // activity or other fragments handle them.
        if (item.getItemId() == android.R.id.home && helper.mode == ActionBarHelper.DisplayMode.ShowAsBack) {
            activity.onBackPressed();
            return true;
        }

        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        // Throws before super.onAttach, so a host that is not an AppCompatActivity never finishes
        // attaching.
        if (activity instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) activity;
        } else {
            throw new IllegalStateException(this.getClass().getSimpleName() + " must be attached to a FragmentActivity!");
        }

        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment keeps no reference to the activity after detach.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        toolbarHelper.applyToActivity(this, activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        actionBarMenu = new MenuWrapper(menu);
    }
}
