/*
 * A FrameLayout spacer that inflates its own gap layout, sets a fixed background color, and shows
 * or hides its text according to a boolean styled attribute. All three constructors go through
 * initView. Views built in code therefore keep the text shown, while views inflated from XML can
 * turn it off.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ProductGapView extends FrameLayout {
    private boolean showText = true;
    public TextView textView;

    public ProductGapView(Context context) {
        super(context);
        this.initView(null);
    }

    public ProductGapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(attrs);
    }

    public ProductGapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_product_gap, this, true);
        this.textView = (TextView) this.findViewById(R.id.product_gap_text);
        this.setBackgroundColor(-986896);
        if (attrs != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs,
                    AppAttrs.MaskImageStyleable.NyProductGapView);
            // Reads index 0 of the styleable array. If the attribute is absent, the current
            // default of true is kept.
            this.showText = a.getBoolean(0, this.showText);
            a.recycle();
        }
        if (this.showText) {
            this.textView.setVisibility(View.VISIBLE);
        } else {
            this.textView.setVisibility(View.INVISIBLE);
        }
    }
}
