/*
 * A FrameLayout that inflates its own label layout into itself and exposes the inner title text
 * view only through two setText overloads. Every constructor performs the same inflate and lookup,
 * so titleView is set whichever constructor the framework or code uses.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TextLabelView extends FrameLayout {

    private TextView titleView;

    /**
     * The inflate call attaches the layout to this view, which is why the title can then be found
     * with this view's findViewById.
     */
    public TextLabelView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_textlabelview, this, true);
        titleView = (TextView) findViewById(R.id.widget_textlabelview_titlelabel);
    }

    public TextLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_textlabelview, this, true);
        titleView = (TextView) findViewById(R.id.widget_textlabelview_titlelabel);
    }

    public TextLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_textlabelview, this, true);
        titleView = (TextView) findViewById(R.id.widget_textlabelview_titlelabel);
    }

    public void setText(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setText(@NonNull CharSequence text) {
        titleView.setText(text);
    }
}
