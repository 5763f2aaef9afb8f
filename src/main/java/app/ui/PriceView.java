/*
 * Compound view that shows a struck-through suggested price above or beside the current price.
 * Text sizes come from styled attributes, falling back to values passed in code. The two setters
 * format a double as a dollar amount with grouping and no decimals.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PriceView extends LinearLayout {
    private TextView priceView;
    private TextView suggestPriceView;

    public PriceView(Context context) {
        super(context);
        this.initView(null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(attrs);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(attrs);
    }

    /**
     * attrs is null for the one-argument constructor; obtainStyledAttributes then returns the
     * theme defaults.
     */
    private void initView(@Nullable AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        // Inflating with this as root attaches the layout directly, so no addView call is needed.
        View rootView = layoutInflater.inflate(R.layout.module_shared_price_view,this);

        // The TypedArray must be recycled once the sizes are read; recycle is called at the end of
        // this method.
        TypedArray a = getContext().obtainStyledAttributes(attrs,AppAttrs.MaskImageStyleable.NyProductPriceView);

        this.suggestPriceView = (TextView) rootView.findViewById(R.id.suggest_price_view);
        this.priceView = (TextView) rootView.findViewById(R.id.price_view);

        // setFlags replaces every paint flag with strike-through alone, so anti-aliasing is set
        // again on the next line.
        this.suggestPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Restores smoothing that the setFlags call above cleared.
        this.suggestPriceView.getPaint().setAntiAlias(true);

        // The attribute indexes and numbers passed here differ per view: 1 and 15 for the
        // suggested price, 0 and 17 for the price.
        CouponItemWrapper.setTextSizeFromAttr(a,this.suggestPriceView, 1, 15);
        CouponItemWrapper.setTextSizeFromAttr(a,this.priceView, 0, 17);

        a.recycle();
    }

    /**
     * Rounded to whole units with the default locale's grouping; for example 1234.5 shows as
     * "$1,235" in an English locale.
     */
    public void setSuggestPrice(double price) {
        this.suggestPriceView.setText(String.format("$%,.0f", price));
    }

    public void setPrice(double price) {
        this.priceView.setText(String.format("$%,.0f", price));
    }
}
