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
 * List adapter whose rows are registered by item class in typeRegistry. Every row carries its own
 * left, top and right spacing, which ItemOffsetDecoration applies.
 */
public class ItemAdapter extends RecyclerView.Adapter {

    /**
     * One row: the item plus its spacing in pixels.
     */
    public static final class SpacingItem {
        public final Object item;
        public final int left;
        public final int top;
        public final int right;

        public SpacingItem(Object item, int left, int top, int right) {
            this.item = item;
            this.left = left;
            this.top = top;
            this.right = right;
        }
    }

    /**
     * Maps item classes to a view type, holder class, layout and optional action listener. View
     * types are issued in registration order from 0.
     */
    public static final class TypeRegistry {
        private final HashMap<Class<?>, Integer> viewTypes = new HashMap<>();
        private final SparseArray<Class<? extends RecyclerView.ViewHolder>> holderClasses = new SparseArray<>();
        private final SparseArray<Integer> layoutIds = new SparseArray<>();
        private final SparseArray<OnItemActionListener> listeners = new SparseArray<>();

        public final void register(Class<?> itemClass, Class<? extends RecyclerView.ViewHolder> holderClass,
                                   @LayoutRes int layoutId, OnItemActionListener listener) {
            // The next type is the number of types so far, so the first registration gets 0 and
            // the second 1. Registering a class again issues a new type, and the class maps to the
            // newest one.
            int viewType = this.holderClasses.size();
            this.viewTypes.put(itemClass, viewType);
            this.holderClasses.put(viewType, holderClass);
            this.layoutIds.put(viewType, layoutId);
            this.listeners.put(viewType, listener);
        }

        /**
         * Lookup is by the item's exact class; -1 when the class was not registered.
         */
        final int viewTypeOf(Object item) {
            // Exact class match, so a subclass of a registered class gets -1 and a placeholder
            // row.
            Integer viewType = item == null ? null : this.viewTypes.get(item.getClass());
            return viewType == null ? -1 : viewType;
        }
    }

    public final TypeRegistry typeRegistry = new TypeRegistry();
    public List<SpacingItem> items = new ArrayList<>();

    /**
     * Adds one row, or one row per element when item is a List, each with the given spacing.
     */
    public final void addItems(Object item, int left, int top, int right) {
        // A List becomes one row per element with shared spacing, an empty list adds nothing, and
        // nested lists are not spread again.
        if (item instanceof List) {
            for (Object element : (List<?>) item) {
                this.items.add(new SpacingItem(element, left, top, right));
            }
        } else {
            this.items.add(new SpacingItem(item, left, top, right));
        }
    }

    public final Object getItem(int position) {
        return this.items.get(position).item;
    }

    /**
     * Inflates the registered layout and builds the holder through its (View) constructor.
     * Unregistered items, or holders that cannot be built, get an empty placeholder row.
     */
    public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
        Class<? extends RecyclerView.ViewHolder> holderClass = this.typeRegistry.holderClasses.get(viewType);
        // -1 covers unregistered and null items, and only BaseViewHolder2 subclasses can be bound.
        if (viewType != -1 && holderClass != null && BaseViewHolder2.class.isAssignableFrom(holderClass)) {
            try {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(this.typeRegistry.layoutIds.get(viewType), parent, false);
                // getConstructor finds only public constructors, so the holder needs a public
                // (View) constructor.
                BaseViewHolder2 holder = (BaseViewHolder2) holderClass.getConstructor(View.class).newInstance(view);
                OnItemActionListener listener = this.typeRegistry.listeners.get(viewType);
                if (listener != null) {
                    // The forwarder reads the item at click time, so a click after the list
                    // changes gets the item now at that position.
                    holder.listener = new ActionForwarder(this, listener);
                }
                return holder;
            } catch (ReflectiveOperationException e) {
                AppLog.logError("Cannot create view holder " + holderClass.getName(), e);
            }
        }
        return new PlaceholderHolder(new View(parent.getContext()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows are BaseViewHolder2 too, and their bind does nothing.
        if (holder instanceof BaseViewHolder2) {
            ((BaseViewHolder2) holder).bind(getItem(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with createItemViewHolder, where -1 leads to the placeholder row.
        return this.typeRegistry.viewTypeOf(getItem(position));
    }

    @Override
    public int getItemCount() {
        // items is public and may be set to null, which reads as no rows here.
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Passes a row click on to the listener registered for the row's type, with the row's item.
     */
    private static final class ActionForwarder implements BaseViewHolder2.ItemClickCallback {
        private final ItemAdapter adapter;
        private final OnItemActionListener listener;

        ActionForwarder(ItemAdapter adapter, OnItemActionListener listener) {
            this.adapter = adapter;
            this.listener = listener;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onItemClick(int position) {
            // A holder that is being removed reports NO_POSITION (-1).
            if (position >= 0 && position < this.adapter.getItemCount()) {
                this.listener.onItemAction(this.adapter.getItem(position), position);
            }
        }
    }

    /**
     * An empty View with nothing to draw, so items without a holder show nothing.
     */
    private static final class PlaceholderHolder extends BaseViewHolder2<Object> {
        PlaceholderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object data, int position) {
        }
    }
}
