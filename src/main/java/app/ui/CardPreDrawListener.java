/*
 * Waits for the card container's first pre-draw pass, when layout has given it a width, then
 * detaches itself so the member card is loaded just once.
 */
package app.ui;

import android.view.ViewTreeObserver;

final class CardPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private LoginView loginView;

    CardPreDrawListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final boolean onPreDraw() {
        this.loginView.cardContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        this.loginView.loadMemberCard();
        return true;
    }
}
