/*
 * Dialog button handler that logs the member out and returns to the home screen. It records an
 * analytics event, calls logout on the session manager, starts HomeActivity with the given flags
 * replacing any others, and posts a sticky SideBarMemberZoneBadgeEvent so a subscriber that
 * registers later still receives it.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.torlanix.event.SideBarMemberZoneBadgeEvent;

final class NavigateToMemberZoneListener implements DialogInterface.OnClickListener {
	private ContentRedirectActivity fragment;

	NavigateToMemberZoneListener(ContentRedirectActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AnalyticsTracker.trackUserEvent(fragment.getString(R.string.member_zone_setting_fragment_string_3), fragment.getString(R.string.member_zone_setting_fragment_string_2), fragment.getString(R.string.navigate_to_member_zone_listener_string));
		LoginSessionManager.getInstance(fragment.getActivity()).logout();
        Context activity = fragment.getActivity();
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(67108864);
        activity.startActivity(intent);
        EventBus.getDefault().postSticky(new SideBarMemberZoneBadgeEvent());
	}
}
