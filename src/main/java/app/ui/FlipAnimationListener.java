/*
 * Runs the first half of a FlipImageHolder flip through the holder's package-private fields. When
 * the show animation starts, the current upper half goes on topImage and the staged one on
 * topFlipImage; when it ends, topImage takes the staged half and is hidden, and bottomFlipImage is
 * revealed and starts the hide animation.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

final class FlipAnimationListener implements Animation.AnimationListener {

    private FlipImageHolder owner;

    FlipAnimationListener(FlipImageHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {


        owner.topImage.setImageBitmap(owner.nextBitmap);
        owner.topImage.setVisibility(View.INVISIBLE);

        owner.bottomFlipImage.setVisibility(View.VISIBLE);
        owner.bottomFlipImage.startAnimation(owner.hideAnimation);

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no op
    }

    @Override
    public final void onAnimationStart(Animation animation) {

        owner.topImage.setImageBitmap(owner.currentBitmap);

        owner.topFlipImage.setImageBitmap(owner.nextBitmap);

        owner.topImage.setVisibility(View.VISIBLE);
    }
}
