package app.ui;

import com.torlanix.WelcomePageActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Looks up the logged-in member's VIP data for the welcome page; MemberLoginSubscriber stores the
 * member code from the reply.
 */
public final class VipMemberOwner implements Runnable {
    final WelcomePageActivity activity;

    public VipMemberOwner(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TorlaNixApiClient.fetchVipInfo(630, false).subscribe(new MemberLoginSubscriber(this));
    }
}
