/*
 * Receives the result of loading a member card image for a LoginView. A loaded bitmap is sized and
 * shown; a failed load falls back to the bundled default card.
 */
package app.ui;

import android.graphics.Bitmap;

final class MemberCardCallback implements ImageCallback {
    private LoginView loginView;

    MemberCardCallback(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        this.loginView.setCardBitmap(bitmap);
    }

    @Override
    public final void onLoadFailed() {
        this.loginView.loadDefaultCard();
    }
}
