/*
 * Feeds a RecyclerView from a list of SalePageShort items, where subclass instances mark special
 * rows. getItemViewType maps each item to a view type, and onCreateViewHolder builds the matching
 * view and holder. Item holders of types 0, 1 and 2, and the fallback, receive the click listener.
 * defaultViewType chooses the card style for ordinary rows.
 */
package com.torlanix.category.newcategory;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.R;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

import app.ui.ImageItemView;
import app.ui.ProductCardView;
import app.ui.SalePageHeaderView;
import app.ui.SalePageCategoryViewHolder;

/**
 * 商品分頁圖 adapter
 */
public final class SalePageCategoryAdapter extends RecyclerView.Adapter {

	public interface SalePageItemListener {
		void onItemClick(SalePageShort item, int position);
	}

	/**
	 * Passed to each item holder as it is created, so holders made before this field is assigned
	 * receive null.
	 */
	public SalePageItemListener listener;
	public int defaultViewType;
	/**
	 * Positions index straight into this list, so getItemViewType and binding need a position
	 * within its size.
	 */
	public ArrayList<SalePageShort> items = new ArrayList();

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		// Types 0, 1 and 2 build header, image and product-card views in code, and types 3 and 4
		// inflate layouts. Any other value falls back to the image item.
		if (viewType == 0) {
			SalePageHeaderView itemView = new SalePageHeaderView(parent.getContext());
			return new SalePageCategoryViewHolder.SalePageItemViewHolder(itemView, listener);
		}
		else if (viewType == 2) {
			ProductCardView itemView = new ProductCardView(parent.getContext());
			return new SalePageCategoryViewHolder.SalePageItemViewHolder(itemView, listener);
		}
		else if (viewType == 1) {
			ImageItemView itemView = new ImageItemView(parent.getContext());
			return new SalePageCategoryViewHolder.SalePageItemViewHolder(itemView, listener);
		}
		else if (viewType == 3) {
			View headView = inflater.inflate(R.layout.salepage_list_head_item, parent, false);
			return new SalePageCategoryViewHolder.HeadSalePageViewHolder(headView);
		}
		else if (viewType == 4) {
			View headView = inflater.inflate(R.layout.salepage_list_count_item, parent, false);
			return new SalePageCategoryViewHolder.CountViewHolder(headView);
		}
		else {
			ImageItemView itemView = new ImageItemView(parent.getContext());
			return new SalePageCategoryViewHolder.SalePageItemViewHolder(itemView, listener);
		}
	}

	/**
	 * Every holder created above is cast to SalePageCategoryViewHolder, so each new view type must return
	 * a holder of that kind.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((SalePageCategoryViewHolder) holder).onItemClick(items.get(position), position);
	}

	@Override
	public int getItemViewType(int position) {
		// A head row gets type 3 only at position 0, so the same item at position 2 falls through
		// to defaultViewType. Count rows get type 4 at any position.
		if (items.get(position) instanceof SalePageCategoryAdapter.HeadSalePageShort && position == 0) {
			return 3;
		}
		if (items.get(position) instanceof SalePageCategoryAdapter.CountSalePageShort) {
			return 4;
		}
		return defaultViewType;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public static class CountSalePageShort extends SalePageShort {
		/**
		 * Carried by the rows that getItemViewType marks as type 4.
		 */
		public int count;
	}

	public static class HeadSalePageShort extends SalePageShort {
		public LayoutTemplateData layoutTemplate;
	}
}
