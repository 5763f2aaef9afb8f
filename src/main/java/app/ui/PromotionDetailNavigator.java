/*
 * Handles a tap on the promotion header row. It opens PromotionDetailFragment3 through the
 * content-redirect action with fade animations.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.promotion.PromotionDetail;

final class PromotionDetailNavigator implements PromotionViewHolder3.PromotionListener {
    private ReachQtyPromotionFragment fragment;

    PromotionDetailNavigator(ReachQtyPromotionFragment promoFragment4) {
        this.fragment = promoFragment4;
    }

    @Override
    public final void onPromotionClick(PromotionDetail item) {
        TargetActivityNavigator activityNavigator;
        FragmentActivity originActivity = this.fragment.getActivity();
        Bundle bundle = new Bundle();
        // The PromotionDetail is passed whole as a Parcelable extra under this key, rather than as
        // an id.
        bundle.putParcelable("com.torlanix.shoppingcart.reachqty.promote.rule", item);
        activityNavigator = new TargetActivityNavigator();
        activityNavigator.targetClass = PromotionDetailFragment3.class;
        activityNavigator.action = "com.torlanix.CONTENT_REDIRECT";
        activityNavigator.enterAnim = R.anim.torlanix_activity_fade_in;
        activityNavigator.exitAnim = R.anim.torlanix_activity_fade_out;
        activityNavigator.extras = bundle;
        // launch uses the fragment's current activity as the origin, so the tap must arrive while
        // the fragment is attached.
        activityNavigator.launch(originActivity);
    }
}
