/*
 * Base RecyclerView adapter whose subclasses supply the item list, the view types and the holders,
 * while this class binds each item into its HolderBase and reports every attach and detach of a
 * row, with its adapter position and view, to a DialogFactory built from the RecyclerView in the
 * constructor.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseViewHolderContainer extends RecyclerView.Adapter {

  /**
   * Holds the last bound item and hands it to the callback on click; a null callback makes
   * notifyItemClicked do nothing.
   */
  public abstract static class HolderBase<T extends HomeListItem> extends RecyclerView.ViewHolder {
    protected HomeListItem item;
    protected HomeModuleCallback itemCallback;

    public HolderBase(View itemView, HomeModuleCallback homeModuleCallback) {
      super(itemView);
      this.itemCallback = homeModuleCallback;
    }

    public void bind(T homeItem) {this.item = homeItem;}

    protected final void notifyItemClicked()
    {
      if (this.itemCallback != null)
        this.itemCallback.onItemClick(this.item);
    }
  }

  private DialogFactory visibilityTracker;

  /**
   * The raw cast passes each item unchecked, so the item at a position must be of the type
   * accepted by the holder made for that position's view type.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((HolderBase) holder).bind(getItems().get(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    HolderBase itemVH = (HolderBase) holder;
    super.onViewAttachedToWindow(itemVH);
    int pos = itemVH.getAdapterPosition();

    visibilityTracker.onItemAttached(pos, itemVH.itemView);
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    HolderBase itemVH = (HolderBase) holder;
    super.onViewDetachedFromWindow(itemVH);
    visibilityTracker.resetItem(itemVH.getAdapterPosition(),
            itemVH.itemView);
  }

  protected abstract List<HomeListItem> getItems();

  protected abstract HolderBase createItemViewHolder(ViewGroup parent, int viewType);

  protected abstract int getItemType(int position);

  protected BaseViewHolderContainer(RecyclerView rv) {
    visibilityTracker = new DialogFactory(rv);
  }

  @Override
  public int getItemViewType(int position) {
    return getItemType(position);
  }

  @Override
  public int getItemCount() {
    return getItems().size();
  }
}
