/*
 * Handles the result of a coupon claim for the key-in view. A success code shows a confirmation
 * dialog and clears the input, and any other code shows the server message as a short toast. In
 * both cases the soft keyboard is hidden afterwards. A failed request instead opens a retry
 * dialog: its confirm button runs the claim again and its cancel button does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class CouponSubscriber extends BaseSubscriber {
    private ECouponKeyInView keyInView;

    CouponSubscriber(ECouponKeyInView keyInView) {
        this.keyInView = keyInView;
    }

    @Override
    public void onNext(Object o) {
        // The result is stored on the view rather than in a local, so it remains available after
        // this callback returns.
        keyInView.returnCode = (ReturnCode) o;
        // The constant is on the left, so a null ReturnCode string takes the toast branch instead
        // of throwing.
        if (ApiCode.API0001.toString().equals(keyInView.returnCode.ReturnCode)) {
            DayRange.showConfirmDialog(keyInView.getContext(),
                    "\u6298\u50f9\u5238\u9818\u53d6\u6210\u529f",
                    keyInView.returnCode.Message,
                    null,
                    null,
                    keyInView,
                    null);
            keyInView.couponInput.setText("");
        } else {
            Toast.makeText(keyInView.getContext().getApplicationContext(), keyInView.returnCode.Message, Toast.LENGTH_SHORT).show();
        }
        Context context = keyInView.getContext();
        View rootView = keyInView.getRootView();
        // The root view's window token identifies the whole window, so the keyboard is hidden
        // whichever child currently has focus.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    @Override
    public final void onError(Throwable e) {
        ECouponKeyInView view = keyInView;
        DayRange.showConfirmDialog(view.getContext(),
                "\u76ee\u524d\u7db2\u8def\u9023\u7dda\u4e0d\u7a69\u5b9a\uff0c\n\u5c1a\u672a\u5b8c\u6210\u9818\u53d6\uff0c\u8981\u518d\u8a66\u4e00\u6b21\u55ce?",
                "",
                "\u78ba\u8a8d",
                view.getContext().getString(android.R.string.cancel),
                new ClaimRetryClickListener(view),
                new NoOpClickListener5(view));
    }
}
