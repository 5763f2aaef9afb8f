package app.ui;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

/**
 * Lets the cart list be swiped toward the start on three holder kinds: ShippingViewHolder,
 * CartRowViewHolderC and CartRowViewHolderB. Only the foreground view slides, and the background
 * view is revealed under it. getMovementFlags stores that holder's two views in fields, and
 * onChildDraw and clearView then draw with them. A finished swipe is passed to adapter.listener.
 */
public final class SwipeDeleteCallback
        extends ItemTouchHelper.Callback
{
    private CartAdapter adapter;

    private View foregroundView;
    private View backgroundView;

    public SwipeDeleteCallback(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // Holders of other kinds return 0 swipe flags, so they can't be swiped.
        int swipeFlags = 0;

        // Set swipe view
        if (viewHolder instanceof ShippingViewHolder
                || viewHolder instanceof CartRowViewHolderC
                || viewHolder instanceof CartRowViewHolderB) {
            // These views are kept for drawing. ItemTouchHelper asks for movement flags before a
            // swipe starts, so the fields hold the swiped holder's views.
            foregroundView = ((SectionedAdapter.ItemViewHolder) viewHolder).itemView.findViewById(
                    R.id.foreground_view);
            backgroundView = ((SectionedAdapter.ItemViewHolder) viewHolder).itemView.findViewById(
                    R.id.background_view);
            swipeFlags = ItemTouchHelper.START;
        }

        // No drag directions, and swipe only toward START.
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        // Used for drag & drop
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipe handling is passed to the adapter's listener through onViewHolderRecycled.
        adapter.listener.onViewHolderRecycled(viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only the foreground is moved by dX, so the row content slides while the background stays
        // in place and visible.
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
        backgroundView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the foreground's translation and hides the background again when the swipe ends
        // or is cancelled.
        getDefaultUIUtil().clearView(foregroundView);
        backgroundView.setVisibility(View.GONE);
    }
}
