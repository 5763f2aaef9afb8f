/*
 * Click handler for one row of the favourites list. It forwards the row's sale page and its
 * position, captured when the listener was created, to onAddToCart on the adapter's clickListener.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.trace.TraceSalePage;

final class TraceItemClickListener implements View.OnClickListener {

    private SalePageListFragment.TraceSalePageAdapter listener;
    private TraceSalePage salePage;
    private int position;

    TraceItemClickListener(SalePageListFragment.TraceSalePageAdapter listener, TraceSalePage salePage, int position) {
        this.listener = listener;
        this.salePage = salePage;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        listener.clickListener.onAddToCart(salePage, position);
    }
}
