package app.ui;

import android.text.TextUtils;

/**
 * Puts a plain prefix in front of the wrapped text, keeping the wrapped text's spans.
 */
public final class PrefixedText extends DelegatingTextSource {

    private String prefix;

    public PrefixedText(String prefix, Text text) {
        super(text);
        this.prefix = prefix;
    }

    @Override
    public final CharSequence getText() {
        return TextUtils.concat(this.prefix, this.source.getText());
    }
}
