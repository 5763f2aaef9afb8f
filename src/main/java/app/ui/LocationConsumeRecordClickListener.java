/*
 * On click, logs a location-member analytics event and opens the member consume-record screen with
 * the two member data lists captured at construction.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

final class LocationConsumeRecordClickListener implements View.OnClickListener {

    private MemberZoneTradesViewHolder fragment;
    /**
     * Both lists are held by reference, so the target receives their contents as they are at click
     * time; putParcelableArrayList needs Parcelable elements.
     */
    private ArrayList customMemberData;
    private ArrayList otherMemberData;

    LocationConsumeRecordClickListener(MemberZoneTradesViewHolder fragment, ArrayList customMemberData, ArrayList otherMemberData) {
        this.fragment = fragment;
        this.customMemberData = customMemberData;
        this.otherMemberData = otherMemberData;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackUserEvent("ui_action", "location_member", "\u7d2f\u8a08\u6d88\u8cbb\u91d1\u984d");

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("memberzone.cosumerecord.custommember.data", customMemberData);
        bundle.putParcelableArrayList("memberzone.cosumerecord.othermember.data", otherMemberData);
        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = MemberConsumeRecordFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.slide_in_right_small;
        navigator.exitAnim = R.anim.slide_hold;
        navigator.extras = bundle;
        navigator.launch(this.fragment.context);
    }
}
