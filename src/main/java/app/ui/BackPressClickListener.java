/*
 * Handles the positive button of the promotion error alert: it closes the dialog, then sends a
 * back press to the owner fragment's activity.
 */
package app.ui;

import android.content.DialogInterface;

final class BackPressClickListener implements DialogInterface.OnClickListener {
    private PromotionDiscountSubscriber owner;

    BackPressClickListener(PromotionDiscountSubscriber promotionDiscountSubscriber) {
        owner = promotionDiscountSubscriber;
    }
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // Skipped when the fragment is no longer attached to an activity.
        if (owner.fragment.getActivity() != null) {
            owner.fragment.getActivity().onBackPressed();
        }
    }
}
