/*
 * Click handler that opens TradesOrderListFragment through TargetRedirectNavigator.create, using
 * the holder's context.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

final class MemberzoneClickListener implements View.OnClickListener
{
    private MemberZoneTradesViewHolder holder;

    MemberzoneClickListener(MemberZoneTradesViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        Context context = this.holder.context;
        // The bundle stays empty, so the order list starts with no arguments.
        Bundle arguments = new Bundle();
        TargetRedirectNavigator navigator = TargetRedirectNavigator.create(TradesOrderListFragment.class);
        navigator.extras = arguments;
        navigator.launch(context);
    }
}
