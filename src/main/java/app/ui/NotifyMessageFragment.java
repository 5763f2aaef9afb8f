/*
 * Lists the notification messages passed in the fragment's arguments, or shows an empty state when
 * there are none. Each NotifyMessage gets a NotifyMessageViewHolder on its own layout, and taps go
 * to NotifyItemClickListener.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.shop.s000630.R;

import java.util.ArrayList;

public class NotifyMessageFragment extends RxBaseFragment {
    private EmptyStateView emptyView;
    private RecyclerView recyclerView;
    private ItemAdapter2<NotifyMessage> adapter;
    private ArrayList<NotifyMessage> messages;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set. The list is read under "com.torlanix.notify.bundle"; if it is
        // missing, messages stays null.
        this.messages = this.getArguments().getParcelableArrayList("com.torlanix.notify.bundle");
        // Inflated without a parent, so the layout params of the XML root are not resolved against
        // container.
        View root = inflater.inflate(R.layout.notify_message_fragment_layout, null);
        this.emptyView = (EmptyStateView) root.findViewById(R.id.notify_empty_state_view);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.notify_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.recyclerView.addItemDecoration(new BottomSpacingDecoration());
        this.adapter = new ItemAdapter2();
        this.adapter.registerViewType(NotifyMessage.class, NotifyMessageViewHolder.class, R.layout.notify_message_fragment_layout_2, new NotifyItemClickListener(this));
        this.recyclerView.setAdapter(this.adapter);
        // A null list and an empty list both show the empty view and give the adapter no items.
        if(this.messages != null && this.messages.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
            this.adapter.setItems(this.messages);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }

        return root;
    }
}
