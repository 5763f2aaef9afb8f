/*
 * Shows a list of sale page summaries with one row type. Each bind passes the page and its
 * position to the holder. The holder fills its item view and attaches a click listener that posts
 * an event.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public final class SalePageListAdapter2 extends RecyclerView.Adapter {
    /**
     * Starts empty rather than null, so getItemCount can call size without a check.
     */
    ArrayList<SalePageShort> salePages = new ArrayList();

    public static final class SalePageViewHolder extends SalePageCategoryViewHolder {
        SalePageShort salePage;
        SalePageItemView view;

        public SalePageViewHolder(SalePageItemView view) {
            super(view);
            this.view = view;
            this.view
                    .setAddShoppingCartBtnMode(new AddToCartButton.AddToCartMode.MustBuyCategoryMode());
        }

        @Override
        public final void onItemClick(SalePageShort cSalePage, int position) {
            this.salePage = cSalePage;
            this.view.setData(cSalePage);
            // A new listener replaces the old one on each bind, so a reused holder reports its
            // latest page and position.
            this.view.setOnClickListener(
                    new SalePageClickListener4(this, position));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SalePageCategoryViewHolder) holder).onItemClick(this.salePages
                .get(position), position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SalePageViewHolder(new SalePageItemView(parent.getContext()));
    }

    @Override
    public final int getItemCount() {
        return this.salePages.size();
    }
}
