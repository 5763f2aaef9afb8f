/*
 * Handles the redeem API result for a CouponKeyInView. A ReturnCode equal to API0001 shows a
 * success dialog and clears the code field, any other code shows the server message in a toast,
 * and the soft keyboard is hidden in both cases. An error instead opens a retry dialog whose
 * confirm button calls redeemCoupon again.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class CouponRedeemSubscriber extends BaseSubscriber {

    private CouponKeyInView view;

    CouponRedeemSubscriber(CouponKeyInView view) {
        this.view = view;
    }

    @Override
    public final void onNext(Object o) {
        // Stored on the view before branching, because the success dialog's click handler later
        // posts this value.
        view.redeemResult = (ReturnCode) o;

        if (ApiCode.API0001.toString().equals(view.redeemResult.ReturnCode)) {
            DayRange.showConfirmDialog(view.getContext(), "折價券領取成功", view.redeemResult.Message, null, null, view, null);
            view.codeInput.setText("");
        } else {
            Toast.makeText(view.getContext().getApplicationContext(), view.redeemResult.Message, Toast.LENGTH_SHORT).show();
        }


        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View rootView = view.getRootView();
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    @Override
    public final void onError(final Throwable e) {
        DayRange.showConfirmDialog(view.getContext(), "目前網路連線不穩定，\n尚未完成領取，要再試一次嗎?", "", "確認",
                view.getContext().getString(android.R.string.cancel), new RetryClickListener3(view), new CancelClickListener2(view));
    }
}
