/*
 * Base view for a coupon list item: it finds its child views, fills them from a coupon detail, and
 * opens the coupon detail screen when tapped. bindContent writes into the views looked up in
 * attachContentView, so the content view must be attached first. After the shared texts,
 * bindContent calls the subclass hook bindCouponDetail. It then calls one of two action hooks,
 * chosen by the member's coupon status.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

import java.util.Date;

public abstract class CouponBaseView extends ECouponItemView implements View.OnClickListener {
    /**
     * Found in attachContentView; bindContent resets it with setStatusInit before each bind.
     */
    protected ECouponStatusButton statusView2;
    /**
     * Stays null until setECouponPickClickListener is called.
     */
    protected ECouponDetailCallback pickListener;

    public CouponBaseView(Context context) {
        super(context);
    }

    public CouponBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract void showNormalCouponAction();

    protected abstract void bindCouponDetail(ECouponDetail detail);

    protected abstract void showPickAction(ECouponDetail detail);

    @Override
    protected final void attachContentView(View contentView) {
        // Each child view is looked up once per content view; bindContent and the subclasses later
        // write into these fields.
        this.countView = (TextView) contentView.findViewById(R.id.count);
        this.subtitleView = (TextView) contentView.findViewById(R.id.subtitle);
        this.titleView = (TextView) contentView.findViewById(R.id.title);
        this.footerView = (TextView) contentView.findViewById(R.id.footer);
        this.expiryView = (TextView) contentView.findViewById(R.id.expiry_date);
        this.imageView = (ImageView) contentView.findViewById(R.id.picture);
        this.statusView2 = (ECouponStatusButton) contentView.findViewById(R.id.status_button);

        TextView statusText = this.expiryView;
        getContext();
        statusText.setText("已領取");

        int grayBack = Color.parseColor("#333333");
        int grayText = Color.parseColor("#333333");
        // Both color states get the same value, so the expiry text keeps one color whether or not
        // it is pressed.
        TintHelper.setTextColorStates(this.expiryView, grayBack, grayText);

        // A tap anywhere on the content view opens the detail screen through onClick below.
        contentView.setOnClickListener(this);
    }

    @Override
    protected final void bindContent(ECouponDetail getDetailResponse, ECouponMemberECouponStatusList memberECouponStatusList) {
        this.statusView2.setStatusInit();
        // Each text falls back to an empty string when detail is null, so the view never keeps a
        // previous coupon's text.
        String s = this.detail != null ? this.detail.ShopName : "";
        this.countView.setText(s);

        String s2 = this.detail != null ? this.detail.TakeEndTimeWarningText : "";
        this.subtitleView.setText(s2);

        CharSequence s3 = this.detail != null ? super.buildCountText(this.detail.CouponTotalCount) : "";
        this.titleView.setText(s3);

        CharSequence s4 = this.detail != null ? formatPrice(this.detail.DiscountPrice) : "";
        this.footerView.setText(s4);

        long nowTimestamp = new Date().getTime();
        // The title is hidden only when the current time is strictly later than the end time. For
        // example, end 1000 and now 1001 hides it, while equal values keep it shown.
        boolean hasEnded = nowTimestamp > getDetailResponse.EndDateTime.getTimeLong();
        if (hasEnded) {
            this.titleView.setVisibility(View.GONE);
        }

        bindCouponDetail(getDetailResponse);

        // A null status list counts as having no usable coupon, so the pick action is shown.
        boolean hasUsableCoupon = memberECouponStatusList != null && memberECouponStatusList.HasNormalCoupon;
        if (!hasUsableCoupon) {
            showPickAction(getDetailResponse);
        } else {
            showNormalCouponAction();
        }
    }

    @Override
    public void onClick(View v) {
        // Needs detail to be set, because its Id goes into the arguments for
        // ECouponDetailFragment. That fragment opens through the content redirect action with
        // slide-in and slide-out animations.
        Bundle arguments = ECouponDetailFragment.createArguments(detail.Id, FragmentSource.FROM_ECOUPON);
        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = ECouponDetailFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.anim_slide_in_from_right;
        navigator.exitAnim = R.anim.anim_slide_out_to_left;
        navigator.extras = arguments;
        navigator.launch(getContext());
    }

    public void setECouponPickClickListener(ECouponDetailCallback pickListener) {
        this.pickListener = pickListener;
    }

    /**
     * Builds the pick label: the fixed text plus an arrow drawable 10 sp wide and 17 sp high. The
     * sizes are converted with the display's scaled density and rounded, for example to 20 by 34
     * pixels at a scaled density of 2.0. The drawable and text go to ImageText, and its getText()
     * result is returned.
     */
    protected final CharSequence createPickText() {
        ImageText imageText;

        getContext();
        String s = "我要領取  ";
        Text text = new AppendText(s, new PlainText(""));
        Drawable d = getResources().getDrawable(R.drawable.ic_coupon_arrow_blue);
        int width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0F, ShopApplication.getAppResources().getDisplayMetrics()));
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17.0F, ShopApplication.getAppResources().getDisplayMetrics()));
        d.setBounds(0, 0, width, height);
        imageText = new ImageText(d, text);

        return imageText.getText();
    }

    /**
     * Gives the footer text the same color for the normal and highlighted states, so pressing does
     * not change it.
     */
    protected final void applyDisabledStyle() {
        TextView textView = this.footerView;
        ShopApplication.getAppResources();
        int enabledNormalColor = -1487478;
        ShopApplication.getAppResources();
        int enabledHighLightColor = -1487478;
        TintHelper.setTextColorStates(textView, enabledNormalColor, enabledHighLightColor);
    }
}
