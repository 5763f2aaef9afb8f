/*
 * Paints the whole text of the wrapped source in one foreground colour, given as an ARGB int.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class ColoredText extends DelegatingTextSource {

    private int color;

    public ColoredText(Text parent, int color) {
        super(parent);
        this.color = color;
    }

    @Override
    public final CharSequence getText() {
        SpannableString string = new SpannableString(this.source.getText());
        // A new span is created per call, so each returned string carries its own span and spans
        // from the source are kept.
        string.setSpan(new ForegroundColorSpan(this.color), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
