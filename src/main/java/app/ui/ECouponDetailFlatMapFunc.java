package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;
import rx.functions.Func1;

/**
 * Shows a loaded e-coupon detail on the detail screen (card, usage period, condition and take
 * button), then asks for the member's status of that coupon. A reply without a detail shows the
 * empty view and emits a null status list.
 */
final class ECouponDetailFlatMapFunc implements Func1<ECouponIncludeDetail, Observable<ECouponStatusList>> {
    private ECouponDetailFragment fragment;

    ECouponDetailFlatMapFunc(ECouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable<ECouponStatusList> call(ECouponIncludeDetail includeDetail) {
        // just(null) keeps the chain going, so the subscriber must accept a null status list.
        if (includeDetail == null || includeDetail.ECouponDetail_2 == null) {
            fragment.mEmptyView.setVisibility(View.VISIBLE);
            return Observable.just(null);
        }
        fragment.mEmptyView.setVisibility(View.GONE);
        // Stored only when a detail exists; an empty reply keeps the previously stored one.
        fragment.mECouponIncludeDetail = includeDetail;
        ECouponDetail detail = includeDetail.ECouponDetail_2;

        // The card type follows the coupon's TypeDef; showStatusList adds it to the frame.
        fragment.mECouponCardView = ECouponDetailFragment.createCardView(fragment);

        // The pattern is read from resources on every call and formats in the default locale.
        SimpleDateFormat format = new SimpleDateFormat(
                ShopApplication.getAppResources().getString(R.string.settings_date_format));
        // Both dates are needed; if either is missing, the period text is left as it was.
        if (detail.UsingStartDateTime != null && detail.UsingEndDateTime != null) {
            fragment.mValidDateTextView.setText(String.format("%1$s ~ %2$s",
                    format.format(new Date(detail.UsingStartDateTime.getTimeLong())),
                    format.format(new Date(detail.UsingEndDateTime.getTimeLong()))));
        }
        // Null wording clears the text rather than leaving older wording in place.
        fragment.mConditionTextView.setText(detail.EcouponWording != null ? detail.EcouponWording : "");
        fragment.mECouponTakeButtonView.setup(detail);

        // Without a Facebook profile the member id is empty, and the status request is still sent.
        String memberId = FacebookManager.getProfile() != null ? FacebookManager.getProfile().getId() : "";
        return TorlaNixApiClient.fetchMemberECouponStatusList(String.valueOf(detail.Id), memberId);
    }
}
