/*
 * Click action for the activity-rules row. It logs an analytics event, then reads the name,
 * description, note and store list from the fragment's current detail record, plus its activity
 * and exchange periods. It packs these into a Bundle and opens the activity info fragment through
 * a TargetActivityNavigator redirect with fade animations.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.reward.RewardPointStoreList;

import java.util.ArrayList;

public final class ShowRewardActivityAction implements Runnable
{
    private RewardPointGiftListFragment fragment;

    ShowRewardActivityAction(RewardPointGiftListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        {
            //tracking
            AnalyticsTracker.trackUserEvent(
                    fragment.getString(R.string.const_category_reward_point),
                    fragment.getString(R.string.const_action_reward_point),
                    fragment.getString(R.string.const_tag_rule));

            // The values are read when the row is clicked, not when the action is built, so they
            // reflect the fragment's state at that moment, and detailDatum must be set by then.
            FragmentActivity activity = fragment.getActivity();
            String name = fragment.detailDatum.getName();
            String detail = fragment.detailDatum.getDescription();
            String activityDate = fragment.activityPeriod;
            String exchangeDate = fragment.exchangePeriod;
            ArrayList<RewardPointStoreList> storeList = fragment.detailDatum.getRewardPointStoreLists();
            String note = fragment.detailDatum.getNote();

            Bundle args = new Bundle();
            args.putString("reward.activity.name", name);
            args.putString("reward.activity.detail", detail);
            args.putString("reward.activity.date", activityDate);
            args.putString("reward.exchange.date", exchangeDate);
            // putParcelableArrayList requires the list's element type to be Parcelable, so
            // RewardPointStoreList must stay Parcelable for this call to compile.
            args.putParcelableArrayList("reward.store.list", storeList);
            args.putString("reward.activity.note", note);

            Class<?> target = RewardPointActivityInfoFragment.class;
            TargetActivityNavigator launcher = new TargetActivityNavigator();
            launcher.targetClass = target;
            launcher.action = "com.torlanix.CONTENT_REDIRECT";
            launcher.enterAnim = R.anim.fade_in;
            launcher.exitAnim = R.anim.fade_out;
            launcher.extras = args;
            launcher.launch(activity);
        }
    }
}
