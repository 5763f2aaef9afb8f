/*
 * Generic RecyclerView holder base whose subclasses fill their views from one data item through
 * bind.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

	public BaseViewHolder(View itemView) {
		super(itemView);
	}

	public abstract void bind(T data);

}
