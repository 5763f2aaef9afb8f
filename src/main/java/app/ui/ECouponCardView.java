/*
 * Shared card rendering for coupon list items. attachContentView looks up the card's labels and
 * image in the inflated layout and gives the expiry label a fixed text and color. bindContent then
 * fills the labels from the detail held by the base view and records the passed status. The claim
 * period and the usage period are both formatted with the app's date-format setting. Subclasses
 * supply the layout and decide how the expiry label is colored, shown or hidden. attachContentView
 * has to run before bindContent, because bindContent writes to the views it looks up.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ECouponCardView extends ECouponItemView {

    /**
     * Status from the most recent bindContent call, kept so subclasses can read it.
     */
    protected ECouponMemberECouponStatusList couponStatus;

    public ECouponCardView(Context context) {
        super(context);
    }

    public ECouponCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ECouponCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void attachContentView(View view) {
        // The view fields are declared in ECouponItemView. Each of these ids has to exist in the
        // layout the subclass inflates, because findViewById returns null for a missing id and the
        // later setText calls would then fail.
        countView = (TextView) view.findViewById(R.id.card_count_label);
        subtitleView = (TextView) view.findViewById(R.id.card_subtitle_label);
        titleView = (TextView) view.findViewById(R.id.card_title_label);
        footerView = (TextView) view.findViewById(R.id.card_footer_label);
        priceView = (TextView) view.findViewById(R.id.card_price_label);
        statusView = (TextView) view.findViewById(R.id.card_status_label);
        expiryView = (TextView) view.findViewById(R.id.card_expiry_label);
        imageView = (ImageView) view.findViewById(R.id.card_image_view);

        // The expiry label gets its text and a #333333 color once, here. setStatusTextColor
        // overrides that color on every bind.
        expiryView.setText("已領取");
        TintHelper.setTextColorStates(expiryView, Color.parseColor("#333333"), Color.parseColor("#333333"));
    }

    @Override
    protected final void bindContent(ECouponDetail data, ECouponMemberECouponStatusList couponStatus) {
        this.couponStatus = couponStatus;

        // The texts come from the detail held by the base view, not from the passed one.
        countView.setText(detail != null ? detail.ShopName : "");
        subtitleView.setText(detail != null ? detail.TakeEndTimeWarningText : "");
        // The title is built from the total count by the base view's buildCountText helper, not
        // shown as the raw number.
        titleView.setText(detail != null ? super.buildCountText(detail.CouponTotalCount) : "");
        // The footer shows the discount price after formatting by the base view's formatPrice.
        footerView.setText(detail != null ? formatPrice(detail.DiscountPrice) : "");

        // From this line on, detail is used without a null check, so a null detail throws
        // here even though the lines above allow it.
        long takeStart = detail.StartDateTime.getTimeLong();

        // Each of the four timestamps is read as epoch milliseconds, wrapped in a Date and
        // formatted with the pattern from the settings_date_format resource. A new
        // SimpleDateFormat is created for each of them.
        Date date = new Date(takeStart);
        String defaultDateformat = ShopApplication.getAppResources().getString(R.string.settings_date_format);
        SimpleDateFormat dateformat = new SimpleDateFormat(defaultDateformat);
        String formateStartDate = dateformat.format(date);

        long takeEnd = detail.EndDateTime.getTimeLong();
        date = new Date(takeEnd);
        defaultDateformat = ShopApplication.getAppResources().getString(R.string.settings_date_format);
        dateformat = new SimpleDateFormat(defaultDateformat);
        String formateTakenEndDate = dateformat.format(date);

        long usageStart = detail.UsingStartDateTime.getTimeLong();
        Date date2 = new Date(usageStart);
        String defaultDateformat2 = ShopApplication.getAppResources().getString(R.string.settings_date_format);
        SimpleDateFormat dateformat2 = new SimpleDateFormat(defaultDateformat2);
        String formateStartDate2 = dateformat2.format(date2);

        long usageEnd = detail.UsingEndDateTime.getTimeLong();
        date2 = new Date(usageEnd);
        defaultDateformat2 = ShopApplication.getAppResources().getString(R.string.settings_date_format);
        dateformat2 = new SimpleDateFormat(defaultDateformat2);
        String formateEndDate2 = dateformat2.format(date2);

        // The claim period goes to priceView and the usage period goes to statusView, each written
        // as "start ~ end".
        priceView.setText(String.format("領取期限: %1$s ~ %2$s", formateStartDate, formateTakenEndDate));
        statusView.setText(String.format("使用期限: %1$s ~ %2$s", formateStartDate2, formateEndDate2));
        // The subclass hook runs on every bind, before the show or hide decision below.
        setStatusTextColor();
        // A null status is handled the same way as one without a normal coupon, so the label is
        // hidden.
        if (couponStatus != null && couponStatus.HasNormalCoupon) {
            showStatusText();
        } else {
            hideStatusText();
        }
    }

    /**
     * Gives the footer and both period labels fixed colors through TintHelper, which takes two
     * color values for each label.
     */
    protected final void applyExpiredStyle() {
        TintHelper.setTextColorStates(footerView, -1487478, -1487478);
        TintHelper.setTextColorStates(statusView, Color.parseColor("#333333"), Color.parseColor("#333333"));
        TintHelper.setTextColorStates(priceView, Color.parseColor("#333333"), Color.parseColor("#333333"));
    }

    /**
     * Called from bindContent when the status reports a normal coupon.
     */
    protected abstract void showStatusText();

    /**
     * Called from bindContent in every other case, including when the status is null.
     */
    protected abstract void hideStatusText();

    /**
     * Called on every bind, before showStatusText or hideStatusText.
     */
    protected abstract void setStatusTextColor();
}
