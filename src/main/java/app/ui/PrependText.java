/*
 * Puts a fixed string in front of the wrapped source's text, rebuilt on every getText call.
 */
package app.ui;

import android.text.SpannableString;
import android.text.TextUtils;

public final class PrependText extends DelegatingTextSource {

    /**
     * Unlike AppendText, the parent must be a DelegatingTextSource, so a PlainText cannot be
     * wrapped directly.
     */
    public PrependText(String text, DelegatingTextSource parent) {
        super(parent);
        this.text = text;
    }

    @Override
    public final CharSequence getText() {
        SpannableString string = new SpannableString(this.text);
        // The prefix comes first, and spans on the source text are kept after the concatenation.
        return TextUtils.concat(string, this.source.getText());
    }

}
