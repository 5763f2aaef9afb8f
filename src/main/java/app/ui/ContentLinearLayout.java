/*
 * Supplies a LinearLayout that inflates the login_cell_phone_verify layout into itself, so it
 * works the same when created in code or from XML, with or without a default style attribute.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torlanix.R;

/**
 * Content Linear Layout.
 */
public class ContentLinearLayout extends LinearLayout {
    public ContentLinearLayout(Context context) {
        super(context);
        // Passing this as the root attaches the inflated children directly to this layout.
        inflate(context, R.layout.login_cell_phone_verify, this);
    }

    public ContentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.login_cell_phone_verify, this);
    }

    public ContentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.login_cell_phone_verify, this);
    }
}
