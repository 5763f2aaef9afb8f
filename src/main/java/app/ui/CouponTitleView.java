/*
 * A frame layout that inflates its own title layout into itself and offers a single setter for the
 * title text.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CouponTitleView extends FrameLayout {
    private TextView titleView;

    public CouponTitleView(Context context) {
        super(context);
        // Inflating with attachToRoot true adds the layout as this view's child, so findViewById
        // below can reach the title. All three constructors repeat this setup.
        LayoutInflater.from(this.getContext()).inflate(R.layout.coupon_title_view_layout, this, true);
        this.titleView = ((TextView) this.findViewById(R.id.coupon_title_view_id));
    }

    public CouponTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(this.getContext()).inflate(R.layout.coupon_title_view_layout, this, true);
        this.titleView = ((TextView) this.findViewById(R.id.coupon_title_view_id));
    }

    public CouponTitleView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        LayoutInflater.from(this.getContext()).inflate(R.layout.coupon_title_view_layout, this, true);
        this.titleView = ((TextView) this.findViewById(R.id.coupon_title_view_id));
    }

    public void setTitle(String s) {
        // TextUtils.isEmpty is true for both null and "", so such input keeps the previous title
        // instead of clearing it.
        if (!TextUtils.isEmpty(s)) {
            this.titleView.setText(s);
        }
    }
}
