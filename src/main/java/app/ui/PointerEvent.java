/*
 * Wraps a MotionEvent so callers can read pointer positions without depending on multi-touch
 * support. wrap tries the MultiTouchEvent form first and falls back to this class, which knows
 * only the primary pointer.
 */
package app.ui;

import android.view.MotionEvent;

public class PointerEvent
{
    protected MotionEvent event;

    protected PointerEvent(MotionEvent event)
    {
        this.event = event;
    }

    public static PointerEvent wrap(MotionEvent event)
    {
        try {
            return new MultiTouchEvent(event);
        } catch (VerifyError e) {
            // Multi-touch wrapper cannot be loaded on this platform; use the single-pointer form
        }

        return new PointerEvent(event);
    }

    public final int getAction()
    {
        return this.event.getAction();
    }

    public final float getX()
    {
        return this.event.getX();
    }

    /**
     * Any index above 0 throws, since only the primary pointer is available here; subclasses may
     * override this.
     */
    public float getXAt(int index)
    {
        if (index > 0) {
            throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
        }
        return this.event.getX();
    }

    public final float getY()
    {
        return this.event.getY();
    }

    public float getYAt(int index)
    {
        if (index > 0) {
            throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
        }
        return this.event.getY();
    }
}
