/*
 * Expands and collapses side-bar groups by editing the fragment's items list in place. On choose,
 * child rows are inserted right after the group row; on collapse, they are removed from the same
 * spot. The adapter is refreshed each time.
 */
package app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

final class ExpandCollapseListener implements SideBarAdapter.SideBarChooseListener {

    private SideBarFragment fragment;

    ExpandCollapseListener(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChildrenCounted(int position, int size) {
        fragment.adapter.selectedPosition = position;
        fragment.adapter.notifyDataSetChanged();
        ((SideBarItem2) fragment.items.get(position)).setExpend(false);

        // Removing index position + 1 repeatedly deletes the next size rows. The list must
        // therefore hold at least size rows after the group.
        for (int i = 0; i < size; ++i) {
            fragment.items.remove(position + 1);
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onChooseChildren(int position, List<? extends SideBarItem2> items, RecyclerView.ViewHolder holder) {
        ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        ((SideBarItem2) fragment.items.get(position)).setExpend(true);
        fragment.adapter.selectedPosition = position;
        fragment.adapter.notifyDataSetChanged();

        // A row of view type 10 also navigates to its own screen, and its children are built with
        // the two-argument SideBarItem constructor.
        if (holder.getItemViewType() == 10) {
            fragment.replaceFragment(((SideBarItem2) fragment.items.get(position))
                    .getNavigateName(), ((SideBarItem2) fragment.items.get(position)).getBundle());
        }

        // Children are inserted in order from position + 1. With position 2 and three children,
        // they land at indices 3, 4 and 5.
        int p = position + 1;
        for (int i = 0; i < items.size(); ++i) {
            if (holder.getItemViewType() == 10) {
                fragment.items.add(p+i, new SideBarItem(items.get(i), 0));
            } else {
                fragment.items.add(p+i, new SideBarItem(items.get(i)));
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
