/*
 * Handles the reply to an e-coupon download request inside an Rx chain and decides whether to
 * chain a second request. It hides the fragment's progress bar, then shows a confirm dialog whose
 * title depends on the return code. For three of the codes it also stores a first-download flag in
 * preferences. It then returns either a status-list request or an empty Observable, so a flatMap
 * over it emits items only for API2001.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Because it returns an Observable, it can be used with flatMap so that the follow-up API call
 * joins the same stream.
 */
final class ECouponDownloadHandler implements Func1<ReturnCode, Observable<ECouponStatusList>> {

    private ECouponDetailFragment fragment;

    /**
     * 讓 ECouponDownloadHandler lambda 連續呼叫另一個 api
     */
    ECouponDownloadHandler(ECouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable<ECouponStatusList> call(ReturnCode response) {
        // The bar is hidden first so that every path, a null response included, leaves it gone
        // unless API2001 shows it again below.
        fragment.mProgressBar.setVisibility(View.GONE);
        if (response != null) {
            if (ApiCode.API0001.toString().equals(response.ReturnCode)) {
                // API0001 is the only code whose dialog uses the fragment's myCouponClickListener;
                // the other codes use a ConfirmBundleIdListener.
                DayRange.showConfirmDialog(fragment.getActivity(), fragment.getString(R.string.ecoupon_title), response.Message, null, null, fragment.myCouponClickListener, null);
                //手機上儲存一個優惠券第一次領取的標記
                SharedPreferences.Editor editor = new CouponPreferences(fragment.getActivity()).preferences.edit();
                editor.putBoolean("com.ecoupon.is.firstdownload.picked", true);
                // commit writes the flag synchronously before returning.
                editor.commit();
            }
            else if (ApiCode.API2001.toString().equals(response.ReturnCode)) {
                DayRange.showConfirmDialog(fragment.getActivity(), fragment.getString(R.string.ecoupon_touse_title), response.Message, null, null, new ConfirmBundleIdListener(fragment), null);
                //手機上儲存一個優惠券第一次領取的標記
                SharedPreferences.Editor editor = new CouponPreferences(fragment.getActivity()).preferences.edit();
                editor.putBoolean("com.ecoupon.is.firstdownload.picked", true);
                editor.commit();
            }
            else if (ApiCode.API0002.toString().equals(response.ReturnCode)) {
                DayRange.showConfirmDialog(fragment.getActivity(), fragment.getString(R.string.error_ecoupon_action_title), response.Message, null, null, new ConfirmBundleIdListener(fragment), null);
            } else if (ApiCode.API0003.toString().equals(response.ReturnCode)) {
                DayRange.showConfirmDialog(fragment.getActivity(), fragment.getString(R.string.ecoupon_download_limit_touse_title), response.Message, null, null, new ConfirmBundleIdListener(fragment), null);
                //手機上儲存一個優惠券第一次領取的標記
                SharedPreferences.Editor editor = new CouponPreferences(fragment.getActivity()).preferences.edit();
                editor.putBoolean("com.ecoupon.is.firstdownload.picked", true);
                editor.commit();
            }
            else {
                // Any other code, a null ReturnCode included, gets the generic error title and no
                // preference flag.
                DayRange.showConfirmDialog(fragment.getActivity(), fragment.getString(R.string.error_ecoupon_action_title), response.Message, null, null, new ConfirmBundleIdListener(fragment), null);
            }

            // This check runs after the dialog, so the dialog is already shown when the follow-up
            // request starts.
            if (ApiCode.API2001.toString().equals(response.ReturnCode)) {
                fragment.mProgressBar.setVisibility(View.VISIBLE);
                // The bundle id argument is sent as a string, and an empty string is sent as the
                // profile id when there is no Facebook profile.
                return TorlaNixApiClient.fetchMemberECouponStatusList(
                        String.valueOf(fragment.getArguments().getInt("bundle.id")),
                        FacebookManager.getProfile() != null ? FacebookManager.getProfile().getId() : "");
            } else if (ApiCode.API0003.toString().equals(response.ReturnCode)) {
                // The take button is optional, so it is invalidated only when present.
                if (fragment.mECouponTakeButtonView != null) {
                    fragment.mECouponTakeButtonView.setInvalidate();
                }
            }
        }

        // An empty Observable completes with no items, so subscribers receive nothing for every
        // code except API2001.
        return Observable.empty();
    }
}
