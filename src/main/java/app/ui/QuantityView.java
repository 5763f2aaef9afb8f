/*
 * Provides a quantity field with minus and plus buttons. The text view holds the quantity. A
 * watcher recomputes button states and images on every change, and setQty and setMaxQty do the
 * same. Minus is enabled above 1 and plus below maxQty. Button clicks go only to the listeners
 * given to setPlusListener and setMinusListener, and those listeners must change the quantity
 * themselves.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 帶加號減號的數量欄位
 */
public class QuantityView extends LinearLayout {

    private ImageButton minusButton;
    private ImageButton plusButton;
    public TextView qtyText;
    /**
     * Starts at 0, so plus stays disabled until setMaxQty raises it above the current quantity.
     */
    public int maxQty;

    public QuantityView(Context context) {
        super(context);
        initView(context);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuantityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.quanity_layout, this);
        minusButton = (ImageButton) view.findViewById(R.id.qty_minus_button);
        plusButton = (ImageButton) view.findViewById(R.id.qty_plus_button);
        qtyText = (TextView) view.findViewById(R.id.qty_text);
        // The watcher is attached before the initial text is set, so setting "1" already runs
        // updateButtonStates. At that point both buttons are disabled, because maxQty is still 0.
        qtyText.addTextChangedListener(new QuantityTextWatcher(this));
        qtyText.setText(Integer.toString(1));
    }

    public void setMaxQty(int n) {
        this.maxQty = n;
        String s = qtyText.getText().toString();
        // The current text must parse as an int, or parseInt throws. The new maximum applies to
        // the quantity already shown.
        int value = s != null ? Integer.parseInt(s) : 0;
        updateButtonStates(value);
    }

    public void setQty(int n) {
        // setText fires the watcher, which already updates the buttons; the next call repeats that
        // with the same value.
        qtyText.setText(String.valueOf(n));
        updateButtonStates(n);
    }

    final void updateButtonStates(int value) {
        minusButton.setEnabled(value > 1); // when qty == 1, minus disabled
        plusButton.setEnabled(value < maxQty); // when qty == max qty, plus disabled

        // Images follow the enabled state: enabled buttons get a tinted drawable and disabled ones
        // a plain image. With maxQty 5, a value of 5 greys plus and tints minus, and a value of 1
        // does the reverse.
        if (plusButton.isEnabled()) {
            Drawable backgroupPlusBtn = TintHelper.tintDrawableRes(plusButton.getContext(),
                    R.drawable.scaled_lightgray_btn, -44205, -44205);
            plusButton.setImageDrawable(backgroupPlusBtn);
        } else {
            plusButton.setImageResource(R.drawable.grey_128);
        }

        if (minusButton.isEnabled()) {
            Drawable backgroundMinusBtn = TintHelper.tintDrawableRes(minusButton.getContext(),
                    R.drawable.scaled_grey_btn, -44205, -44205);
            minusButton.setImageDrawable(backgroundMinusBtn);
        } else {
            minusButton.setImageResource(R.drawable.white_128);
        }
    }

    public void setPlusListener(View.OnClickListener l) {
        plusButton.setOnClickListener(l);
    }

    public void setMinusListener(View.OnClickListener l) {
        minusButton.setOnClickListener(l);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Clicks are handled only by the inner buttons, so setting a listener on the whole view
        // always throws.
        throw new UnsupportedOperationException(" NOT SUPPORT THIS METHOD HERE! ");
    }
}
