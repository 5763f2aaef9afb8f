/*
 * Handles the ReturnCode answer to an e-coupon request for ECouponDetailFragment. It hides the
 * progress bar, then shows a confirm dialog wired to the fragment's myCouponClickListener when the
 * code is API0001, or an "unavailable" alert with the server message for any other code.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class ReturnCodeSubscriber7 extends BaseSubscriber {

    private ECouponDetailFragment fragment;

    ReturnCodeSubscriber7(ECouponDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object obj) {
        ReturnCode rc = (ReturnCode) obj;
        // The progress bar is hidden before the null check, so a null response still clears it but
        // shows no dialog.
        this.fragment.mProgressBar.setVisibility(View.GONE);
        if (rc != null) {
            String code = rc.ReturnCode;
            if (ApiCode.API0001.toString().equals(code)) {
                DayRange.showConfirmDialog(this.fragment.getActivity(), this.fragment.getString(R.string.my_coupon_popup_text), rc.Message, null, null, this.fragment.myCouponClickListener, null);
            } else {
                new AlertDialog.Builder(this.fragment.getActivity())
                        .setTitle(R.string.my_coupon_unavailable)
                        .setMessage(rc.Message)
                        .setPositiveButton(R.string.dialog_button_confirm, null)
                        .show();
            }
        }
    }
}
