/*
 * Handles the submit tap by sending the CartJsonEditor singleton's cart data to the pay-process
 * request and subscribing a ReturnCodeSubscriber3 built from this listener; the subscription is
 * kept in the fragment's composite, so onStop cancels it.
 */
package app.ui;

import android.view.View;

import com.torlanix.retrofit.TorlaNixApiClient;

final class CheckoutSubmitClickListener implements android.view.View.OnClickListener {

    CheckoutSubmitClickListener(CheckoutFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.subscriptions.add(TorlaNixApiClient.requestPayProcess(CartJsonEditor.getInstance().getData()).subscribe(new ReturnCodeSubscriber3(this)));
    }

    final CheckoutFragment fragment;
}
