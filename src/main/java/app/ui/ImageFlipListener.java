/*
 * Listens to the lower-half flip animation and swaps bitmaps in a shared FlipImageHolder. The
 * listener reads the holder's fields and writes its placeholder and current bitmaps.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Keeps the FlipImageHolder's bitmaps in step while the lower half flips.
 */
final class ImageFlipListener implements AnimationListener {
    private FlipImageHolder holder;

    ImageFlipListener(FlipImageHolder counterHolder) {
        this.holder = counterHolder;
    }

    @Override
    public final void onAnimationEnd(Animation a) {
        // At the end, the static bottom image takes the half shown during the flip, the flipping
        // view is hidden and nextBitmap becomes current.
        holder.bottomImage.setImageBitmap(holder.placeholderBitmap);
        holder.bottomFlipImage.setVisibility(View.INVISIBLE);
        holder.currentBitmap = holder.nextBitmap;
    }

    @Override
    public final void onAnimationRepeat(Animation a) {
    }

    @Override
    public final void onAnimationStart(Animation a) {
        // At the start, the flipping view shows lowerHalf, which is remembered for onAnimationEnd.
        holder.bottomFlipImage.setImageBitmap(holder.lowerHalf);
        holder.placeholderBitmap = holder.lowerHalf;
    }
}
