/*
 * Click handler that returns to HomeActivity and then opens the reward point detail pager for the
 * fragment's activity. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
 * HomeActivity in the task. The navigator then launches the pager through the redirect action with
 * fade animations, tab 0 and the activity id.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

final class RewardPointClickListener implements View.OnClickListener
{
    private RewardLocationFragment fragment;

    RewardPointClickListener(RewardLocationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // The fragment must be attached here; with a null activity the startActivity call throws.
        Context context = fragment.getActivity();
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

        Class<?> target = RewardPointDetailPagerFragment.class;
        FragmentActivity activity = fragment.getActivity();
        int activityId = fragment.activityId;
        Bundle args = new Bundle();
        args.putInt("rewardpointFragment.tab.key", 0);
        args.putInt("rewardpoint.activity.id", activityId);
        TargetActivityNavigator launcher = new TargetActivityNavigator();
        launcher.targetClass = target;
        launcher.action = "com.torlanix.CONTENT_REDIRECT";
        launcher.enterAnim = R.anim.fade_in;
        launcher.exitAnim = R.anim.fade_out;
        launcher.extras = args;
        launcher.launch(activity);
    }
}
