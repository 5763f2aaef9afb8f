/*
 * RecyclerView adapter for the reward list. Each item's getViewType picks the holder: type 0
 * inflates the button layout into a RewardButtonViewHolder, and type 1 or any other type inflates
 * the activity-item layout into a RewardItemViewHolder. Binding passes the item and its position
 * to the holder.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class RewardListAdapter extends RecyclerView.Adapter
{
    /**
     * Package-private and filled by callers directly; the adapter has no setter, so callers must
     * notify it of changes themselves.
     */
    ArrayList<RewardListItem> items;

    public RewardListAdapter()
    {
        items = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        //noinspection unchecked
        ((RewardViewHolder) holder).bind(items.get(position), position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Context parentContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parentContext);
        View view;

        switch (viewType) {
        case 0:
            view = inflater.inflate(R.layout.view_holder_button, parent, false);
            return new RewardViewHolder.RewardButtonViewHolder(view);
        case 1:
            view = inflater.inflate(R.layout.viewholder_forum_activity_item, parent, false);
            return new RewardViewHolder.RewardItemViewHolder(view);
        // Types other than 0 and 1 also get the item holder, so those items must be RewardGiftItem
        // instances to pass its cast in bind.
        default:
            view = inflater.inflate(R.layout.viewholder_forum_activity_item, parent, false);
            return new RewardViewHolder.RewardItemViewHolder(view);
        }
    }

    @Override
    public final int getItemViewType(int position)
    {
        return items.get(position).getViewType();
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }
}
