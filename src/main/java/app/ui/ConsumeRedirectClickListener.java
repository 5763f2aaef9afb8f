/*
 * Handles a click on a store consumption row by opening MemberConsumeListFragment through
 * TargetActivityNavigator, with the holder's consumption list in the extras and the given enter
 * and exit animations.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

final class ConsumeRedirectClickListener implements View.OnClickListener {
    private MemberConsumeViewHolder.ConsumeViewHolder holder;

    ConsumeRedirectClickListener(MemberConsumeViewHolder.ConsumeViewHolder holder){
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.context;
        // The list is read from the holder when the click happens, so it is the list from that
        // holder's most recent bind.
        ArrayList list = holder.consumeList;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("memberzone.other.comsume.data", list);
        TargetActivityNavigator builder = new TargetActivityNavigator();
        builder.targetClass = MemberConsumeListFragment.class;
        builder.action = "com.torlanix.CONTENT_REDIRECT";
        builder.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
        builder.exitAnim = R.anim.consume_redirect_click_listener_anim;
        builder.extras = bundle;
        builder.launch(context);
    }
}
