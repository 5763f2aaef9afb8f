package app.ui;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter of the sale page detail screen (the second screen of a product): item classes are
 * registered with their view holder class, layout and tap listener, then items are added in display
 * order. spacings holds one entry per item, in the same order.
 */
public final class SalePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Registered item types and the items themselves.
     */
    public final ItemList items = new ItemList();

    /**
     * The same list, read by the grid span lookup.
     */
    public final ItemList helper = items;

    public final List<MultiTypeAdapter.Spacing> spacings = new ArrayList<>();

    /**
     * HTML of the description item, kept so the description can be opened full screen.
     */
    String htmlContent;

    /**
     * Position of the first item of exactly this class, or -1.
     */
    public final int positionOf(Class<?> itemClass) {
        // Only an exact class match counts. Subclasses and superclasses of itemClass are not
        // found.
        List<Object> list = this.items.getItems();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getClass() == itemClass) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.getItems().size();
    }

    @Override
    public final int getItemViewType(int position) {
        // An unregistered item class gets view type -1. onCreateViewHolder then finds no holder
        // and makes an empty, hidden row.
        ItemAdapter2.ViewTypeInfo info = this.items.itemTypes.get(this.items.getItems().get(position).getClass());
        return info == null ? -1 : info.viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends RecyclerView.ViewHolder> holderClass = this.items.holderClasses.get(viewType);
        Integer layoutId = this.items.layoutIds.get(viewType);
        if (holderClass != null && layoutId != null) {
            try {
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
                // The holder class needs a public constructor taking a View. Otherwise the
                // reflection fails and the row falls back to an empty one.
                RecyclerView.ViewHolder holder = holderClass.getConstructor(View.class).newInstance(view);
                if (holder instanceof BaseViewHolder2) {
                    ((BaseViewHolder2) holder).listener = new ItemTapForwarder(holder);
                }
                return holder;
            } catch (ReflectiveOperationException e) {
                // falls back to an empty row below
            }
        }
        // Unregistered types take no space.
        View empty = new View(parent.getContext());
        empty.setVisibility(View.GONE);
        return new EmptyHolder(empty);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.items.getItems().get(position);
        // Holders of neither base type, including the empty fallback row, are left unbound.
        if (holder instanceof BaseViewHolder2) {
            ((BaseViewHolder2) holder).bind(item, position);
        } else if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bind(item);
        }
    }

    /**
     * Item types and items, in display order.
     */
    public static final class ItemList {
        public final HashMap<Class<?>, ItemAdapter2.ViewTypeInfo> itemTypes = new HashMap<>();
        final SparseArray<Class<? extends RecyclerView.ViewHolder>> holderClasses = new SparseArray<>();
        final SparseArray<Integer> layoutIds = new SparseArray<>();
        private final List<Object> list = new ArrayList<>();
        private int nextViewType = 0;

        /**
         * View types are given out in registration order starting at 0.
         */
        public final void addItemType(Class<?> itemClass, Class<? extends RecyclerView.ViewHolder> holderClass,
                                      @LayoutRes int layoutResId, OnItemActionListener listener) {
            // Registering a class again gives it a new view type. The entries of the old type stay
            // in the arrays.
            this.itemTypes.put(itemClass, new ItemAdapter2.ViewTypeInfo(this.nextViewType, listener));
            this.holderClasses.put(this.nextViewType, holderClass);
            this.layoutIds.put(this.nextViewType, layoutResId);
            // View types are handed out one after another, so registering three classes gives
            // types 0, 1 and 2.
            this.nextViewType++;
        }

        public final void addItem(Object item) {
            // Adding does not notify the adapter. The caller must do that.
            this.list.add(item);
        }

        public final List<Object> getItems() {
            return this.list;
        }
    }

    /**
     * Sends a row tap to the listener registered for the row's item class.
     */
    private final class ItemTapForwarder implements BaseViewHolder2.ItemClickCallback {
        private final RecyclerView.ViewHolder holder;

        ItemTapForwarder(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onItemClick(int position) {
            // The holder's current adapter position is used, not the one passed in, because rows
            // may have moved since binding. Taps during removal animations are ignored.
            int adapterPosition = this.holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Object item = items.getItems().get(adapterPosition);
            ItemAdapter2.ViewTypeInfo info = items.itemTypes.get(item.getClass());
            // Types registered with a null listener ignore taps.
            if (info != null && info.listener != null) {
                info.listener.onItemAction(item, adapterPosition);
            }
        }
    }

    private static final class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View itemView) {
            super(itemView);
        }
    }
}
