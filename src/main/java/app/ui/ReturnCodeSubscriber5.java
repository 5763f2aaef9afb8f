/*
 * Handles the return code of an e-coupon request on the list fragment: it hides the loading bar,
 * then shows a confirm dialog on success or a short toast with the server message otherwise.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class ReturnCodeSubscriber5 extends BaseSubscriber {

    private ECouponListFragment fragment;

    ReturnCodeSubscriber5(ECouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object item) {
        ReturnCode returnCode = (ReturnCode) item;

        // Hidden before the null check, so the bar is hidden even when no return code arrives.
        this.fragment.loadingBar.setVisibility(View.GONE);

        if (returnCode != null) {
            // Only API0001 counts as success; the dialog uses the universal confirm title with the
            // server message, and the fragment's detailListener handles its confirm button.
            if (ApiCode.API0001.toString().equals(returnCode.ReturnCode)) {
                String title = this.fragment.getString(R.string.ecoupon_confirm_universal);
                DayRange.showConfirmDialog(
                    this.fragment.getActivity(),
                    title,
                    returnCode.Message,
                    null,
                    null,
                    this.fragment.detailListener,
                    null);
            } else {
                // Any other code shows the server message as a short toast.
                Toast.makeText(
                    this.fragment.getActivity(), returnCode.Message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
