/*
 * Starts the back-to-front flip when the back side is tapped: it notifies the card's rotate
 * listener, then turns the back layout edge-on and hands the second half of the flip to
 * BackFlipListener.
 */
package app.ui;

import android.view.View;
import android.view.animation.LinearInterpolator;

final class BackClickListener3 implements View.OnClickListener {

    final MemberCardView card;

    BackClickListener3(MemberCardView view) {
        card = view;
    }

    @Override
    public final void onClick(View view) {
        if (card.cardRotateListener != null) {
            card.cardRotateListener.onFlipStart(MemberCardView.CardSide.BACK);
        }
        // A camera distance of 80 times the width keeps the perspective mild during the Y
        // rotation; for a 300 px wide layout that is 24000.
        card.backLayout.setCameraDistance(80 * card.backLayout.getWidth());
        // The back rests at 360 degrees after a front flip, so animating to 270 is a 90 degree
        // turn over 200 ms that leaves it edge-on.
        card.backLayout.animate()
                .rotationY(270)
                .setDuration(200)
                .setInterpolator(new LinearInterpolator())
                .setListener(new BackFlipListener(this))
                .start();
    }
}
