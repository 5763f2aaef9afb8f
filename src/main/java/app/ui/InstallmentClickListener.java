/*
 * Handles taps in the checkout payment type view in two ways. An index tap selects that pay type,
 * rebuilds the pay type views and reloads the cart. A pay type tap opens
 * InstallmentShopListFragment, passing that option's installment list.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

final class InstallmentClickListener implements PaymentTypeView.OnPayTypeSelectListener {

    private CheckoutFragment fragment;

    InstallmentClickListener(final CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPayTypeIndexClick(final int index) {

        // The fragment's pendingCount is raised before the selection and the reload.
        fragment.pendingCount++;
        // The selection is stored before setupPayTypes and the reload, so both see the new index.
        CheckoutFragment.selectPayType(fragment, index);
        fragment.setupPayTypes();
        CheckoutFragment.reloadShoppingCart(fragment);

    }

    @Override
    public void onPayTypeClick(final PayTypeOption option) {

        FragmentActivity activity = fragment.getActivity();
        InstallmentShopInstallmentList installmentTypeList = option.payTypeList.getInstallmentType();
        Bundle extras = new Bundle();
        // The installment list is passed as a Parcelable under this key, and the opened screen
        // must read it back by the same key.
        extras.putParcelable("com.extra.shopinstallmentlist", installmentTypeList);

        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = InstallmentShopListFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.slide_in_from_right;
        navigator.exitAnim = R.anim.slide_out_to_left;
        navigator.extras = extras;
        navigator.launch(activity);

    }

}
