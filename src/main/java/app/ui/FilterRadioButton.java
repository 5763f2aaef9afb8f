/*
 * Radio button for one sort option. Every constructor applies the same style: full width, 48dp
 * tall, vertically centred text, and a button drawable and text colours tinted through TintHelper.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class FilterRadioButton extends RadioButton {
    public FilterRadioButton(Context context) {
        super(context);
        this.initStyle();
    }

    public FilterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initStyle();
    }

    public FilterRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initStyle();
    }

    private void initStyle() {
        // Height is 48dp converted to pixels and rounded, e.g. 48 × density 2.0 = 96px and 48 ×
        // 1.5 = 72px.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                        this.getResources().getDisplayMetrics())));
        this.setLayoutParams(params);
        this.setGravity(Gravity.CENTER_VERTICAL);


        Drawable radioButtonImage = this.getContext().getResources().getDrawable(R.drawable.filter_radio_button_drawable);

        ShopApplication.getAppResources();
        this.setButtonDrawable(TintHelper.tintDrawableDefault(radioButtonImage, -1487478, 0));
        ShopApplication.getAppResources();
        TintHelper.setTextColorStates(this, -1487478, Color.BLACK);
    }

    /**
     * Read directly by RadioItemClickListener and SortOptionView.setDefaultCheck; it stays null
     * until setData is called.
     */
    FilterOption data;

    public void setButtonText(String text) {
        // The two leading spaces put a gap between the button drawable and the label.
        this.setText("  " + text);
    }

    public void setData(FilterOption data) {
        this.data = data;
    }
}
