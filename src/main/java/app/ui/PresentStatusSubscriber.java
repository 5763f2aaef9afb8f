package app.ui;

import android.view.View;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * RxJava subscriber for the VIP member registration response.
 *
 * <p>Upon success, fetches the open-card present status.  On failure, shows
 * an error dialog with the returned message.
 */
final class PresentStatusSubscriber extends BaseSubscriber {
    final MemberZoneSettingFragment outer;

    /**
     * Creates a new subscriber bound to the outer fragment.
     *
     * @param fragment The outer {@link MemberZoneSettingFragment}.
     */
    PresentStatusSubscriber(MemberZoneSettingFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public final void onNext(Object obj) {
        ReturnCode returnCode = (ReturnCode) obj;
        // Hidden before the check, so the container disappears on both success and error.
        this.outer.presentContainer.setVisibility(View.GONE);
        if (returnCode.ReturnCode.equals(ApiCode.API0001.toString())) {
            // The follow-up request is added to the fragment's subscriptions, so it shares the
            // fragment's subscription lifecycle.
            this.outer.addSubscription(TorlaNixApiClient.fetchOpenCardPresentStatus(630, AppUtil.getVersionName())
                    .subscribe(new PresentStatusSubscriber3(this)));
            return;
        }
        ErrorDialogFragment.Builder2 builder = new ErrorDialogFragment.Builder2(this.outer.getActivity());
        builder.title = "";
        builder.message = returnCode.Message;
        // On error, dismissing the dialog goes through FinishActivityClickListener2.
        builder.clickListener = new FinishActivityClickListener2(this);
        builder.show();
    }
}
