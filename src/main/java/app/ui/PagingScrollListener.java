/*
 * On each scroll of the detail list, looks at the view type of the last visible item to hide or
 * show the fragment's basket view. Types 1 and 5 start the hide animation, but only when
 * access$3100 passes and no animation is running. Any other type shows the basket again if it is
 * invisible. When the list given to the constructor is empty, the basket is made invisible
 * instead.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

final class PagingScrollListener extends RecyclerView.OnScrollListener {
    private InfoModuleDetailFragment owner;
    private ArrayList items;


    PagingScrollListener(InfoModuleDetailFragment owner, ArrayList items) {
        super();
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int position = this.owner.layoutManager.findLastVisibleItemPosition();
        if (position < 0) return;        // empty view.

        // The position indexes the owner's items list, while the emptiness check below uses the
        // list given to the constructor.
        int viewType = ((CountProvider) this.owner.items.get(position)).getCount();

        switch (viewType) {
            case 5:
            case 1:
                if (!InfoModuleDetailFragment.access$3100(this.owner)) return;
                if (this.owner.infoBasketView.animating) return;
                this.owner.infoBasketView.setAnimateState(InfoBasketView.AnimateDirection.HIDE);
                break;

            default:
                if (this.items.isEmpty()) {
                    owner.infoBasketView.setVisibility(RecyclerView.INVISIBLE);
                    return;
                }

                // The show animation starts only on the change from INVISIBLE, so repeated scroll
                // events do not restart it.
                if (this.owner.infoBasketView.getVisibility() == RecyclerView.INVISIBLE) {
                    this.owner.infoBasketView.setVisibility(RecyclerView.VISIBLE);
                    this.owner.infoBasketView.setAnimateState(InfoBasketView.AnimateDirection.SHOW);
                }
                break;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
