/*
 * Makes the entire text of the wrapped source bold each time getText is called.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

public final class BoldTextBuilder extends DelegatingTextSource {

    public BoldTextBuilder(Text text) {
        super(text);
    }

    @Override
    public final CharSequence getText() {
        SpannableString string = new SpannableString(this.source.getText());
        // The span covers 0 to length, so every character of the source text is bold; text added
        // later at either edge would not be.
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
