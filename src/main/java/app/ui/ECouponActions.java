/*
 * Defines three coupon banner actions: open a detail, flip to the next banner and flip to the
 * previous banner. Two final implementations share the same flip logic, which sets the flipper's
 * slide animations and then flips. They differ only in showDetail. ECouponDetailAction opens the
 * detail fragment through a navigator, using the coupon's Id. ECouponIdAction launches a promotion
 * dialog from a bare id. Both log the same analytics event before navigating.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.ecoupon.ECouponDetail;

public interface ECouponActions {

    void showDetail();

    void showNext();

    void showPrevious();

    final class ECouponDetailAction implements ECouponActions {

        /**
         * None of these are null-checked, so showDetail needs a non-null detail and activity, and
         * the flip methods need a non-null flipper.
         */
        private ECouponDetail detail;
        private FragmentActivity activity;
        private BannerViewFlipper flipper;

        public ECouponDetailAction(
                BannerViewFlipper flipper, FragmentActivity activity,
                ECouponDetail detail) {
            this.activity = activity;
            this.detail = detail;
            this.flipper = flipper;
        }

        @Override
        public final void showDetail() {
            AnalyticsTracker.trackUserEvent(activity.getString(R.string.shake_gesture_page),
                    activity.getString(R.string.shake_gesture_category),
                    activity.getString(R.string.shake_gesture_label));

            // The arguments carry the coupon Id and FROM_ECOUPON, so the detail screen receives
            // both the coupon and the source it was opened from.
            Bundle bundle = ECouponDetailFragment
                    .createArguments(
                            this.detail.Id, FragmentSource.FROM_ECOUPON);
            TargetActivityNavigator navi = TargetActivityNavigator.create(
                    ECouponDetailFragment.class);
            // Extras must be assigned before launch, or the fragment starts without the coupon
            // arguments.
            navi.extras = bundle;
            navi.launch(activity);
        }

        @Override
        public final void showNext() {
            BannerViewFlipper f = this.flipper;
            // The animations are set before each flip because the flipper keeps the last pair it
            // was given; skipping this would replay whatever direction was used before.
            f.setInAnimation(f.slideInNext);
            f.setOutAnimation(f.slideOutNext);

            f.showNext();
        }

        @Override
        public final void showPrevious() {
            BannerViewFlipper f = this.flipper;

            f.setInAnimation(f.slideInPrev);
            f.setOutAnimation(f.slideOutPrev);
            f.showPrevious();
        }
    }

    final class ECouponIdAction implements ECouponActions {

        private int id;
        private FragmentActivity activity;
        private BannerViewFlipper flipper;

        public ECouponIdAction(
                BannerViewFlipper flipper, FragmentActivity activity,
                int id) {
            this.id = id;
            this.activity = activity;
            this.flipper = flipper;
        }

        @Override
        public final void showDetail() {
            AnalyticsTracker.trackUserEvent(activity.getString(R.string.shake_gesture_page),
                    activity.getString(R.string.shake_gesture_category),
                    activity.getString(R.string.shake_gesture_label));

            // Passes the plain id with false; unlike ECouponDetailAction, no detail object is
            // needed here.
            DialogFactory.buildPromotionLauncher(id, false).launch(activity);

        }

        @Override
        public final void showNext() {
            BannerViewFlipper f = this.flipper;
            f.setInAnimation(f.slideInNext);
            f.setOutAnimation(f.slideOutNext);

            f.showNext();
        }

        @Override
        public final void showPrevious() {
            BannerViewFlipper f = this.flipper;
            f.setInAnimation(f.slideInPrev);
            f.setOutAnimation(f.slideOutPrev);
            f.showPrevious();
        }

    }

}
