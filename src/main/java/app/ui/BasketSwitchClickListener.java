/*
 * Toggles the basket open or closed when a switch view is clicked. It reports the click and
 * disables the header and inner panel until BasketAnimationListener re-enables them at the
 * animation's end.
 */
package app.ui;

import android.view.View;

import app.ui.BasketView.BasketState;

final class BasketSwitchClickListener implements View.OnClickListener {

    private BasketView basket;

    BasketSwitchClickListener(final BasketView basketView) {
        this.basket = basketView;
    }

    @Override
    public final void onClick(final View v) {
        this.basket.itemClickListener.onCouponApplied("basketSwitch");
        this.basket.headerPanel.setEnabled(false);
        this.basket.basketPanelInner.setEnabled(false);

        // Only INVISIBLE counts as closed; a VISIBLE or GONE panel is animated closed.
        if (basket.basketPanel.getVisibility() == View.INVISIBLE) {
            this.basket.animateBasket(BasketState.OpenBasket);
        } else {
            this.basket.animateBasket(BasketState.CloseBasket);
        }
    }
}
