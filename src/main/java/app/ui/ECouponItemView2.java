/*
 * A coupon card view that inflates its own layout and fills it from a coupon detail. setData picks
 * the card style from the coupon type, formats the discount twice (as the large price and as the
 * face-value line) and chooses one of three validity texts by comparing now with the usage window.
 * It also shows or hides the expiry warning based on the time left.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ECouponItemView2 extends LinearLayout {

	private View collapsed;

	private TextView titleView;

	private TextView priceView;

	private TextView amountView;

	private TextView timeView;
	private TextView warningView;

	private PromoKeywords couponHelper;

	/**
	 * This constructor inflates nothing and binds no child views; only the other constructor sets
	 * the fields that setData writes to.
	 */
	public ECouponItemView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ECouponItemView2(FragmentActivity context, ViewGroup parent) {
		super(context);

		LayoutInflater layout = LayoutInflater.from(getContext());

		View innerView = layout.inflate(R.layout.ecoupon_item_view2, parent, false);

		this.collapsed = innerView.findViewById(R.id.ecoupon_collapsed);
		this.titleView = (TextView) collapsed.findViewById(R.id.title);
		this.priceView = (TextView) collapsed.findViewById(R.id.price);
		this.amountView = (TextView) innerView.findViewById(R.id.amount);
		this.timeView = (TextView) innerView.findViewById(R.id.expiration_time);
		this.warningView = (TextView) innerView.findViewById(R.id.expiration_warning);

		addView(innerView);
		this.couponHelper = new PromoKeywords();
	}

	public final void setData(ECouponCouponDetail detail) {
		this.titleView.setText("折 價 券");

		// The type is compared case-insensitively with "code", or checked against the promo
		// keywords. Either match gives the code background and red text; any other type gets the
		// gradient background with white text.
		if (detail.ECouponTypeDef.toLowerCase().equals("code") || PromoKeywords.isPromoKeyword(detail.ECouponTypeDef)) {
			this.collapsed.setBackgroundResource((R.drawable.bg_ecoupon_code));
			this.titleView.setTextColor(ShopApplication.getAppResources().getColor(R.color.ecoupon_title_red));
			this.priceView.setTextColor(ShopApplication.getAppResources().getColor(R.color.ecoupon_title_red));
		} else {
			this.collapsed.setBackgroundResource(R.drawable.bg_ecoupon_gradient);
			this.titleView.setTextColor(getResources().getColor(android.R.color.white));
			this.priceView.setTextColor(getResources().getColor(android.R.color.white));
		}

		// The format string drops all decimals and rounds: a discount of 99.6 becomes "100". The
		// same string feeds both the price and the amount lines.
		String price = String.format("%.0f", detail.DiscountPrice);
		this.priceView.setText(new PrependText("$",
				new SizedText(new PlainText(price), 30)).getText());

		this.amountView.setText(new AppendText("元",
				new PrependText("面額",
				new ColoredText(new PlainText(price),
				0xFFFF5353))).getText());

		Date beforeStartTime = new Date(detail.UsingStartDateTime.getTimeLong());
		Date endTime = new Date(detail.UsingEndDateTime.getTimeLong());
		Date now = new Date(System.currentTimeMillis());

		// The checks are strict, so when now equals the start or end time exactly, no branch runs
		// and timeView keeps its earlier text.
		if (now.after(beforeStartTime) && now.before(endTime)) {
			this.timeView.setText(detail.UseEndTimeWarningText);
		} else if ((new Date(detail.UsingStartDateTime.getTimeLong())).after(new Date(System.currentTimeMillis()))) {
			Date startTime = new Date(detail.UsingStartDateTime.getTimeLong());
			String displayTime = ShopApplication.getAppResources().getString(R.string.date_format_yyyy_MM_dd);
			SimpleDateFormat locale = new SimpleDateFormat(displayTime);
			this.timeView.setText(locale.format(startTime)
					+ "可開始使用");
		} else if ((new Date(System.currentTimeMillis())).after(new Date(detail.UsingEndDateTime.getTimeLong()))) {
			this.timeView.setText("活動已結束");
		}

		Long currentTime = System.currentTimeMillis();
		Long endTimeLong = detail.UsingEndDateTime.getTimeLong();
		DayRange range = new DayRange(currentTime, endTimeLong);
		// The warning is hidden when the range from now to the end time spans at least one day,
		// and shown otherwise.
		if (range.spansAtLeastOneDay()) {
			this.warningView.setVisibility(View.GONE);
		} else {
			this.warningView.setVisibility(View.VISIBLE);
		}
	}
}
