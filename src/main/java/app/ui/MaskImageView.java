/*
 * FrameLayout holding an ImageView and a centered TextView overlay, both filling the frame, with
 * the text added second so it draws over the image. When built from XML, the overlay's text,
 * color, size, background and visibility come from the MaskImageView styleable; callers fill the
 * image through getMaskImage and toggle the overlay with setMaskVisibility.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaskImageView extends FrameLayout {

    private ImageView maskImage;
    private TextView maskText;

    public MaskImageView(Context context) {
        super(context);
        init(null);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        maskImage = new ImageView(getContext());
        maskImage.setLayoutParams(params);
        maskText = new TextView(getContext());
        maskText.setLayoutParams(params);
        maskText.setGravity(Gravity.CENTER);

        // Without attributes, as from the one-argument constructor, the overlay keeps TextView
        // defaults: no text, and visible.
        if (null != attrs) {
            final TypedArray typedAttr = getContext().getTheme()
                    .obtainStyledAttributes(attrs, AppAttrs.MaskImageStyleable.MaskImageView, 0, 0);
            final String textMessage = typedAttr.getString(0);
            // Styleable indexes: 0 text, 1 text color (white by default), 2 text size read by
            // CouponItemWrapper with 10 passed along, 3 background (transparent by default), 4
            // whether the overlay shows (hidden by default).
            final int textColor = typedAttr.getColor(1, Color.WHITE);
            CouponItemWrapper.setTextSizeFromAttr(typedAttr, maskText, 2, 10);
            final int bgColor = typedAttr.getColor(3, Color.TRANSPARENT);
            final boolean show = typedAttr.getBoolean(4, false);

            if (null != textMessage) {
                maskText.setText(textMessage);
            }
            maskText.setTextColor(textColor);
            maskText.setBackgroundColor(bgColor);
            if (show) {
                maskText.setVisibility(View.VISIBLE);
            } else {
                maskText.setVisibility(View.GONE);
            }
            typedAttr.recycle();
        }
        this.addView(maskImage);
        this.addView(maskText);
    }

    public final ImageView getMaskImage() {
        return maskImage;
    }

    public void setMaskVisibility(int visibility) {
        if (null != maskText) {
            maskText.setVisibility(visibility);
        }
    }
}
