package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.referee.RefereeLocationListInfo;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the member name the store that referred them to the app. The store list can be searched by
 * name. Picking a store records it as referee; when the shop shows employees
 * ("com.torlanix.isshow.worker"), the store's employee list opens instead so one can be picked
 * there.
 */
public class RefereeFragment extends RxFragment implements AdapterView.OnItemClickListener {

    /**
     * Told when the store list has loaded.
     */
    public interface RefereeCallback {
        void onRefresh();
    }

    /**
     * Preference key: whether the member wants the shop's notices; sent with the referee.
     */
    static final String SEND_INFO_KEY = "newrefereelogin";

    boolean showWorker;
    ProgressBar progressBar;
    View retryButton;
    EmailNotifyPrefs.EmailPrefsStore prefs;
    RefereeInsert insertResult;
    RefereeLocationList locationList;

    /**
     * All stores of the last load.
     */
    ArrayList<RefereeLocationListInfo> items = new ArrayList<>();

    /**
     * The unfiltered list the search falls back to.
     */
    ArrayList<RefereeLocationListInfo> employees = new ArrayList<>();

    String searchQuery;
    LocationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        this.showWorker = args != null && args.getBoolean("com.torlanix.isshow.worker", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_referee, container, false);
        this.prefs = EmailNotifyPrefs.forContext(ShopApplication.getInstance());
        this.progressBar = (ProgressBar) v.findViewById(R.id.progressbar_view);
        this.retryButton = v.findViewById(R.id.referee_retry_button);
        this.retryButton.setVisibility(View.GONE);
        this.retryButton.setOnClickListener(new RefreshOnClickListener(this));
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(this.activity.getString(R.string.option_list_referee), this.activity);
        }
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.adapter = new LocationAdapter();
        setListAdapter(this.adapter);
        getListView().setOnItemClickListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuHolder.setMenuVisible(false, false);
        SearchView searchView = new SearchView(this.activity);
        searchView.setOnQueryTextListener(new SearchQueryListener2(this));
        MenuItem item = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.option_list_referee);
        MenuItemCompat.setActionView(item, searchView);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS
                | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.items.isEmpty()) {
            // Until the member has answered once, the list is followed by the question whether
            // the shop may send notices.
            RefereeCallback callback = this.prefs.preferences.contains(SEND_INFO_KEY)
                    ? new RefreshCallback(this) : new SnackbarCallback(this);
            loadLocations(this, callback);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.adapter == null || position >= this.adapter.getCount()) {
            return;
        }
        RefereeLocationListInfo location = this.adapter.getItem(position);
        if (this.showWorker) {
            Bundle args = new Bundle();
            args.putInt("com.torlanix.location.id", location.Id);
            args.putString("com.torlanix.location.name", location.Name);
            TargetActivityNavigator navigator = TargetActivityNavigator.create(EmployeeListFragment.class);
            navigator.extras = args;
            navigator.launch(getActivity());
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.referee_comfirm_app_title))
                .setMessage(location.Name + getString(R.string.new_line_character)
                        + getString(R.string.referee_comfirm_app_message))
                .setPositiveButton(R.string.general_ok, new RetryLoginOnClickListener(this, location.Id))
                .setNegativeButton(R.string.general_cancel, null)
                .show();
    }

    /**
     * Loads the store list; the callback runs once it has arrived with API0001.
     */
    static void loadLocations(RefereeFragment fragment, RefereeCallback callback) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.retryButton.setVisibility(View.GONE);
        fragment.addSubscription(TorlaNixApiClient.fetchAppRefereeLocationList(630)
                .subscribe(new LocationListSubscriber(fragment, callback)));
    }

    /**
     * Shows the stores of the last load.
     */
    static void reloadData(RefereeFragment fragment) {
        if (fragment.locationList != null && fragment.locationList.getDatum() != null) {
            showLocationList(fragment, fragment.locationList.getDatum().LocationList);
        }
    }

    static void showLocationList(RefereeFragment fragment, List<RefereeLocationListInfo> locations) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.items = locations != null
                ? new ArrayList<>(locations) : new ArrayList<RefereeLocationListInfo>();
        fragment.employees = fragment.items;
        if (fragment.adapter == null) {
            return;
        }
        if (!TextUtils.isEmpty(fragment.searchQuery)) {
            search(fragment, fragment.searchQuery);
        } else {
            fragment.adapter.filteredEmployees = fragment.employees;
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Filters the stores by name; an empty query shows them all. When nothing matches, a dialog
     * says so and its button brings the full list back.
     */
    static void search(RefereeFragment fragment, String query) {
        if (fragment.adapter == null) {
            return;
        }
        if (TextUtils.isEmpty(query)) {
            fragment.adapter.filteredEmployees = fragment.employees;
            fragment.adapter.notifyDataSetChanged();
            return;
        }
        ArrayList<RefereeLocationListInfo> found = new ArrayList<>();
        for (RefereeLocationListInfo location : fragment.items) {
            if (location.Name != null && location.Name.contains(query)) {
                found.add(location);
            }
        }
        fragment.adapter.filteredEmployees = found;
        fragment.adapter.notifyDataSetChanged();
        if (found.isEmpty() && fragment.getActivity() != null) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setMessage(fragment.getString(R.string.referee_search_no_result))
                    .setPositiveButton(R.string.general_ok, new DismissOnClickListener(fragment))
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * The member agreed to the shop's notices: they are sent with the referee, and the list is
     * shown.
     */
    static void confirmLocation(RefereeFragment fragment) {
        fragment.prefs.preferences.edit().putBoolean(SEND_INFO_KEY, true).commit();
        reloadData(fragment);
    }

    /**
     * Message of the referee insert (for example the referee was already set); OK keeps the
     * result and goes home.
     */
    static void showMessage(RefereeFragment fragment, String message) {
        if (fragment.getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.general_ok, new SaveRefereeOnClickListener(fragment))
                .setCancelable(false)
                .show();
    }

    /**
     * The store list could not be loaded: a retry button is offered, and the dialog's OK closes
     * the screen.
     */
    static void showError(RefereeFragment fragment, String message) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.retryButton.setVisibility(View.VISIBLE);
        if (fragment.getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.general_ok, new FinishOnClickListener(fragment))
                .setNegativeButton(R.string.general_cancel, null)
                .show();
    }

    /**
     * The stores currently listed, one name per row.
     */
    final class LocationAdapter extends BaseAdapter {
        List<RefereeLocationListInfo> filteredEmployees = new ArrayList<>();

        @Override
        public int getCount() {
            return this.filteredEmployees.size();
        }

        @Override
        public RefereeLocationListInfo getItem(int position) {
            return this.filteredEmployees.get(position);
        }

        @Override
        public long getItemId(int position) {
            return this.filteredEmployees.get(position).Id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.delegate_referee_location, parent, false);
            }
            TextView nameView = (TextView) convertView.findViewById(R.id.delegate_referee_location_name);
            nameView.setText(getItem(position).Name);
            return convertView;
        }
    }
}
