/*
 * Clickable span that, when tapped in a TextView, hands that view's whole text, not just the
 * span's range, to a new MessageHandler with the view's context.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

final class ClickableTextSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {
        if (widget instanceof TextView) {
            TextView textView = (TextView) widget;
            MessageHandler handler = new MessageHandler(textView.getText());
            handler.handle(widget.getContext());
        }
    }
}
