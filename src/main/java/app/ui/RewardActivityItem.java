/*
 * Row model for the activity-rules entry of the reward list. View type 0 makes RewardListAdapter
 * give it a RewardButtonViewHolder, which reads only the action field and runs it on click.
 */
package app.ui;

import com.torlanix.data.model.reward.RewardPointStoreList;

import java.util.ArrayList;

public final class RewardActivityItem implements RewardListItem
{
    public Runnable action;
    private String activityDate;
    private String exchangeDate;
    private String description;
    private String name;
    private String note;
    private ArrayList<RewardPointStoreList> storeList;

    public RewardActivityItem(String name, String description, String activityDate, String exchangeDate,
                              String note, ArrayList<RewardPointStoreList> storeList, ShowRewardActivityAction action)
    {
        this.name = name;
        this.activityDate = activityDate;
        this.exchangeDate = exchangeDate;
        this.description = description;
        this.note = note;
        this.storeList = storeList;
        // The parameter is typed as ShowRewardActivityAction but is stored as a plain Runnable,
        // which is all the holder needs.
        this.action = action;
    }

    @Override
    public final int getViewType()
    {
        return 0;
    }
}
