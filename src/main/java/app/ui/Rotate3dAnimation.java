package app.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Flips a view about the horizontal axis through its top edge: centerX and depth are forced to 0
 * and reverse to false, so only the degrees and centerY arguments take effect.
 */
public final class Rotate3dAnimation extends Animation {

    private final float centerX;
    private final float centerY;
    private final float depth;
    private final boolean reverse;
    private final float fromDegrees;
    private final float toDegrees;

    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY,
            float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        // centerX, depth and reverse are fixed; the passed values are not used
        this.centerX = 0.0F;
        this.centerY = centerY;
        this.depth = 0.0F;
        this.reverse = false;
    }

    /**
     * Initialize with the original width and height of the associated View.
     *
     * @param width Original width of the View
     * @param height Original height of the View
     * @param parentWidth Width of the parent ViewGroup
     * @param parentHeight Height of the parent ViewGroup
     */
    @Override
    public final void initialize(int width, int height, int parentWidth,
            int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is made here, so applyTransformation must not run before initialize.
        camera = new Camera();
    }

    /**
     * Apply the transformation to an Animation. The transformation is applied by interpolatedTime from
     * 0 to 1.
     *
     * @param interpolatedTime The time from the Animation
     * @param transformation Defines the transformation to be applied. It is specified by a source and
     * destination matrix, an alpha value and a transformation type.
     */
    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        final float fromDegrees = this.fromDegrees;
        // Linear sweep: from 0 to -90 at interpolatedTime 0.5 gives -45 degrees.
        final float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = transformation.getMatrix();

        camera.save();
        if (reverse) {
            // With depth fixed at 0 both branches add no z translation.
            camera.translate(0.0F, 0.0F, depth * interpolatedTime);
        } else {
            camera.translate(0.0F, 0.0F, depth * (1.0F - interpolatedTime));
        }
        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        // save and restore keep each frame's rotation from piling onto the previous one.
        camera.restore();

        // Rotate around (centerX, centerY)
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
