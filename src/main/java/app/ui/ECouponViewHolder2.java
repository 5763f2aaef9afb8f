/*
 * Holds one e-coupon row's views and state. The state is the first coupon info from the supplied
 * list, an expiry timestamp, a shared selection state and an item listener. Title and subtitle are
 * looked up inside the item container, while price and count come from the whole row view.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.ecoupon.ECouponCouponInfo;

import java.util.List;

public final class ECouponViewHolder2 extends RecyclerView.ViewHolder {
    ECouponItemListener listener;
    long expireTime;

    View container;
    TextView priceText;
    TextView titleText;
    TextView subtitleText;

    View root;
    TextView countText;

    private PromoKeywords typeChecker;
    ECouponListFragment2.SelectionState selectionState;
    ECouponCouponInfo couponInfo;

    public ECouponViewHolder2(View view, List<ECouponCouponInfo> eCouponList, ECouponListFragment2.SelectionState selectionState, long expireTime, ECouponItemListener itemListener) {
        super(view);

        this.listener = itemListener;
        this.typeChecker = new PromoKeywords();
        // The list must be non-empty, or get(0) throws IndexOutOfBoundsException.
        this.couponInfo = eCouponList.get(0);
        this.expireTime = expireTime;
        this.selectionState = selectionState;

        this.container = view.findViewById(R.id.ecoupon_item_container);

        this.titleText = (TextView) this.container.findViewById(R.id.ecoupon_item_title);
        this.subtitleText = (TextView) this.container.findViewById(R.id.ecoupon_item_subtitle);
        this.priceText = (TextView) view.findViewById(R.id.ecoupon_price);
        this.countText = (TextView) view.findViewById(R.id.ecoupon_count);
    }

    /**
     * Returns true once the current time reaches expireTime; for example, an expireTime of 1000
     * with the clock at 1000 is already expired. The argument is unboxed, so it must be non-null.
     */
    static boolean isExpired(Long expireTime) {
        if (System.currentTimeMillis() >= expireTime) {
            return true;
        }
        return false;
    }

    /**
     * onItemClick receives the clicked view and its coupon detail; onMoreClick receives only the
     * view.
     */
    interface ECouponItemListener {
        void onItemClick(View v, ECouponCouponDetail e);
        void onMoreClick(View v);
    }
}
