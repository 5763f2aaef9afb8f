/*
 * Frame layout that inflates a fixed layout into itself. It shows a text view with a tinted chat
 * icon on its left, over a ripple background. All three constructors share initView, so a view
 * built in code and one built from XML are set up the same way.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IconTextView extends FrameLayout {
    private TextView textView;

    public IconTextView(Context context) {
        super(context);
        initView();
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_icontext_layout, this, true);
        this.textView = (TextView) findViewById(R.id.content_textview);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_chat_black_24px);
        getContext();
        // The tint is applied before the drawable is placed, so the icon is tinted from its first
        // draw. Only the left slot gets a drawable, at its intrinsic size.
        DrawableCompat.setTint(drawable, -1487478);
        this.textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        setBackgroundResource(R.drawable.semi_transparent_with_ripple);
    }
}
