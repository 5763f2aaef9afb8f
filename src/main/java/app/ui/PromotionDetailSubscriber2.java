/*
 * Handles a promotion-detail response. On a success return code it reads the type and discount
 * type, then puts one of two detail fragments into the activity's device_region container, or
 * shows a dialog when neither type check matches. The chosen fragment receives the activity's
 * promotionId and isShoppingCart values in its arguments, after ActionBarHelper.putBackMode has
 * added to them. Responses with any other return code are ignored.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

final class PromotionDetailSubscriber2 extends BaseSubscriber {
    final PromotionActivity outer;

    PromotionDetailSubscriber2(PromotionActivity activity) {
        this.outer = activity;
    }

    @Override
    public final void onNext(Object response) {
        // The cast requires every emitted item to be a PromotionV2Detail; any other type throws
        // ClassCastException.
        PromotionV2Detail data = (PromotionV2Detail) response;
        if (ApiCode.API0001.toString().equals(data.getReturnCode())) {
            String typeDef = data.getData().getTypeDef();
            String disTypeDef = data.getData().getDiscountTypeDef();

            // The CRM/V2 check runs first, so a type pair that both checks accept opens
            // PromotionDetailFragment2.
            if (PromotionUtils.isCrmOrV2Discount(typeDef, disTypeDef)) {
                Bundle bundle = PromotionDetailFragment2.createArguments(outer.promotionId,
                        outer.isShoppingCart);
                ActionBarHelper.putBackMode(bundle);
                Fragment fragment = Fragment.instantiate(outer,
                        PromotionDetailFragment2.class.getName(), bundle);

                FragmentNavigator navigator = FragmentNavigator.create();
                navigator.fragment = fragment;
                navigator.containerId = R.id.device_region;
                navigator.addToBackStack = false;
                navigator.launch(outer);
            } else if (PromotionUtils.isLegacyDiscount(typeDef, disTypeDef)) {
                Bundle bundle = PromotionDetailFragment.newArguments(outer.promotionId,
                        outer.isShoppingCart);
                ActionBarHelper.putBackMode(bundle);
                Fragment fragment = Fragment.instantiate(outer,
                        PromotionDetailFragment.class.getName(), bundle);

                FragmentNavigator navigator = FragmentNavigator.create();
                navigator.fragment = fragment;
                navigator.containerId = R.id.device_region;
                navigator.addToBackStack = false;
                navigator.launch(outer);
            } else {
                // The dialog cannot be cancelled, so the user has to pick one of its two buttons.
                // Each button gets a listener built from this subscriber.
                new AlertDialog.Builder(outer)
                        .setTitle("畫面空白？")
                        .setMessage("更新至最新版本，即可享有最佳體驗")
                        .setPositiveButton("確認", new ClearTopClickListener(this))
                        .setNeutralButton("立即更新", new DialogOkListener(this))
                        .setCancelable(false)
                        .show();
            }
        }
    }

}
