/*
 * Sets the whole text of the wrapped source to a fixed size in density-independent pixels.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

public final class SizedText extends DelegatingTextSource {

    private int textSize;

    public SizedText(Text parent, int textSize) {
        super(parent);
        this.textSize = textSize;
    }

    @Override
    public final CharSequence getText() {
        SpannableString string = new SpannableString(this.source.getText());
        // The true flag makes AbsoluteSizeSpan read textSize as dip, so 14 renders at 14dp on any
        // screen density.
        string.setSpan(new AbsoluteSizeSpan(this.textSize, true), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
