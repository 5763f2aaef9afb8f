/*
 * Handles the member-data response after login: on a success code it saves the member code and
 * initialises the analytics trackers. On error it hides the welcome page's offline view.
 */
package app.ui;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

final class MemberLoginSubscriber extends BaseSubscriber {
    private VipMemberOwner owner;

    MemberLoginSubscriber(VipMemberOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(Object item) {
        VipMemberDataRoot vipMemberData = (VipMemberDataRoot) item;

        if (vipMemberData == null) {
            return;
        }
        // Only API0001 and API0003 count as success; any other return code, and a null item,
        // change nothing.
        if (ApiCode.API0001.toString().equals(vipMemberData.getReturnCode()) ||
            ApiCode.API0003.toString().equals(vipMemberData.getReturnCode())) {
            new MemberPreferences().putString(
                "com.login.member.member.code",
                vipMemberData.getDatum().getMemberCode());
            // Trackers are initialised after the member code is saved, so tracker setup can read
            // it.
            AnalyticsTracker.initTrackers(this.owner.activity.getApplication());
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Base error handling runs first, then the offline view is hidden on the owner's activity.
        super.onError(e);
        WelcomePageActivity.hideOfflineView(owner.activity);
    }
}
