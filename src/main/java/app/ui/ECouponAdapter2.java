package app.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torlanix.data.model.ecoupon.ECouponMemberList;

/**
 * Adapter that shows the coupons of the first section of an
 * {@link ECouponMemberList} as {@link ECouponItemView2} items.
 *
 * @see ECouponItemView2
 */
public final class ECouponAdapter2 extends BaseAdapter {
    private ECouponMemberList couponList;
    private Fragment fragment;

    /**
     * Creates a new adapter with the given fragment context and coupon data.
     *
     * @param fragment The host fragment providing the Activity context.
     * @param data     The full e-coupon member list.
     */
    public ECouponAdapter2(Fragment fragment, ECouponMemberList data) {
        this.couponList = data;
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        // Only section 0 is shown. An empty ECouponList throws IndexOutOfBoundsException, so
        // callers must pass a list with at least one section.
        return this.couponList.ECouponList.get(0).ECouponList.size();
    }

    @Override
    public final Object getItem(int index) {
        return this.couponList.ECouponList.get(0).ECouponList.get(index);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled views are reused, so setData must fully overwrite the previous coupon's
            // content.
            convertView = new ECouponItemView2(fragment.getActivity(), parent);
        }
        ((ECouponItemView2)convertView).setData(this.couponList.ECouponList.get(0).ECouponList.get(index));
        return convertView;
    }
}
