/*
 * Handles the OK button of the employee confirm dialog. It sends the insert with the stored guid,
 * the fragment's location id, the chosen employee id and the email preference flag, then hands the
 * response to InsertRetrySubscriber.
 */
package app.ui;

import android.content.DialogInterface;

import com.torlanix.retrofit.TorlaNixApiClient;

final class RetryInsertOnClickListener implements DialogInterface.OnClickListener {

    /**
     * Package-visible so InsertRetrySubscriber can reach the fragment.
     */
    final EmployeeListFragment fragment;
    private int employeeId;

    RetryInsertOnClickListener(EmployeeListFragment fragment, int employeeId) {
        this.fragment = fragment;
        this.employeeId = employeeId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String guid = new MemberPreferences().getString("com.torlanix.app.guid");
        fragment.addSubscription(TorlaNixApiClient.insertAppReferee(guid, 630, fragment.locationId,
                employeeId, EmailNotifyPrefs.EmailPrefsStore.isEnabled("newrefereelogin", fragment.prefs.preferences))
                .subscribe(new InsertRetrySubscriber(this)));
    }

}
