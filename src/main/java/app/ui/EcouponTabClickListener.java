/*
 * On click, opens ViewPagerFragment through the content-redirect action with the home button
 * enabled and right-slide animations, then records a member-area analytics event.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

final class EcouponTabClickListener implements View.OnClickListener {

    private MemberZoneTradesViewHolder fragment;

    EcouponTabClickListener(MemberZoneTradesViewHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle b = new Bundle();
        // Tab index 1 picks the second tab, counting from 0.
        b.putInt("ecoupontabFragment.tab.key", 1);
        b.putBoolean("com.torlanix.extra.loadHomeBtn", true);
        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = ViewPagerFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.slide_in_right_small;
        navigator.exitAnim = R.anim.slide_hold;
        navigator.extras = b;
        navigator.launch(this.fragment.context);

        AnalyticsTracker.trackUserEvent("ui_action", "member", "\u6703\u54e1\u5c08\u5340\u5167\u6298\u50f9\u5238");
    }
}
