/*
 * Same toggle behavior as BasketSwitchClickListener. It logs a "basketSwitch" event, locks the
 * header and inner panel for the length of the animation, and opens or closes based on the panel's
 * visibility.
 */
package app.ui;

import android.view.View;

import app.ui.BasketView.BasketState;

final class BasketSwitchTapListener implements View.OnClickListener {
    private BasketView basket;

    BasketSwitchTapListener(final BasketView basketView) {
        this.basket = basketView;
    }

    @Override
    public final void onClick(final View v) {
        this.basket.itemClickListener.onCouponApplied("basketSwitch");
        this.basket.headerPanel.setEnabled(false);
        this.basket.basketPanelInner.setEnabled(false);

        // Open only when the panel is INVISIBLE, the state BasketAnimationListener leaves after
        // closing.
        if (this.basket.basketPanel.getVisibility() == View.INVISIBLE) {
            this.basket.animateBasket(BasketState.OpenBasket);
        } else {
            this.basket.animateBasket(BasketState.CloseBasket);
        }
    }
}
