package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab of the notification screen: a title and a "new" badge. It is the root of the custom tab
 * layout that MessageFragment gives its SlidingTabLayout.
 */
public class NotifyTabView extends LinearLayout {

    /**
     * These stay null until onFinishInflate, and remain null for a tab built in code or a layout
     * without those ids.
     */
    public TextView titleView;
    public View newBadge;

    public NotifyTabView(Context context) {
        super(context);
    }

    public NotifyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only once inflation has finished, so the views are looked up here, not in
        // the constructors.
        super.onFinishInflate();
        this.titleView = (TextView) findViewById(R.id.title);
        this.newBadge = findViewById(R.id.new_notify_badge);
    }

    public void setText(CharSequence text) {
        // Guards against a tab created in code or a layout without R.id.title.
        if (this.titleView != null) {
            this.titleView.setText(text);
        }
    }
}
