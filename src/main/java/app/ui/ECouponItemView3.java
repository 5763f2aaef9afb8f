/*
 * A relative-layout row that shows one e-coupon: its end-time warning, a title chosen by coupon
 * type, a large dollar-prefixed discount price and a selection radio button. initViews inflates
 * the layout and caches its children for every constructor, setup binds an ECouponDetailItem to
 * them, and onLayout moves the arrow image after each layout pass. Binding a first-download coupon
 * also writes a "picked" flag to shared preferences, which ECouponPresenter.tryShowDialog reads.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

public class ECouponItemView3 extends RelativeLayout {
    private ImageView arrowImage;
    private RelativeLayout container;
    private TextView priceText;
    private TextView endTimeText;
    private ImageView thumbnail;
    private TextView titleText;
    private RadioButton checkBox;
    private LinearLayout checkContainer;
    private PromoKeywords utils;

    public ECouponItemView3(Context n) {
        super(n);
        this.initViews();
    }

    public ECouponItemView3(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews();
    }

    public ECouponItemView3(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.initViews();
    }

    private void initViews() {
        this.utils = new PromoKeywords();
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.ecoupon_item_view3_layout, this, true);
        this.checkBox = (RadioButton) view.findViewById(R.id.check_box);
        // The button does not toggle itself on tap, so its checked state changes only through
        // setup.
        this.checkBox.setClickable(false);
        this.container = (RelativeLayout) view.findViewById(R.id.container_2);
        this.priceText = (TextView) view.findViewById(R.id.price_text);
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail_2);
        this.titleText = (TextView) view.findViewById(R.id.title_text);
        this.endTimeText = (TextView) view.findViewById(R.id.end_time_text);
        this.checkContainer = (LinearLayout) view.findViewById(R.id.check_container);
        this.arrowImage = (ImageView) view.findViewById(R.id.arrow_image);
    }

    @Override
    protected void onLayout(boolean bl, int n, int n2, int n3, int n4) {
        super.onLayout(bl, n, n2, n3, n4);
        ImageView imageView = this.arrowImage;
        int n5 = this.container.getLeft();
        int n6 = this.container.getMeasuredWidth();
        int n7 = this.arrowImage.getMeasuredWidth();
        // super.onLayout has just placed the arrow, so each pass shifts it from that laid-out
        // position. For example, with the container at left 16 and width 300 and an arrow 20 wide,
        // the arrow moves right by 16 + 300 - 10 = 306 pixels.
        imageView.offsetLeftAndRight(n5 + n6 - (n7 / 2));
    }

    public void setup(ECouponDetailItem eCouponDetailItem) {
        // detail must be an ECouponCouponDetail whose ECouponTypeDef is non-null, since it is cast
        // and lowercased below.
        Object object = eCouponDetailItem.detail;
        this.endTimeText.setText((CharSequence) ((ECouponCouponDetail) object).UseEndTimeWarningText);
        String string = ((ECouponCouponDetail) object).ECouponTypeDef;

        // "code" and "firstdownload" are compared in lower case. A type matching no branch leaves
        // the title text as it was.
        if (string.toLowerCase().equals("code") || PromoKeywords.isPromoKeyword(string)) {
            double d = ((ECouponCouponDetail) object).DiscountPrice;
            // The discount is formatted by the second string resource, and that result is then
            // inserted into the first one.
            string = this.getResources().getString(R.string.ecoupon_item_view3_string, new Object[]{this.getResources().getString(R.string.ecoupon_item_view3_string_2, d)});
            this.titleText.setText((CharSequence) string);
        } else if (string.toLowerCase().equals("firstdownload")) {
            this.titleText.setText((CharSequence) "首下載折價券");
            if (string.toLowerCase().equals("firstdownload")) {
                Context context = this.getContext();
                SharedPreferences.Editor editor = new CouponPreferences(context).preferences.edit();
                // commit writes the flag synchronously before setup returns. Once the flag is
                // true, tryShowDialog no longer offers the first-download e-coupon dialog.
                editor.putBoolean("com.ecoupon.is.firstdownload.picked", true);
                editor.commit();
            }
        }

        double d = ((ECouponCouponDetail) object).DiscountPrice;
        string = this.getResources().getString(R.string.ecoupon_item_view3_string_2, d);
        // For every coupon type, the price is the formatted discount at text size 42 with "$" in
        // front, built through the Text wrappers.
        PlainText plainText = new PlainText(string);
        SizedText sizedText = new SizedText(plainText, 42);
        this.getResources();
        Text text = new PrependText("$", sizedText);
        this.priceText.setText(text.getText());
        this.checkBox.setChecked(eCouponDetailItem.isChecked);
    }
}
