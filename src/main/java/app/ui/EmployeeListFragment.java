/*
 * Lists the employees at one location and lets the user pick one to record as referee. onCreate
 * reads the location id and name from the fragment arguments. onResume starts a fetch, and
 * EmployeeListSubscriber fills employees and adapter from the result. A row tap opens a confirm
 * dialog whose OK button sends the insert through RetryInsertOnClickListener, and its subscriber
 * stores the response in insertResult. The static dialog helpers are called from those subscribers
 * and listeners, with this fragment passed in.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.torlanix.data.model.referee.RefereeEmployeeListInfo;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public class EmployeeListFragment extends RxFragment implements AdapterView.OnItemClickListener {

    /**
     * Read from the arguments in onCreate and sent with both the employee-list fetch and the
     * insert request.
     */
    int locationId;
    private String locationName;
    ProgressBar progressBar;
    /**
     * Holds the last insert response. SaveLocationOnClickListener reads its datum, so it must be
     * set before the error dialog is shown.
     */
    RefereeInsert insertResult;
    EmailNotifyPrefs.EmailPrefsStore prefs;
    /**
     * Starts empty and is replaced by the fetched list, which gets an extra entry at index 0.
     */
    ArrayList<RefereeEmployeeListInfo> employees = new ArrayList<>();
    /**
     * Stays null until the first non-empty successful fetch, which is why onItemClick checks it
     * first.
     */
    EmployeeListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments, since getArguments() is
        // dereferenced directly.
        locationId = getArguments().getInt("com.torlanix.location.id");
        locationName = getArguments().getString("com.torlanix.location.name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_employee_list, container, false);

        this.prefs = EmailNotifyPrefs.forContext(ShopApplication.getInstance());
        this.progressBar = (ProgressBar) v.findViewById(R.id.progressbar_view);

        // The title is set only while the fragment is attached to an activity.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(this.activity.getString(R.string.option_list_referee), this.activity);
        }
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuHolder.setMenuVisible(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Routes row taps to onItemClick.
        this.getListView().setOnItemClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen fetches the list again.
        // EmployeeListSubscriber hides the spinner when the response arrives.
        this.progressBar.setVisibility(View.VISIBLE);

        this.addSubscription(TorlaNixApiClient.fetchLocationEmployeeList(630,
                locationId).subscribe(new EmployeeListSubscriber(this)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item id is sent in the insert as the employee id, so a row whose id is 0 is ignored.
        // Taps are also ignored when there is no adapter or it is empty.
        if (this.adapter == null || this.adapter.getCount() == 0 || this.adapter.getItemId(position) == 0L) {
            return;
        }

        final int employeeId = (int) this.adapter.getItemId(position);
        // Reads the name from the adapter's own list at the same position the id came from.
        String employeeName = this.adapter.employees.get(position).FullName;
        final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(getString(R.string.referee_comfirm_app_title));
        String nlChar = getString(R.string.new_line_character);
        // The name is followed by two line breaks, drawn at size 20, and then followed by the
        // confirm message.
        String employeeNamePart = employeeName + nlChar + getString(R.string.new_line_character);
        String appendText = getString(R.string.referee_comfirm_app_message);
        SizedText text = new SizedText(new PlainText(employeeNamePart), 20);
        AppendText ct = new AppendText(appendText, text);
        alert.setMessage(ct.getText());
        // OK sends the insert for this employee. The negative button only rebuilds the adapter
        // from the current list and sends nothing.
        alert.setPositiveButton(R.string.general_ok, new RetryInsertOnClickListener(this, employeeId));

        alert.setNegativeButton(R.string.referee_insert_again,
                new ReloadOnClickListener(this));
        // The dialog is not cancelable, so it closes only through one of its two buttons.
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Shown when the insert returns an error code. Its OK button still saves the returned location
     * and name and goes home, so insertResult must already hold that response.
     */
    static void showErrorMessage(EmployeeListFragment fragment, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());
        alert.setTitle(R.string.employee_list_fragment_string);
        alert.setMessage(message);
        alert.setPositiveButton(R.string.general_ok, new SaveLocationOnClickListener(fragment));
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Shown when the employee-list fetch returns a non-success code; its OK button closes the
     * hosting activity.
     */
    static void showFinishMessage(EmployeeListFragment fragment, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());
        alert.setMessage(message);
        alert.setPositiveButton(R.string.general_ok, new FinishActivityOnClickListener(fragment));
        alert.setCancelable(false);
        alert.show();
    }
}
