/*
 * Abstract RecyclerView row holder for delivery type rows; each subclass fills its wrapped view
 * from a DeliveryTypeItem in bind.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {

    public BaseItemViewHolder(final View itemView) {
        super(itemView);
    }

    public abstract void bind(final DeliveryTypeItem item);

}
