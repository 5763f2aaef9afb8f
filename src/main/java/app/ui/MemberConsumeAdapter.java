/*
 * RecyclerView adapter over MemberConsumeInfo rows that picks one of three holder layouts by each
 * row's name. getItemViewType maps a name equal to ChannelType.FOOTER's value to 0, CUSTOM's value
 * to 2 and any other name to 1. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the row, the context and the custom item list to the holder's bind.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.ArrayList;

public final class MemberConsumeAdapter extends RecyclerView.Adapter {

  private ArrayList<MemberConsumeInfo> items;
  private ArrayList<MemberConsumeInfo> customItems;
  private Context context;

  @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((MemberConsumeViewHolder) holder).bind(items.get(position), context, customItems);
  }

  @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View types 0 and 2 must stay in step with getItemViewType. Any other value gets the plain
    // consume row layout.
    if (viewType == 0) {
      return new MemberConsumeViewHolder.HeaderViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.view_member_consume_item_detail, parent, false));
    } else if (viewType == 2) {
      return new MemberConsumeViewHolder.DetailViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_member_consume_item_detail, parent, false));
    } else {
      return new MemberConsumeViewHolder.ConsumeViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_member_consume_item, parent, false));
    }
  }

  public MemberConsumeAdapter(ArrayList items, FragmentActivity context, ArrayList customItems) {
    this.items = items;
    this.context = context;
    this.customItems = customItems;
  }

  @Override public final int getItemViewType(int position) {
    // Calling equals on the constant means a null name falls through to type 1.
    if (ChannelType.FOOTER.value.equals(items.get(position).name)) {
      return 0;
    } else if (ChannelType.CUSTOM.value.equals(items.get(position).name)) {
      return 2;
    } else {
      return 1;
    }
  }

  @Override public final int getItemCount() {
    return items.size();
  }
}
