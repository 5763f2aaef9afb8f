/*
 * Click handler that opens MessageFragment on the member-message tab through
 * TargetActivityNavigator, then records a user analytics event.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

final class MemberMessageClickListener implements View.OnClickListener
{
    private MemberZoneTradesViewHolder owner;

    MemberMessageClickListener(MemberZoneTradesViewHolder owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // The context comes from the owning view holder, not from the clicked view.
        Context context = this.owner.context;
        MessageType type = MessageType.MemberMessage;
        Bundle arguments = new Bundle();
        // The tab is passed as the MessageType name string under the notify-tab key.
        arguments.putString("com.torlanix.notifytab.tab", type.toString());
        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = MessageFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
        navigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
        navigator.extras = arguments;
        navigator.launch(context);
        // The event is logged after launch is called, on every click.
        AnalyticsTracker.trackUserEvent("ui_action", "member", "會員專區內個人訊息");
    }
}
