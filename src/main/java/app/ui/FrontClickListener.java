/*
 * Starts the front-to-back flip when the front side is tapped: it logs an analytics event,
 * notifies the rotate listener with FRONT, and turns the front layout from 0 to 90 degrees over
 * 200 ms before FrontFlipListener takes over.
 */
package app.ui;

import android.view.View;
import android.view.animation.LinearInterpolator;

final class FrontClickListener implements View.OnClickListener {

    final MemberCardView card;

    FrontClickListener(MemberCardView view) {
        card = view;
    }

    @Override
    public final void onClick(View view) {
        card.getResources();
        card.getResources();
        card.getResources();
        AnalyticsTracker.trackUserEvent("ui_action", "member", "會員專區點擊卡片翻轉barcode");
        if (card.cardRotateListener != null) {
            card.cardRotateListener.onFlipStart(MemberCardView.CardSide.FRONT);
        }
        // The same camera distance rule as the back side, recomputed from the current width on
        // every tap.
        card.frontLayout.setCameraDistance(80 * card.frontLayout.getWidth());
        card.frontLayout.animate()
                .rotationY(90)
                .setDuration(200)
                .setInterpolator(new LinearInterpolator())
                .setListener(new FrontFlipListener(this))
                .start();
    }
}
