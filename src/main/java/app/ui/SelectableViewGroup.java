package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of children where tapping one reports its index. After a tap, further taps are ignored
 * until clickable is set back to true.
 */
public class SelectableViewGroup extends LinearLayout {

    public interface OnChildSelectedListener {
        void onChildSelected(int index);
    }

    public OnChildSelectedListener listener;
    /**
     * A public field, separate from View.isClickable(). The owner must set it back to true before
     * the next tap is accepted.
     */
    public boolean clickable = true;

    public SelectableViewGroup(Context context) {
        super(context);
    }

    public SelectableViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setOnChildSelectedListener(OnChildSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Every added child gets this listener, whether it came from XML or was added at runtime.
        // It replaces any click listener the child already had.
        child.setOnClickListener(new ChildClickListener(this));
    }
}
