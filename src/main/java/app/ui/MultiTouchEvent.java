package app.ui;

import android.view.MotionEvent;

/**
 * Pointer event that reads the position of any pointer, not only the first.
 */
final class MultiTouchEvent extends PointerEvent {

    MultiTouchEvent(MotionEvent event) {
        super(event);
    }

    /**
     * index is a pointer index, from 0 to the event's pointer count minus one.
     */
    @Override
    public final float getXAt(int index) {
        return this.event.getX(index);
    }

    @Override
    public final float getYAt(int index) {
        return this.event.getY(index);
    }
}
