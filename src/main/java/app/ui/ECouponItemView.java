/*
 * Base view for one e-coupon list item. Subclasses create, attach and fill the child views, while
 * this class decides when to create them and formats the count and price text. setup stores the
 * coupon detail, creates content only when the layout has no children yet, and then calls
 * bindContent. Subclasses can call buildCountText and formatPrice while binding. Count text
 * depends on the coupon's TypeDef: promo-keyword types get a plain formatted string, and other
 * types get a layered span with the number colored.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

public abstract class ECouponItemView extends RelativeLayout {

    /// Counts at or above this value are shown as the value followed by "+".
    private static int maxCount = 1000;

    protected TextView titleView;
    protected TextView expiryView;

    protected TextView footerView;

    protected TextView priceView;
    protected ImageView imageView;
    protected TextView statusView;
    protected TextView countView;
    protected TextView subtitleView;
    ECouponDetail detail;
    private PromoKeywords helper;

    public ECouponItemView(Context context) {
        super(context);
    }

    public ECouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ECouponItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setup(ECouponDetail detail, ECouponMemberECouponStatusList status) {
        // Stored before binding because buildCountText and formatCount read detail.TypeDef.
        this.detail = detail;
        helper = new PromoKeywords();

        // Views are created only on the first setup. Later calls reuse them and only rebind, so a
        // reused item is not built twice.
        if (getChildCount() == 0) {
            View contentView = createContentView();
            attachContentView(contentView);
        }

        bindContent(detail, status);
    }

    public void setup(ECouponDetail detail) {
        setup(detail, null);
    }

    protected abstract View createContentView();

    protected abstract void attachContentView(View contentView);

    protected abstract void bindContent(ECouponDetail detail,
                                        ECouponMemberECouponStatusList status);

    /**
     * Picks one of three outcomes. Counts from 1 to 999 go to formatCount, and 0 gives a fixed
     * message. Anything else, including 1000 and up or a negative count, gives 1000+ text: plain
     * for promo types and a span otherwise. Example: 1500 for a non-promo type yields the span
     * built from 1000+.
     */
    CharSequence buildCountText(int count) {
        if (count < maxCount && count > 0) {
            return formatCount(count);
        }

        if (count == 0) {
            getContext();
            return "\u5df2\u88ab\u9818\u53d6\u4e00\u7a7a";
        }

        if (PromoKeywords.isPromoKeyword(detail.TypeDef) == true) {
            getContext();

            String countText = String.format("\u9084\u5269 %1$s \u5f35", (maxCount + "+"));
            return countText;
        }

        String maxCountText = String.valueOf(maxCount) + "+";
        AppendText text = buildCountSpan(maxCountText);
        return text.getText();
    }

    @NonNull
    private AppendText buildCountSpan(String maxCountText) {
        PlainText basicText = new PlainText(maxCountText);

        int color = Color.parseColor("#EFD601");
        ColoredText coloredText = new ColoredText(basicText, color);

        getContext();
        PrependText prefixText = new PrependText("\u9084\u5269 ", coloredText);

        getContext();
        AppendText text = new AppendText(" \u5f35", prefixText);
        return text;
    }

    /**
     * Same layout as the 1000+ case but with the actual count, e.g. 25 becomes the prefix, 25 and
     * then the suffix.
     */
    private CharSequence formatCount(int count) {
        CharSequence text;

        if (PromoKeywords.isPromoKeyword(detail.TypeDef) == true) {
            getContext();

            String countText = String.valueOf(count);

            text = String.format("\u9084\u5269 %1$s \u5f35", countText);
            return text;
        }

        String maxCountText = String.valueOf(count);
        AppendText span = buildCountSpan(maxCountText);
        text = span.getText();
        return text;
    }

    /**
     * Prices of 1000 or more get size 45 instead of 60 before bolding and the $ prefix. For
     * example, 999.99 uses 60 and 1000.0 uses 45.
     */
    static CharSequence formatPrice(double price) {
        Resources res = ShopApplication.getAppResources();

        PlainText basicText;

        if (price >= maxCount) {

            basicText = new PlainText(res.getString(R.string.ecoupon_information_price, price));
            SizedText appendText = new SizedText(basicText, 45);
            BoldTextBuilder builder = new BoldTextBuilder(appendText);
            PrependText prependText = new PrependText("$", builder);
            return prependText.getText();
        }

        basicText = new PlainText(res.getString(R.string.ecoupon_information_price, price));
        SizedText appendText = new SizedText(basicText, 60);
        BoldTextBuilder builder = new BoldTextBuilder(appendText);
        PrependText prependText = new PrependText("$", builder);
        return prependText.getText();
    }
}
