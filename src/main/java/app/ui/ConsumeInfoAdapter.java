/*
 * RecyclerView adapter that shows each MemberConsumeInfo entry in one inflated consume-info row.
 * The row's title view gets a location icon when the entry's name equals the LOCATION channel
 * value and a default icon otherwise. Its consume text is the code followed directly by the
 * description.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.List;

public final class ConsumeInfoAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in; getItemCount reads its size on each call, so changes to the list show
     * after the adapter is notified.
     */
    private List<MemberConsumeInfo> items;

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Safe to cast because onCreateViewHolder only ever creates SectionViewHolder.
        final SectionViewHolder sectionHolder = (SectionViewHolder) holder;
        
        final MemberConsumeInfo item = this.items.get(position);
        if (ChannelType.LOCATION.value.equals(item.name)) {
            sectionHolder.titleView.setIcon(R.drawable.consume_info_adapter_drawable_2);
        }
        else {
            sectionHolder.titleView.setIcon(R.drawable.consume_info_adapter_drawable);
        }
        // No separator is added: code "A1" and description "Shop" give "A1Shop".
        sectionHolder.titleView.setShopConsume(item.code + item.description);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopinfo_consume_info, parent, false));
    }

    public ConsumeInfoAdapter(final List<MemberConsumeInfo> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
