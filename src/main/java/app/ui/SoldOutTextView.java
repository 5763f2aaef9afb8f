/*
 * Builds a centered label that fills its parent and shows the sold-out string over a translucent
 * black backdrop. It stays hidden until setSoldOutVisibility shows it.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SoldOutTextView extends TextView {
    public SoldOutTextView(Context context) {
        this(context, null);
    }

    public SoldOutTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoldOutTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 as a size is MATCH_PARENT for both width and height, -1 as a color is opaque white,
        // and gravity 17 is CENTER.
        this.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.setText(R.string.sold_out_text_view_string);
        this.setTextColor(-1);
        this.setBackgroundColor(Color.parseColor("#99000000"));
        this.setGravity(17);
        this.setVisibility(View.GONE);
        // Passes attribute index 0 and the value 13 to the text-size helper, then recycles the
        // array when it is non-null.
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, AppAttrs.MaskImageStyleable.NyProductInfoSoldOut);
        CouponItemWrapper.setTextSizeFromAttr(a, this, 0, 13);
        if (a != null) {
            a.recycle();
        }

    }

    public void setSoldOutVisibility(Checkable isSoldOut) {
        // A checked state shows the label; an unchecked one sets it to GONE, so it takes no space
        // in the layout.
        if (isSoldOut.isChecked()) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }

    }
}
