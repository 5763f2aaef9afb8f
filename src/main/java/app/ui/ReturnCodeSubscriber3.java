/*
 * Dispatches a checkout submit response by its return code. API0001 opens the payment page,
 * API0002 signals the fragment's step callback, and API0006 and API0007 show dialogs whose click
 * handlers hold this subscriber.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class ReturnCodeSubscriber3 extends BaseSubscriber<ReturnCode> {

    /**
     * Package-visible so the dialog handlers created below can reach the fragment through it.
     */
    final CheckoutSubmitClickListener presenter;

    ReturnCodeSubscriber3(final CheckoutSubmitClickListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(final ReturnCode returnCode) {

        // A return code with no ApiCode match gives null and ends handling here, and codes not
        // listed in the switch fall to default and are ignored too.
        ApiCode apiCode = AuthCookieInterceptor.findEnumIgnoreCase(returnCode.ReturnCode, ApiCode.values());
        if (null == apiCode) { return; }

        switch (apiCode) {
            case API0001:
                CheckoutFragment.openPaymentPage(presenter.fragment, returnCode);
                break;
            case API0002:
                if (null != presenter.fragment.stepCallback) {
                    presenter.fragment.stepCallback.onLoadCompleted();
                }
                break;
            case API0006:
                // The click handler receives both this subscriber and the response, so it can act
                // on the same return code later.
                CheckoutFragment.showReturnCodeDialog(presenter.fragment, returnCode.Message, new ReturnCodeClickListener(this, returnCode));
                break;
            case API0007:
                CheckoutFragment.showMessageDialog(presenter.fragment, returnCode.Message, new RetryClickListener(this));
                break;
            default:
                break;
        }

    }

}
