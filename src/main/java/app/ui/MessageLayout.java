/*
 * FrameLayout that inflates a message layout into itself and shows text in its single message
 * TextView. All three constructors do the same inflation after the matching super call, so the
 * TextView is ready however the view is created. The two setText overloads accept either a
 * CharSequence or a string resource id.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MessageLayout extends FrameLayout {

    private TextView messageView;

    public MessageLayout(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the layout here, so findViewById looks through the
        // new children.
        View view = inflater.inflate(R.layout.layout_message, this);
        messageView = (TextView) view.findViewById(R.id.message);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_message, this);
        messageView = (TextView) view.findViewById(R.id.message);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_message, this);
        messageView = (TextView) view.findViewById(R.id.message);
    }


    public void setText(CharSequence text){

        messageView.setText(text);
    }

    /**
     * Takes a string resource id and hands it to TextView, which resolves the string itself.
     */
    public void setText(@StringRes int resId){

        messageView.setText(resId);
    }
}
