/*
 * Handles a dialog button that sends the insert for a RefereeFragment with a location and null for
 * the employee, plus the stored guid and the email preference flag. The response goes to
 * InsertSubscriber.
 */
package app.ui;

import android.content.DialogInterface;

import com.torlanix.retrofit.TorlaNixApiClient;

final class RetryLoginOnClickListener implements DialogInterface.OnClickListener {

    /**
     * Package-visible because InsertSubscriber reads it back.
     */
    final RefereeFragment fragment;
    private int locationId;

    RetryLoginOnClickListener(RefereeFragment fragment, int locationId) {
        this.fragment = fragment;
        this.locationId = locationId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String guid = new MemberPreferences().getString("com.torlanix.app.guid");
        fragment.addSubscription(TorlaNixApiClient.insertAppReferee(guid, 630, locationId, null,
                EmailNotifyPrefs.EmailPrefsStore.isEnabled("newrefereelogin", fragment.prefs.preferences))
                .subscribe(new InsertSubscriber(this)));
    }

}
