/*
 * TextView used as the coupon take button, with one method per status that sets its enabled state,
 * background and text color. The picked, out-of-stock and qualification states each set their own
 * string and are disabled, with a white rounded background and text_main_color. setStatusDrawout
 * enables the button with the caller's text, white text on gray. setStatusInit disables it the
 * same way but leaves the text unchanged.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class ECouponStatusButton extends TextView {
    /**
     * White text color shared by the init and drawout states.
     */
    private int defaultTextColor = Color.WHITE;

    public ECouponStatusButton(Context context) {
        this(context, null);
    }

    public ECouponStatusButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ECouponStatusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setStatusInit(){
        // Only this state changes focusability; setStatusDrawout does not restore it, so a button
        // set to init and then drawout stays unfocusable.
        setEnabled(false);
        setFocusable(false);
        setTextColor(defaultTextColor);
        setBackgroundResource(R.drawable.bg_rounded_button_gray);
    }

    public void setStatusYouAlreadyPick() {
        setText(R.string.ecoupon_detail_you_alerady_picked);
        setBackgroundResource(R.drawable.bg_rounded_button_white);
        setEnabled(false);
        setTextColor(getResources().getColor(R.color.text_main_color));
    }

    public void setStatusOutOfStock() {
        setText(R.string.ecoupon_detail_out_of_stock);
        setEnabled(false);
        setBackgroundResource(R.drawable.bg_rounded_button_white);
        setTextColor(getResources().getColor(R.color.text_main_color));
    }

    public void setStatusInvalidateQualification() {
        setText(R.string.ecoupon_detail_my_eCoupon_page_link);
        setEnabled(false);
        setBackgroundResource(R.drawable.bg_rounded_button_white);
        setTextColor(getResources().getColor(R.color.text_main_color));
    }

    public void setStatusDrawout(CharSequence text) {
        setEnabled(true);
        setText(text);
        setTextColor(defaultTextColor);
        setBackgroundResource(R.drawable.bg_rounded_button_gray);
    }

}
