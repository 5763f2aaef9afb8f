/*
 * Flip-clock digit view built from four ImageViews, each showing the upper or lower half of a
 * digit bitmap. setNumberImmediately repaints every half at once, while setNumber only stages the
 * next halves; tick picks the next number and starts showAnimation on topImage, whose
 * FlipAnimationListener chains into hideAnimation and its ImageFlipListener. Those listeners share
 * the package-private bitmap and view fields as the state of one flip.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class FlipImageHolder extends RelativeLayout {

    /**
     * Upper half staged by setNumber; FlipAnimationListener puts it on topFlipImage and then
     * topImage.
     */
    Bitmap nextBitmap;
    Bitmap lowerHalf;
    Bitmap placeholderBitmap;

    private Rotate3dAnimation showAnimation;
    Rotate3dAnimation hideAnimation;

    /**
     * Digit last shown or staged; tick counts down from it.
     */
    private int currentNumber;
    public int resetNumber;
    private boolean hookEnabled;
    public int digitCount;

    /**
     * Upper half of the digit on display, placed on topImage as each flip starts.
     */
    Bitmap currentBitmap;

    ImageView topFlipImage;
    ImageView topImage;
    ImageView bottomFlipImage;
    ImageView bottomImage;

    public FlipImageHolder(Context context) {
        super(context);
        initViews(context);
    }

    public FlipImageHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FlipImageHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {

        View parentView = LayoutInflater.from(context).inflate(R.layout.flip_image_holder, null);
        topFlipImage = (ImageView) parentView.findViewById(R.id.top_half_flip);
        bottomImage = (ImageView) parentView.findViewById(R.id.lower_half_image);
        topImage = (ImageView) parentView.findViewById(R.id.upper_half_image);
        bottomFlipImage = (ImageView) parentView.findViewById(R.id.lower_half_flip);

        // The view starts on digit 0: its bitmap is split at half height into piece 0 for the
        // upper views and piece 1 for the lower ones, and the full bitmap is recycled once the
        // pieces are held.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dig00);
        Bitmap[] bitmapArray = SalePageData2.splitBitmap(bitmap, bitmap.getHeight() / 2, bitmap.getWidth());
        bitmap.recycle();
        currentBitmap = bitmapArray[0];

        topFlipImage.setImageBitmap(bitmapArray[0]);
        bottomImage.setImageBitmap(bitmapArray[1]);
        bottomImage.setVisibility(View.VISIBLE);
        topImage.setImageBitmap(bitmapArray[0]);
        bottomFlipImage.setImageBitmap(bitmapArray[1]);

        addView(parentView);
        invalidate();

        // Both animations last 200 ms with mirrored argument pairs, (0, 90) accelerating on the
        // upper half and (90, 0) decelerating on the lower, so the flip speeds into its midpoint
        // and slows out of it.
        showAnimation = new Rotate3dAnimation(
                0, 90, 0, 100.0f, 0.0f, false);
        showAnimation.setInterpolator(new AccelerateInterpolator());
        showAnimation.setDuration(200L);
        showAnimation.setAnimationListener(new FlipAnimationListener(this));

        hideAnimation = new Rotate3dAnimation(
                90,  0, 0, 0.0f, 0.0f, false);
        hideAnimation.setInterpolator(new DecelerateInterpolator());
        hideAnimation.setDuration(200L);
        hideAnimation.setAnimationListener(new ImageFlipListener(this));
    }

    /**
     * Sets all four halves to the digit without animation and records it as current; a value
     * outside 0 to 9 changes nothing but still invalidates.
     */
    public final void setNumberImmediately(int number) {
        Bitmap b = loadDigitBitmap(number);
        if (b != null) {
            Bitmap[] bmArray = SalePageData2.splitBitmap(b, b.getHeight() / 2, b.getWidth());
            b.recycle();
            topFlipImage.setImageBitmap(bmArray[0]);
            bottomImage.setImageBitmap(bmArray[1]);
            topImage.setImageBitmap(bmArray[0]);
            bottomFlipImage.setImageBitmap(bmArray[1]);
            currentBitmap = bmArray[0];
            currentNumber = number;
        }
        invalidate();
    }

    /**
     * Stages the digit's halves for the next flip instead of drawing them, so the views change
     * only when tick starts the animation; an out-of-range value leaves the staged halves and
     * currentNumber as they were.
     */
    public void setNumber(int number) {
        Bitmap b = loadDigitBitmap(number);
        if (b != null) {
            Bitmap[] bmArray = SalePageData2.splitBitmap(b, b.getHeight() / 2, b.getWidth());
            b.recycle();
            nextBitmap = bmArray[0];
            lowerHalf = bmArray[1];
            currentNumber = number;
        }
        invalidate();
    }

    /**
     * Maps 0 to 9 onto dig00 to dig09 and returns null for any other value.
     */
    private Bitmap loadDigitBitmap(int number) {
        Bitmap b = null;
        switch (number) {
            case 0:
                b = BitmapFactory.decodeResource(getResources(),
                        R.drawable.dig00);
                break;
            case 1:
                b = BitmapFactory.decodeResource(getResources(),
                        R.drawable.dig01);
                break;
            case 2:
                b = BitmapFactory.decodeResource(getResources(),
                        R.drawable.dig02);
                break;
            case 3:
                b = BitmapFactory.decodeResource(getResources(),
                        R.drawable.dig03);
                break;
            case 4:
                b = BitmapFactory.decodeResource(getResources(),
                        R.drawable.dig04);
                break;
            case 5:
                b = BitmapFactory.decodeResource(getResources(),
                        R.drawable.dig05);
                break;
            case 6:
                b = BitmapFactory.decodeResource(getResources(),
                        R.drawable.dig06);
                break;
            case 7:
                b = BitmapFactory.decodeResource(getResources(),
                        R.drawable.dig07);
                break;
            case 8:
                b = BitmapFactory.decodeResource(getResources(),
                        R.drawable.dig08);
                break;
            case 9:
                b = BitmapFactory.decodeResource(getResources(),
                        R.drawable.dig09);
                break;
        }
        return b;
    }

    public void setHook(boolean value) {
        hookEnabled = value;
    }

    /**
     * --currentNumber writes the field before setNumber reads it, so from 3 the staged digit is 2.
     * At 0 with the hook on, onCountdownEnd runs and then resetNumber is staged; with the hook
     * off, 0 becomes -1, which has no bitmap, so the flip uses the halves staged before.
     */
    public final void tick() {
        if (currentNumber == 0 && hookEnabled) {
            onCountdownEnd();
            setNumber(resetNumber);
        } else {
            //Set next number
            setNumber(--currentNumber);
        }

        // Start animation
        topImage.startAnimation(showAnimation);
    }

    /**
     * Called from tick when the count is at 0 and the hook is on, before resetNumber is staged.
     */
    public abstract void onCountdownEnd();

}
