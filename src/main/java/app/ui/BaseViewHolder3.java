/*
 * Base RecyclerView holder for category rows; subclasses fill their views from a CategoryItem3 and
 * a show-count flag.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder3 extends RecyclerView.ViewHolder {
    public BaseViewHolder3(final View itemView) {
        super(itemView);
    }

    abstract public void bindItem(final CategoryItem3 categoryProvider, final boolean showCount);

}
