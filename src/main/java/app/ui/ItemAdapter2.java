/*
 * RecyclerView adapter that maps each item's runtime class to a view type, layout and holder class
 * registered through registerViewType. getItemViewType looks up the item's class in itemTypes.
 * createItemHolder inflates the registered layout, builds the holder by reflection and attaches a
 * listener that routes clicks to presenterHolder. Items of an unregistered class get type -1 and a
 * holder wrapping an empty View. Types should be registered before the list is shown, since type
 * numbers are handed out in registration order.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemAdapter2<Base> extends RecyclerView.Adapter {
    /**
     * Registered types are numbered 0, 1, 2 and upward, so they never collide with the -1
     * fallback.
     */
    private int nextViewType = 0;
    /**
     * The key is the exact item class, so a subclass of a registered type finds no entry and falls
     * back to -1.
     */
    public HashMap itemTypes = null;
    private boolean changed = false;
    private List<Base> items = new ArrayList();
    private SparseArray<Class<? extends BaseViewHolder2>> viewClasses = new SparseArray<>();
    private SparseArray<Integer> layoutIds = new SparseArray<>();
    DispatchingClickHandler presenterHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder2 holder2 = (BaseViewHolder2)holder;
        try {
            holder2.bind(this.items.get(position), position);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    public ItemAdapter2() {
        this.itemTypes = new HashMap();
        this.presenterHolder = new DispatchingClickHandler(this);
    }

    public BaseViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            Context context = parent.getContext();
            return new ItemViewHolder(this, new View(context));
        } else {
            Class mappedClass = (Class)viewClasses.get(viewType);
            Integer layoutResID;
            try {
                layoutResID = (Integer)layoutIds.get(viewType);
                View v = LayoutInflater.from(parent.getContext()).inflate(layoutResID.intValue(), parent, false);
                // The holder class needs a public constructor that takes a View. Any failure here
                // or in inflation is caught below and yields a placeholder holder instead of a
                // crash.
                BaseViewHolder2 holder = ((BaseViewHolder2)mappedClass.getConstructor(View.class).newInstance(v));
                holder.listener = new ItemClickListener5(this);
                return holder;
            } catch (Exception e) {
                Context context = parent.getContext();
                return new ItemViewHolder(this, new View(context));
            }
        }
    }

    public final void bindItemHolder(BaseViewHolder2 baseHolder, int position) {
        Base item;
        try {
            item = this.items.get(position);
            baseHolder.bind(item, position);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which setItems or replaceItems can store, reports zero rows.
        if (this.items == null) {
            return 0;
        } else {
            return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        Class cls = items.get(position).getClass();
        ViewTypeInfo info = (ViewTypeInfo) itemTypes.get(cls);
        if (info == null) {
            return -1;
        }
        return info.viewType;
    }

    public final Base getItem(int index) {
        return items.get(index);
    }

    public final List<Base> getItems() {
        return items;
    }

    public final void addItem(Base item) {
        items.add(item);
    }

    public final void addItems(List<? extends Base> items) {
        this.items.addAll(items);
    }

    /**
     * Stores the caller's list itself without copying it, and unlike replaceItems it does not call
     * notifyDataSetChanged.
     */
    public final void setItems(List<Base> items) {
        this.items = items;
    }

    public final void replaceItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final <T> void registerViewType(Class<T> supportedType,
                                           Class<? extends BaseViewHolder2<T>> vhClass,
                                           @LayoutRes int layoutResId,
                                           OnItemActionListener<T> listener) {
        // Registering the same class again replaces its itemTypes entry with a new number, while
        // the old number's layout and holder class stay in the sparse arrays.
        ViewTypeInfo info = new ViewTypeInfo(nextViewType, listener);
        this.itemTypes.put(supportedType, info);
        this.layoutIds.put(nextViewType, layoutResId);
        this.viewClasses.append(nextViewType, vhClass);
        nextViewType++;
    }

    static final class ViewTypeInfo {
        public int viewType;
        OnItemActionListener listener;

        ViewTypeInfo(int viewType, OnItemActionListener listener) {
            this.viewType = viewType;
            this.listener = listener;
        }
    }
}
