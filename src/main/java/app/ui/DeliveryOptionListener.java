/*
 * Reacts to taps in the checkout shipping list in two ways. Tapping a delivery type logs an
 * analytics event and opens DeliveryTypeFragment through the content redirect action. Tapping a
 * shipping detail selects that shipping type, rebuilds the shipping views and reloads the cart.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

final class DeliveryOptionListener implements ShippingTypeListView.ShippingViewItemListener {

    private CheckoutFragment fragment;

    DeliveryOptionListener(final CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShippingTypeSelected(final int index) {

        AnalyticsTracker.trackUserEvent(fragment.getString(R.string.ga_category_shipping),
                fragment.getString(R.string.ga_action_shipping_click),
                fragment.getString(R.string.ga_label_shipping_delivery_type_click_detail));

        FragmentActivity activity = fragment.getActivity();
        Bundle extras = new Bundle();
        // The tapped position is passed under this key, so the screen being opened must read the
        // same key to know which option was chosen.
        extras.putInt("shoppingcart.delivery.other.option.selected.position", index);
        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = DeliveryTypeFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.slide_in_from_right;
        navigator.exitAnim = R.anim.slide_out_to_left;
        navigator.extras = extras;
        navigator.launch(activity);

    }

    @Override
    public void onShippingDetailClicked(final int index) {

        // The fragment's failedCount is raised before the switch, and the fragment holds this
        // counter.
        fragment.failedCount++;
        // The selection is stored before setupShippingTypes and the reload, so the rebuilt views
        // and the reloaded cart both use the new index.
        CheckoutFragment.selectShippingType(fragment, index);
        fragment.setupShippingTypes();
        CheckoutFragment.reloadShoppingCart(fragment);

    }

}
