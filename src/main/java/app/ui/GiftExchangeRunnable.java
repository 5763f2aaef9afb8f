/*
 * Click action for one gift row. It logs an analytics event, then opens the launcher built by
 * DialogFactory with the gift's name, image, bar code and bar code type, plus the id of the
 * fragment's current detail record.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;

public final class GiftExchangeRunnable implements Runnable
{
    private RewardPointGiftListFragment fragment;
    private ArrayList giftList;
    /**
     * Fixed at construction, while the list is read at run time, so the index must still be in
     * range then or get throws IndexOutOfBoundsException.
     */
    private int position;

    GiftExchangeRunnable(RewardPointGiftListFragment fragment, ArrayList giftList, int position)
    {
        this.fragment = fragment;
        this.giftList = giftList;
        this.position = position;
    }

    @Override
    public final void run()
    {
        {
            //tracking
            AnalyticsTracker.trackUserEvent(
                    fragment.getString(R.string.const_category_reward_point),
                    fragment.getString(R.string.const_action_reward_point),
                    fragment.getString(R.string.const_tag_exchange));
            FragmentActivity activity = fragment.getActivity();
            DialogFactory.buildRewardLocationLauncher(((RewardPointGiftList) giftList.get(position)).getName(),
                    ((RewardPointGiftList) giftList.get(position)).getImageUrl(),
                    ((RewardPointGiftList) giftList.get(position)).getBarCode(),
                    ((RewardPointGiftList) giftList.get(position)).getBarCodeTypeDef(),
                    fragment.detailDatum.getId()).launch(activity);
        }
    }
}
