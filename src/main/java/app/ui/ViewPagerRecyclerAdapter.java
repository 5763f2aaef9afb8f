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

	/**
	 * Injects the adapter's listeners into every SalePageInfoViewHolder at creation; other holder
	 * types pass through untouched.
	 */
	@Override
	public final BaseViewHolder2 createViewHolder(ViewGroup viewGroup, int viewType) {
		BaseViewHolder2 holder = super.createViewHolder(viewGroup, viewType);

		if (holder instanceof SalePageInfoViewHolder) {
			final SalePageInfoViewHolder pageHolder = (SalePageInfoViewHolder) holder;
			pageHolder.listener = pageChangeListener;
			pageHolder.callback = viewHolderConfig;
			pageHolder.contextMenuListener = contextMenuListener;
			pageHolder.itemClickListener = itemClickListener;
			// The field names here are crossed: itemLongClickListener goes to pageClickListener
			// and pageChangeListener goes to listener, so match by type, not by name.
			pageHolder.pageClickListener = itemLongClickListener;
		}
		return holder;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return this.createViewHolder(viewGroup, viewType);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payload) {
		BaseViewHolder2 viewHolder2 = (BaseViewHolder2) holder;
		// Payload should contain scroll position of Image viewpager.
		if (payload == null || payload.isEmpty()) {
			super.onBindViewHolder(viewHolder2, position, payload);
			return;
		}
		Object positionObj = payload.get(0);
		// Only an Integer in the first payload slot is read as an image page index; anything else
		// just falls through to the normal bind.
		if (viewHolder2 != null && positionObj instanceof Integer) {
			if (viewHolder2 instanceof SalePageInfoViewHolder) {
				int imagePosition = (int) positionObj;
				SalePageInfoViewHolder pageHolder = (SalePageInfoViewHolder) viewHolder2;
				// Skips the jump if the pager or its adapter is not yet set up.
				if (pageHolder.viewPager != null && pageHolder.pageAdapter != null) {
					pageHolder.viewPager.setCurrentItem(imagePosition);
				}
			}
		}
		// The payload-aware super bind still runs after the page jump.
		super.onBindViewHolder(viewHolder2, position, payload);
	}
}
