package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Result of collecting the first-download e-coupon from the e-coupon list. On success the pick is
 * remembered (so the side bar drops its NEW badge) and a confirm dialog is shown; otherwise the
 * server message is toasted.
 */
final class FirstDownloadSubscriber extends BaseSubscriber<ReturnCode> {
    private ECouponListFragment fragment;

    FirstDownloadSubscriber(ECouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(ReturnCode returnCode) {
        fragment.loadingBar.setVisibility(View.GONE);
        if (returnCode == null || fragment.getActivity() == null) {
            return;
        }
        if (ApiCode.API0001.toString().equals(returnCode.ReturnCode)) {
            SharedPreferences.Editor editor = new CouponPreferences(fragment.getActivity()).preferences.edit();
            editor.putBoolean("com.ecoupon.is.firstdownload.picked", true);
            editor.commit();
            DayRange.showConfirmDialog(fragment.getActivity(),
                    fragment.getString(R.string.ecoupon_confirm_universal),
                    returnCode.Message, null, null, fragment.detailListener, null);
        } else {
            Toast.makeText(fragment.getActivity(), returnCode.Message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        fragment.loadingBar.setVisibility(View.GONE);
    }
}
