/*
 * Handles the reply to a member-zone request. It first hides the present container. On API0001 it
 * requests the open-card present status. Any other code shows an error dialog.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

final class ReturnCodeSubscriber6 extends BaseSubscriber<ReturnCode> {

    final MemberZoneSettingFragment fragment;

    ReturnCodeSubscriber6(MemberZoneSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(ReturnCode result) {
        this.fragment.presentContainer.setVisibility(View.GONE);
        // The comparison is exact and case-sensitive, unlike the case-insensitive lookup used by
        // the module callbacks.
        if (result.ReturnCode.equals(ApiCode.API0001.toString())) {
            // The new subscription is registered with the fragment so the fragment can track it.
            this.fragment.addSubscription(TorlaNixApiClient.fetchOpenCardPresentStatus(630, AppUtil.getVersionName()).subscribe(new PresentStatusSubscriber2(this)));
        }
        else {
            ErrorDialogFragment.Builder2 builder = new ErrorDialogFragment.Builder2(this.fragment.getActivity());
            // The title is left empty, so only the server's message text is shown.
            builder.title = "";
            builder.message = result.Message;
            builder.clickListener = new FinishOnClickListener2(this);
            builder.show();
        }
    }
}
