/*
 * Adapter on top of ItemAdapter that copies five callbacks into each SalePageInfoViewHolder it
 * creates. It also supports partial rebinds that move a holder's image pager to a given page. The
 * callback fields are copied only when a holder is created, so they must be assigned before
 * holders are made.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewPagerRecyclerAdapter extends ItemAdapter {

	LargePictureAdapter.OnPageSelectedListener itemLongClickListener;

	LargePictureAdapter.OnPictureClickListener pageChangeListener;

	SalePageInfoViewHolder.SalePageCallback viewHolderConfig;

	CheckableGroup.CheckedChangeListener itemClickListener;

	View.OnCreateContextMenuListener contextMenuListener;

	@Override
	public final BaseViewHolder2 createItemViewHolder(ViewGroup viewGroup, int viewType) {
		// The superclass chooses the holder type; only SalePageInfoViewHolder instances get the
		// callbacks, and other holders are returned as built.
		BaseViewHolder2 holder = super.createItemViewHolder(viewGroup, viewType);

		if (holder instanceof SalePageInfoViewHolder) {
			final SalePageInfoViewHolder pageHolder = (SalePageInfoViewHolder) holder;
			pageHolder.pageAdapterListener = pageChangeListener;
			pageHolder.callback = viewHolderConfig;
			pageHolder.contextMenuListener = contextMenuListener;
			pageHolder.externalClickListener = itemClickListener;
			// The field names here are crossed: itemLongClickListener goes to pageListener
			// and pageChangeListener goes to pageAdapterListener, so match by type, not by name.
			pageHolder.pageListener = itemLongClickListener;
		}
		return holder;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Routes the RecyclerView callback through createItemViewHolder so the callback copying
		// above always applies.
		return this.createItemViewHolder(viewGroup, viewType);
	}

	/**
	 * Position of the first item of the given class, or -1 when there is none.
	 */
	final int getPositionOf(Class<?> itemClass) {
		for (int i = 0; i < this.items.size(); i++) {
			if (itemClass.isInstance(this.items.get(i).item)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payload) {
		BaseViewHolder2 viewHolder2 = (BaseViewHolder2) holder;
		// Payload should contain scroll position of Image viewpager.
		if (payload == null || payload.isEmpty()) {
			super.onBindViewHolder(viewHolder2, position, payload);
			return;
		}
		// Only the first payload element is read, and a non-Integer skips the pager move; for
		// example, a payload of [3] turns a sale page holder's pager to image 3.
		Object positionObj = payload.get(0);
		if (viewHolder2 != null && positionObj instanceof Integer) {
			if (viewHolder2 instanceof SalePageInfoViewHolder) {
				int imagePosition = (int) positionObj;
				SalePageInfoViewHolder pageHolder = (SalePageInfoViewHolder) viewHolder2;
				if (pageHolder.viewPager != null && pageHolder.pageAdapter != null) {
					pageHolder.viewPager.setCurrentItem(imagePosition);
				}
			}
		}
		// The full superclass bind still runs after the pager move, with the same payload.
		super.onBindViewHolder(viewHolder2, position, payload);
	}
}
