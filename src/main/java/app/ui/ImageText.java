/*
 * Adds an inline drawable after the wrapped source's text, carried on a single trailing space.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

public final class ImageText extends DelegatingTextSource {
    private Drawable drawable;

    public ImageText(Drawable drawable, Text parent) {
        super(parent);
        this.drawable = drawable;
    }

    @Override
    public final CharSequence getText() {
        // The space is a placeholder character; ImageSpan draws the drawable in its place.
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        // Alignment 1 is DynamicDrawableSpan.ALIGN_BASELINE, so the image sits on the text
        // baseline.
        ImageSpan imageSpan = new ImageSpan(this.drawable, 1);
        builder.setSpan(imageSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The image always comes after the source text, and the source's own spans are kept.
        return TextUtils.concat(this.source.getText(), builder);
    }
}
