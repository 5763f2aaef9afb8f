/*
 * Shows a two-level category list in a RecyclerView: parent rows can be expanded inline to show
 * their child rows, and one row is marked selected. The flat `items` list is the live data;
 * expanding a parent splices its children in right after it, and collapsing removes them again.
 * `snapshot` holds detached copies of the last dispatched state, so DiffUtil can compare the
 * mutated `items` against it; every mutation should be followed by dispatchDiff or refresh, which
 * push the differences and then rebuild the snapshot. `pendingExpand` remembers the parent last
 * expanded or selected, so the next expand or select can undo it first.
 */
package app.ui;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryTreeAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row found by expandCategory; expandParent matches node's children against its category id to
     * decide which child to mark.
     */
    CategoryItem3 selectedCategory;
    public ItemClickListener itemClickListener;
    /**
     * Parent last expanded or selected, with its row index; removePendingChildren reads it to
     * collapse that parent before another one opens.
     */
    ParentState pendingExpand = new ParentState();
    /**
     * Child row whose selected flag clearSelectedChild and selectParent reset.
     */
    CategoryState selectedChild = new CategoryState();
    /**
     * Detached copies of the rows as last dispatched, used as the old list in DiffCallback. The
     * rows in `items` are mutated in place, so diffing against those same objects would never see
     * a flag change.
     */
    ArrayList<CategoryItem3> snapshot = new ArrayList();
    /**
     * Rows in display order: parents, each followed directly by its children while it is expanded.
     */
    List<CategoryItem3> items = new ArrayList<CategoryItem3>();
    /**
     * editMode is passed on every bind, whereas showCheck is given to parent holders only when
     * they are created, so changing it affects only holders created afterwards.
     */
    public boolean editMode = false;
    public boolean showCheck = false;

    /**
     * Collapses the previous pending parent, marks the child of node whose id matches
     * selectedCategory (or deselects selectedCategory when no child matches), then inserts node's
     * children right after node's row. Example: items [A, B] and node B with children [b1, b2]
     * give [A, B, b1, b2], with pending position 1. Nothing is dispatched here; the caller must
     * follow with dispatchDiff.
     */
    static void expandParent(CategoryTreeAdapter adapter, ParentCategoryItem node) {
        // Must run before the position lookup below, because removing the old parent's children
        // shifts the indices of later rows.
        adapter.removePendingChildren();
        boolean containsSelected = false;
        if (adapter.selectedCategory != null) {
            // Every element of node.children is cast to CategoryItem2, so any other element type
            // throws ClassCastException.
            for (Object child : node.children) {
                if (((CategoryItem2)child).category.getCategoryId() == adapter.selectedCategory.getCategory().getCategoryId()) {
                    containsSelected = true;
                    break;
                }
            }
        }
        // The match is repeated here just to set the flag; only the first child with that id is
        // marked.
        if (containsSelected) {
            for (Object child : node.children) {
                CategoryItem2 categoryItem2 = (CategoryItem2)child;
                if (categoryItem2.category.getCategoryId() == adapter.selectedCategory.getCategory().getCategoryId()) {
                    categoryItem2.selected = true;
                    break;
                }
            }
        } else if (adapter.selectedCategory != null) {
            adapter.selectedCategory.setSelected(false);
        }
        // Stays -1 when node's id is not in items; then no children are inserted, but node is
        // still flagged expanded and recorded below.
        int position = -1;
        for (int i = 0; i < adapter.items.size(); ++i) {
            if (adapter.items.get(i).getCategory().getCategoryId() == node.category.getCategoryId()) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            adapter.items.addAll(position + 1, node.children);
        }
        node.expanded = true;
        // Recorded so the next expandParent or selectParent collapses this parent first.
        adapter.pendingExpand.item = node;
        adapter.pendingExpand.position = position;
    }

    /**
     * The diff must be dispatched before rebuildSnapshot; rebuilding first would make the old and
     * new lists equal and no change would reach the view.
     */
    static void dispatchDiff(CategoryTreeAdapter adapter) {
        DiffUtil.calculateDiff(adapter.new DiffCallback(adapter.items, adapter.snapshot)).dispatchUpdatesTo(adapter);
        adapter.rebuildSnapshot();
    }

    /**
     * Re-marks selectedCategory as selected, with no notification; the boolean argument is not
     * read.
     */
    static void restoreSelection(CategoryTreeAdapter adapter, boolean flag) {
        if (adapter.selectedCategory != null) {
            adapter.selectedCategory.setSelected(true);
        }
    }

    /**
     * Clears only the flag; nothing is dispatched, so the row changes on screen only after a later
     * diff or rebind.
     */
    static void clearSelectedChild(CategoryTreeAdapter adapter) {
        CategoryItem2 categoryItem2 = adapter.selectedChild.item;
        if (categoryItem2 != null) {
            categoryItem2.selected = false;
        }
    }

    /**
     * Collapses the pending parent, unmarks selectedChild, marks node selected and makes it
     * pending at the caller's position without inserting its children, then reports the click. The
     * position is taken as given, not looked up in items, and nothing is dispatched.
     */
    static void selectParent(CategoryTreeAdapter adapter, ParentCategoryItem node, int position) {
        adapter.removePendingChildren();
        CategoryItem2 categoryItem2 = adapter.selectedChild.item;
        if (categoryItem2 != null) {
            categoryItem2.selected = false;
        }
        node.selected = true;
        adapter.pendingExpand.item = node;
        adapter.pendingExpand.position = position;
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(node, position);
        }
    }

    /**
     * Every holder must be a BaseViewHolder3; the cast throws for any other holder type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ((BaseViewHolder3)viewHolder).bindItem(this.items.get(n), this.editMode);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Type 0 is what getItemViewType returns for parent rows; every other row gets the child
        // layout and holder.
        if (n == 0) {
            return new CategoryViewHolder3(layoutInflater.inflate(R.layout.category_tree_adapter_layout_2, viewGroup, false), this.showCheck, new SearchFilterListener(this));
        }
        return new CategoryViewHolder2(layoutInflater.inflate(R.layout.category_tree_adapter_layout, viewGroup, false), new ItemSelectionListener(this));
    }

    /**
     * Removes the pending parent's children only if it has some and is currently expanded, then
     * clears its expanded and selected flags. pendingExpand keeps its item, so a second call finds
     * expanded false and removes nothing. removeAll matches by equals, so any row equal to one of
     * those children is removed.
     */
    final void removePendingChildren() {
        if (this.pendingExpand.item != null) {
            if (this.hasPendingChildren() && this.pendingExpand.item.expanded) {
                this.items.removeAll(this.pendingExpand.item.children);
            }
            this.pendingExpand.item.expanded = false;
            this.pendingExpand.item.selected = false;
        }
    }

    /**
     * True only when a pending parent exists and has a non-null, non-empty child list.
     */
    private boolean hasPendingChildren() {
        return this.pendingExpand.item != null && this.pendingExpand.item.children != null && this.pendingExpand.item.children.size() > 0;
    }

    @Override
    public final int getItemViewType(int n) {
        if (this.items.get(n) instanceof ParentCategoryItem) {
            return 0;
        }
        return 1;
    }

    /**
     * Finds the row with categoryId, either in items or among the children of the last parent
     * passed, and stores it in selectedCategory. It then collapses every parent and clears every
     * flag. If the target is a child, its parent is expanded and the child marked; if the target
     * is the parent itself, the parent is just marked selected. The view gets a full
     * notifyDataSetChanged rather than a diff. The return value is the index of the parent row.
     */
    public final int expandCategory(int categoryId) {
        int scrollPosition = 0;
        ParentCategoryItem parent = null;
        // Look up the category among the parents and the children of the last seen parent.
        l2 : for (CategoryItem3 categoryProvider : this.items) {
            if (categoryProvider instanceof ParentCategoryItem) {
                parent = (ParentCategoryItem)categoryProvider;
            }
            // A match on a parent row leaves `parent` pointing at that same row, and the else
            // branch below handles that case.
            if (categoryProvider.getCategory().getCategoryId() == categoryId) {
                this.selectedCategory = categoryProvider;
                break;
            }
            // Assumes a ParentCategoryItem came before any item with children; parent is null otherwise,
            // which throws here and at the parent checks below.
            if (categoryProvider.getCategory().getChildList() == null || categoryProvider.getCategory().getChildList().size() <= 0) continue;
            Iterator iterator = parent.children.iterator();
            while (iterator.hasNext()) {
                CategoryItem2 categoryItem2 = (CategoryItem2)iterator.next();
                if (categoryItem2.category.getCategoryId() != categoryId) continue;
                this.selectedCategory = categoryItem2;
                break l2;
            }
        }
        ArrayList childItems = new ArrayList();
        for (CategoryItem3 categoryProvider : this.items) {
            if (categoryProvider instanceof CategoryItem2) {
                childItems.add(categoryProvider);
            }
            if (categoryProvider instanceof ParentCategoryItem && ((ParentCategoryItem)categoryProvider).expanded) {
                ((ParentCategoryItem)categoryProvider).expanded = false;
            }
            if (!categoryProvider.isSelected()) continue;
            categoryProvider.setSelected(false);
        }
        this.items.removeAll(childItems);
        // Example: collapsed items [A, B, C], target b2 under B with children [b1, b2]: B is found
        // at 1, b2 is marked, items becomes [A, B, b1, b2, C], and 1 is returned.
        if (this.selectedCategory != null && parent.getCategory().getCategoryId() != this.selectedCategory.getCategory().getCategoryId()) {
            int position = -1;
            for (int i2 = 0; i2 < this.items.size(); ++i2) {
                if (this.items.get(i2).getCategory().getCategoryId() != parent.category.getCategoryId()) continue;
                position = i2;
                parent.expanded = true;
                for (int i3 = 0; i3 < parent.children.size(); ++i3) {
                    if (((CategoryItem2)parent.children.get(i3)).category.getCategoryId() != this.selectedCategory.getCategory().getCategoryId()) continue;
                    ((CategoryItem2)parent.children.get(i3)).selected = true;
                    // The scroll target is the parent's index, not the child's row.
                    scrollPosition = i2;
                    break;
                }
            }
            this.pendingExpand.position = position;
            this.pendingExpand.item = parent;
            this.items.addAll(position + 1, parent.children);
        } else {
            // The parent itself was the target: mark it and make it pending at its own index,
            // which is also returned.
            for (int i2 = 0; i2 < this.items.size(); ++i2) {
                if (this.items.get(i2).getCategory().getCategoryId() != parent.category.getCategoryId()) continue;
                parent.selected = true;
                scrollPosition = i2;
                this.pendingExpand.position = scrollPosition;
                this.pendingExpand.item = parent;
            }
        }
        // The snapshot is rebuilt before the full refresh, so the next diff starts from this
        // state.
        this.rebuildSnapshot();
        this.notifyDataSetChanged();
        return scrollPosition;
    }

    /**
     * Creates new row objects that copy only the category, the selected flag and, for parents, the
     * expanded flag. Later in-place flag changes on `items` therefore show up as content
     * differences. Rows that are neither parent nor child type are skipped.
     */
    final void rebuildSnapshot() {
        this.snapshot.clear();
        for (CategoryItem3 categoryProvider : this.items) {
            if (categoryProvider instanceof ParentCategoryItem) {
                ParentCategoryItem categoryNode = new ParentCategoryItem(categoryProvider.getCategory());
                categoryNode.selected = categoryProvider.isSelected();
                categoryNode.expanded = ((ParentCategoryItem)categoryProvider).expanded;
                this.snapshot.add(categoryNode);
                continue;
            }
            if (!(categoryProvider instanceof CategoryItem2)) continue;
            CategoryItem2 categoryItem2 = new CategoryItem2(categoryProvider.getCategory());
            categoryItem2.selected = categoryProvider.isSelected();
            this.snapshot.add(categoryItem2);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Same work as dispatchDiff, called on the adapter itself: dispatch first, then rebuild the
     * snapshot.
     */
    void refresh() {
        DiffUtil.calculateDiff(new DiffCallback(this.items, this.snapshot)).dispatchUpdatesTo(this);
        this.rebuildSnapshot();
    }

    /**
     * The constructor takes the new list first and the old list second. Rows are the same item
     * when their category ids are equal; contents match when the categories are equal, the
     * selected flags match, and, for two parents, the expanded flags match.
     */
    final class DiffCallback
    extends DiffUtil.Callback {
        private List<CategoryItem3> newItems;
        private List<CategoryItem3> oldItems;

        public DiffCallback(List<CategoryItem3> list, List<CategoryItem3> list2) {
            this.newItems = list;
            this.oldItems = list2;
        }

        @Override
        public final int getOldListSize() {
            return this.oldItems.size();
        }

        @Override
        public final int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public final boolean areItemsTheSame(int n, int n2) {
            // Matching by id lets a row whose flag changed be animated as a change rather than as
            // a removal plus an insertion.
            return this.oldItems.get(n).getCategory().getCategoryId() == this.newItems.get(n2).getCategory().getCategoryId();
        }

        @Override
        public final boolean areContentsTheSame(int n, int n2) {
            CategoryItem3 oldItem = this.oldItems.get(n);
            CategoryItem3 newItem = this.newItems.get(n2);
            if (!oldItem.getCategory().equals(newItem.getCategory())) {
                return false;
            }
            if (oldItem.isSelected() != newItem.isSelected()) {
                return false;
            }
            // Expanded is compared only when both rows are parents, since child rows carry no such
            // flag.
            if (oldItem instanceof ParentCategoryItem && newItem instanceof ParentCategoryItem) {
                if (((ParentCategoryItem)oldItem).expanded != ((ParentCategoryItem)newItem).expanded) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class CategoryState
    extends SelectionState<CategoryItem2> {
    }

    public static final class ParentState
    extends SelectionState<ParentCategoryItem> {
    }

    /**
     * Pairs an item with its adapter position; expandParent and expandCategory store -1 here when
     * the parent is not found in items.
     */
    public static abstract class SelectionState<T> {
        int position;
        T item;
    }

    public static interface CategoryClickListener {
        public void onChildClick(CategoryItem2 item, int position);
    }

    public static interface ExpandListener {
        public void onParentSelected(ParentCategoryItem node);

        public void onClear();

        public void onParentCollapsed(ParentCategoryItem node, int position);

        public void onParentExpanded(ParentCategoryItem node, int position);
    }

    /**
     * selectParent calls this with the selected parent and the position its caller passed in.
     */
    public static interface ItemClickListener {
        public void onItemClick(CategoryItem3 item, int position);
    }

}
