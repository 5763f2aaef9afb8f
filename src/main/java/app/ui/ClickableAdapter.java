package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base RecyclerView adapter whose view holders handle item clicks by position.
 */
public abstract class ClickableAdapter<T> extends RecyclerView.Adapter<ClickableAdapter.ClickableViewHolder> {

    /**
     * Base ViewHolder that receives item clicks.
     */
    public static abstract class ClickableViewHolder extends RecyclerView.ViewHolder
            implements ClickableAdapter.OnItemClickListener {

        public ClickableViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {

        /**
         * @param position current clicked item position
         */
        void onItemClick(int position);
    }
}
