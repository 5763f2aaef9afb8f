/*
 * Dialog click handler that holds a return code and, whichever button is pressed, passes it to
 * CheckoutFragment.openPaymentPage, reaching the fragment through the subscriber's presenter, so
 * the code's Data opens as a web page.
 */
package app.ui;

import android.content.DialogInterface;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class ReturnCodeClickListener implements android.content.DialogInterface.OnClickListener {

    ReturnCodeClickListener(ReturnCodeSubscriber3 subscriber, ReturnCode returnCode)
    {
        this.subscriber = subscriber;
        this.returnCode = returnCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CheckoutFragment.openPaymentPage(subscriber.presenter.fragment, returnCode);
    }

    private ReturnCodeSubscriber3 subscriber;
    private ReturnCode returnCode;
}
