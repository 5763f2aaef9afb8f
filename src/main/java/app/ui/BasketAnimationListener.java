/*
 * Applies visibility and enabled changes to a BasketView's panels around an open or close
 * animation for one BasketState. The start handler only reveals the panel when opening. The end
 * handler re-enables the header and inner panel, then either hides the panel or shows the empty
 * view.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.ui.BasketView.BasketState;

final class BasketAnimationListener extends AnimatorListenerAdapter {

    private BasketView basket;
    private BasketState state;

    BasketAnimationListener(final BasketView basketView, final BasketState basketState) {
        super();
        this.basket = basketView;
        this.state = basketState;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        super.onAnimationStart(animation);
        // Comparing name() strings gives the same result as comparing the enum constants. The
        // panel is made visible before an open animation so it can be seen while it moves in.
        if (BasketState.OpenBasket.name().equals(this.state.name())) {
            this.basket.basketPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        // This re-enables the controls that the switch listeners disable before starting an
        // animation, so only one toggle can run at a time.
        this.basket.headerPanel.setEnabled(true);
        this.basket.basketPanelInner.setEnabled(true);

        if (BasketState.CloseBasket.name().equals(this.state.name())) {
            this.basket.emptyView.setVisibility(View.GONE);
            // INVISIBLE, not GONE, is used because the switch listeners treat INVISIBLE as closed
            // and open the basket on the next tap.
            this.basket.basketPanel.setVisibility(View.INVISIBLE);
        } else {
            this.basket.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
