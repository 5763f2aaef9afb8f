/*
 * Base RecyclerView adapter over a list of ListItem5 rows: subclasses supply the items and a view
 * type for each position, and the item count is the size of that list. The nested holder's
 * bindItem does nothing unless a subclass overrides it.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class SectionedAdapter extends RecyclerView.Adapter<SectionedAdapter.ItemViewHolder> {
  protected abstract int resolveViewType(int position);
  protected abstract List<ListItem5> getItems();

  @Override public int getItemViewType(int position) {
    return this.resolveViewType(position);
  }

  @Override public int getItemCount() {
    return this.getItems().size();
  }

  public static abstract class ItemViewHolder<T extends ListItem5> extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
      super(itemView);
    }

    public void bindItem(T item) {

    }
  }
}
