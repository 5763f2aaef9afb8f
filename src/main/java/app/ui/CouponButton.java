/*
 * Button that shows a coupon's state by setting the background drawable's level, the text and the
 * enabled flag together: level 1 for usable, 2 for disabled or not yet open, 3 for claimable.
 * updateStatus chooses between claim and disabled, and setCouponRemainStatus chooses between use
 * and a countdown to the start date. Both compare the current time with use_start_date through
 * DateUtil and only print a ParseException, leaving the button unchanged. getBackground() must be
 * non-null, since every state change calls setLevel on it.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.torlanix.data.model.php.PhpCouponItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 依Web回傳的折價券資訊
 * 來改變領券或折價券按鈕狀態
 */
public class CouponButton extends Button {
	public CouponButton(Context context) {
		super(context, null);
	}

	public CouponButton(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public CouponButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    /*
     * 依折價券狀態設定按鈕
     */
    public final void updateStatus(PhpCouponItem coupon, View.OnClickListener listener) {
        try {
            // Claiming is offered only once the normalized current time has reached the parsed
            // use_start_date; earlier times show coupon_not_enough.
            if (DateUtil.normalizeTimestamp(System.currentTimeMillis()) >= DateUtil.parseDateTime(coupon.coupon.use_start_date)) {
                new CouponHelper();

                // Only coupons whose serial_number_origin_type is not "torlanix" (case-insensitive)
                // can be claimed. A null origin type throws NullPointerException here, and that
                // exception is not caught.
                if (!coupon.coupon.serial_number_origin_type.toLowerCase().equals("torlanix")) {
                	setButtonEnable(R.string.coupon_get,listener);
                } else {
                	setButtonDisable(R.string.coupon_not_enough);
                }
            } else {
				setButtonDisable(R.string.coupon_not_enough);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setCouponRemainStatus(PhpCouponItem coupon,View.OnClickListener listener) {
        try {

            // The current time is formatted with the app's simple_date_format pattern and parsed
            // back with parseDate, the same parser applied to use_start_date, so both ends of the
            // subtraction below come from one parser.
            long todayTime = System.currentTimeMillis();
            Date today = new Date();
            today.setTime(todayTime);
            SimpleDateFormat sdf = new SimpleDateFormat(ShopApplication.getAppResources().getString(R.string.simple_date_format));
            String todayTimeStr = sdf.format(today);

            long todayTimeMillis = DateUtil.parseDate(todayTimeStr);
            long useendMillis = DateUtil.parseDate(coupon.coupon.use_start_date);
            // Whole days until use_start_date, truncated toward zero by integer division: 36 hours
            // ahead gives 1, 12 hours ahead gives 0, and a past date gives a negative count.
            int days = (int) ((useendMillis - todayTimeMillis) / (1000 * 60 * 60 * 24));

            if (DateUtil.normalizeTimestamp(System.currentTimeMillis()) >= DateUtil.parseDateTime(coupon.coupon.use_start_date)) {
                getBackground().setLevel(1);
                setText(R.string.coupon_to_use);
                setEnabled(true);
                setOnClickListener(listener);
            } else {
                // A negative day count while the start time is still ahead leaves the button as it
                // was.
                if (days == 0) {
                    // 今天
                    setButtonDisable(R.string.coupon_remain_today);
                } else if (days > 0) {
                    // 之後幾天
                    String text = getContext().getString(R.string.coupon_remain_days, days);
                    // Same level and enabled flag as setButtonDisable, but with text formatted
                    // from the day count.
                    getBackground().setLevel(2);
                    setEnabled(false);
                    setText(text);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


	/**
	 * Disabled look: level 2, not clickable, text from the resource; a listener set earlier stays
	 * attached but does not fire while the button is disabled.
	 */
	public void setButtonDisable(@StringRes int res) {
		String buttonString = getContext().getString(res);
		getBackground().setLevel(2);
		setEnabled(false);
		setText(buttonString);
	}

	/**
	 * Claimable look: level 3, a fixed pink text color and the listener attached. The other
	 * setters never reset the text color, so it remains after a later state change.
	 */
	private void setButtonEnable(@StringRes int res, View.OnClickListener listener) {
		Drawable backgroundDrawable = this.getBackground();
		backgroundDrawable.setLevel(3);
		this.setTextColor(0xFFE94D8A);
		this.setText(res);
		this.setEnabled(true);
		this.setOnClickListener(listener);
	}
}
