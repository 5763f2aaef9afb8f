/*
 * Feeds the reward point gift grid. The view type each item reports picks a holder: 0 header, 1
 * gift cell, 2 footer, and any other value a gift cell. bind then hands the item to that holder.
 * Each holder casts the item to one class, so an item's view type must match its class.
 * RewardPointFragment replaces the contents of items and then calls notifyDataSetChanged.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class GiftAdapter extends RecyclerView.Adapter {
	ArrayList<ListItem2> items = new ArrayList<>();

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((GiftViewHolder) holder).bind(items.get(position), position);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 0:
				return new GiftViewHolder.InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_header_gift_grid, parent, false));

			case 1:
				return new GiftViewHolder.GiftItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_gift_grid_point, parent, false));

			case 2:
				return new GiftViewHolder.TotalPointsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_footer_gift_grid, parent, false));

			default:
				return new GiftViewHolder.GiftItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_gift_grid_point, parent, false));
		}
	}

	@Override
	public final int getItemViewType(int position) {
		return items.get(position).getViewType();
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}
}
