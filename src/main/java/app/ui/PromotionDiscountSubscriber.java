/*
 * Handles the first promotion-list response for PromotionListFragment by mapping its return code
 * to ApiCode. It then either swaps the content frame or shows an alert. A success code replaces
 * the frame with an empty-state fragment or a tab fragment and records the matching
 * NavigationLevel in the fragment's loadState. An error code shows a blocking alert whose button
 * backs out. The fragment's level is logged after every response.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

final class PromotionDiscountSubscriber extends BaseSubscriber<PromotionDiscount> {
        /**
         * BackPressClickListener also reads this field, at click time.
         */
        final PromotionListFragment fragment;

        PromotionDiscountSubscriber(PromotionListFragment promotionListFragment) {
            fragment = promotionListFragment;
        }
        @Override
        public void onNext(final PromotionDiscount response) {
            // Matching ignores case; an unknown code yields null and skips straight to logging.
            final ApiCode promotionApi = AuthCookieInterceptor.findEnumIgnoreCase(
                response.getReturnCode(),
                ApiCode.values()
            );
            if (promotionApi != null) {
                switch (promotionApi) {
                    case API0001:
                        // A missing data block counts as zero promotions.
                        if (response.getData() == null
                            || response.getData().getPromotionCount() == 0) {
                            final Fragment noPromotion = Fragment.instantiate(
                                fragment.getContext(),
                                NoPromotionFragment.class.getName()
                            );

                            final FragmentNavigator navigator = FragmentNavigator.create();
                            navigator.fragment = noPromotion;
                            navigator.containerId = R.id.content_frame;
                            navigator.addToBackStack = false;
                            navigator.launch(fragment.getContext());
                            fragment.loadState = NavigationLevel.LevelOne;
                        } else {
                            final Fragment tabFragment = Fragment.instantiate(
                                fragment.getActivity(),
                                PromotionTabFragment.class.getName()
                            );
                            final Bundle bundle = new Bundle();
                            // The tab fragment receives the promotion count under this key.
                            bundle.putInt("com.torlanix.discount.extra.promotion.list.count",
                                response.getData().getPromotionCount());
                            tabFragment.setArguments(bundle);
                            final FragmentNavigator navigator = FragmentNavigator.create();
                            navigator.fragment = tabFragment;
                            navigator.containerId = R.id.content_frame;
                            navigator.addToBackStack = false;
                            navigator.launch(fragment.getActivity());
                            fragment.loadState = NavigationLevel.LevelZero;
                        }
                        break;
                    case API0002:
                        // The alert is not cancelable, so the only way out is the confirm button,
                        // which dismisses the alert and presses back.
                        new AlertDialog.Builder(fragment.getContext())
                            .setMessage(response.getMessage())
                            .setPositiveButton("確認",
                                new BackPressClickListener(PromotionDiscountSubscriber.this))
                            .setCancelable(false)
                            .show();
                        break;
                    default:
                        break;
                }
            }

            // Runs for every response. With an unknown code, loadState still holds its earlier
            // value, which starts as DontChange.
            NavigationLevel.log(fragment.activity, fragment.loadState);
        }
    }
