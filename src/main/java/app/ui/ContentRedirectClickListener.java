/*
 * Click handler that opens MemberZoneSettingFragment through TargetActivityNavigator, using the
 * content-redirect action and a fixed pair of enter and exit animations.
 */
package app.ui;

import android.content.Context;
import android.view.View;

final class ContentRedirectClickListener implements View.OnClickListener
{
    private MemberCardViewHolder parent;

    ContentRedirectClickListener(MemberCardViewHolder parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view)
    {
        // The context comes from the clicked view itself rather than from the holder.
        Context context = view.getContext();
        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = MemberZoneSettingFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
        navigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
        navigator.launch(context);
    }
}
