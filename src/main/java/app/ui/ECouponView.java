/*
 * Coupon view whose content comes from an ecoupon layout and whose status area shows picked,
 * available or out-of-stock states. The base class owns expiryView and statusView2 and decides
 * which of these hooks to call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;

public final class ECouponView extends CouponBaseView {
    public ECouponView(Context context) {
        super(context);
    }

    public ECouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ECouponView(Context context, AttributeSet attrs, int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
    }

    @Override
    protected final View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        return inflater.inflate(R.layout.ecoupon_view_content, this, true);
    }

    @Override
    protected final void showNormalCouponAction() {
        expiryView.setVisibility(View.VISIBLE);
        statusView2.setStatusYouAlreadyPick();
    }

    @Override
    protected final void showPickAction(ECouponDetail couponDetail) {
        expiryView.setVisibility(View.INVISIBLE);
        // Any positive total count shows the pick text. A count of zero or below shows the
        // out-of-stock state.
        if (couponDetail.CouponTotalCount > 0) {
            statusView2.setStatusDrawout(createPickText());
        } else {
            statusView2.setStatusOutOfStock();
        }
    }

    @Override
    protected final void bindCouponDetail(ECouponDetail couponDetail) {
        applyDisabledStyle();
        // A new listener is attached on each bind, so a click always passes on the detail from the
        // latest bind.
        statusView2.setOnClickListener(new ECouponClickListener(this, couponDetail));
    }
}
