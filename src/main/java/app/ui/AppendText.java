/*
 * Adds a fixed string after the text produced by the wrapped source, rebuilt on every getText
 * call.
 */
package app.ui;

import android.text.SpannableString;
import android.text.TextUtils;

public final class AppendText extends DelegatingTextSource {

    public AppendText(String text, Text parent) {
        super(parent);
        this.text = text;
    }

    @Override
    public final CharSequence getText() {
        // The concatenation keeps any spans already present on the source text.
        SpannableString string = new SpannableString(this.text);
        return TextUtils.concat(this.source.getText(), string);
    }
}
