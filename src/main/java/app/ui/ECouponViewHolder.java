/*
 * Binds e-coupon views inside a RecyclerView. The abstract holder fixes three operations that an
 * adapter can call without knowing the row type: setup with a status list, setup without one, and
 * attaching the pick callback. Each nested subclass wraps one concrete view type and forwards
 * every call to that view.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

/**
 * T ties each holder to its view type. A subclass can then pass its view to super and keep a typed
 * reference instead of casting itemView.
 */
public abstract class ECouponViewHolder<T extends CouponBaseView> extends
        RecyclerView.ViewHolder {

    public ECouponViewHolder(T view) {
        super(view);
    }

    /**
     * The two setup overloads let a caller pass the member's coupon status list or leave it out.
     */
    public abstract void setup(ECouponDetail detail, ECouponMemberECouponStatusList ecouponStatus);

    public abstract void setup(ECouponDetail detail);

    public abstract void setPickClickListener(ECouponDetailCallback callback);

    /**
     * Holder for ECouponView rows. The typed field v is the same object as itemView.
     */
    public static final class ECouponListHolder extends ECouponViewHolder<ECouponView> {

        private ECouponView v;

        public ECouponListHolder(ECouponView itemView) {
            super(itemView);
            this.v = itemView;
        }

        @Override
        public void setup(ECouponDetail detail, ECouponMemberECouponStatusList ecouponStatus) {
            v.setup(detail, ecouponStatus);
        }

        @Override
        public void setup(ECouponDetail detail) {
            v.setup(detail);
        }

        @Override
        public void setPickClickListener(ECouponDetailCallback callback) {
            v.setECouponPickClickListener(callback);
        }
    }

    /**
     * Holder for ECouponFirstDownloadView rows. It forwards to its view the same way the list
     * holder does.
     */
    public static final class ECouponItemHolder extends ECouponViewHolder<ECouponFirstDownloadView> {

        private ECouponFirstDownloadView v;

        public ECouponItemHolder(ECouponFirstDownloadView itemView) {
            super(itemView);
            this.v = itemView;
        }

        @Override
        public void setup(ECouponDetail detail, ECouponMemberECouponStatusList ecouponStatus) {
            v.setup(detail, ecouponStatus);
        }

        @Override
        public void setup(ECouponDetail detail) {
            v.setup(detail);
        }

        @Override
        public void setPickClickListener(ECouponDetailCallback callback) {
            v.setECouponPickClickListener(callback);
        }
    }

}
