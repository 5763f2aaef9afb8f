/*
 * On click, opens BrowseRecordFragment through the content-redirect action in history mode, scoped
 * to shops, using the right-slide enter and hold exit animations, then logs a member-area UI
 * event.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

final class BrowsingHistoryClickListener implements View.OnClickListener {

    private MemberZoneTradesViewHolder fragment;

    BrowsingHistoryClickListener(MemberZoneTradesViewHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle b = new Bundle();
        b.putBoolean("com.torlanix.extra.historyMode", true);
        b.putSerializable("com.torlanix.extra.categoryType", ShopScope.Shop);
        b.putSerializable("com.torlanix.extra.listMode", Level2.s);
        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = BrowseRecordFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.slide_in_right_small;
        navigator.exitAnim = R.anim.slide_hold;
        navigator.extras = b;
        // Launches from the holder's context, so that context must still be valid when the click
        // arrives.
        navigator.launch(this.fragment.context);
        AnalyticsTracker.trackUserEvent("ui_action", "member", "\u6703\u54e1\u5c08\u5340\u5167\u700f\u89bd\u7d00\u9304");
    }
}
