/*
 * Shows pickup locations: every position gets the same location holder, and binding hands the
 * untyped element to that holder's bindData.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ItemListAdapter extends RecyclerView.Adapter {
    ArrayList items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pickup_location, parent, false);

        return new PickupLocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made above is cast to the bindable type, so the location holder must
        // implement it.
        Object obj = items.get(position);
        ((BindableViewHolder) holder).bindData(obj);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
