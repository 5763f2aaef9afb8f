/*
 * Turns the whole text of a PlainText source into one clickable region, using the given LinkSpan.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;

public final class ClickableText extends DelegatingTextSource {
    private ClickableSpan clickableSpan;

    /**
     * The span object is stored once and reused on every getText call, so all returned strings
     * share the same span instance.
     */
    public ClickableText(PlainText plainText, LinkSpan linkSpan) {
        super(plainText);
        this.clickableSpan = linkSpan;
    }

    @Override
    public final CharSequence getText() {
        SpannableString string = new SpannableString(this.source.getText());
        // The whole string is clickable; a TextView still needs a movement method for the click to
        // fire.
        string.setSpan(this.clickableSpan, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
