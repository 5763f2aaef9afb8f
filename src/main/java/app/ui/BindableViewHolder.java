/*
 * Base RecyclerView holder whose subclasses fill their item view from one data object of type T.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {
  public BindableViewHolder(View itemView) {
    super(itemView);
  }

  public abstract void bindData(T data);
}
