/*
 * Opens the member benefits description when the member rights entry is clicked. Each click starts
 * a fetch, and BenefitsSubscriber shows the returned text once it arrives.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * "Member rights" on the login screen: loads the shop's member benefits text and shows it on the
 * description page.
 */
final class MemberRightClickListener implements View.OnClickListener {
    private LoginFragment2 fragment;

    MemberRightClickListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every click sends a new request, and the subscription is not kept, so repeated taps can
        // open the page more than once.
        TorlaNixApiClient.fetchVipMemberBenefits(630).subscribe(new BenefitsSubscriber(this.fragment));
    }

    private static final class BenefitsSubscriber extends BaseSubscriber<VipMemberBenefitsModel> {
        private final LoginFragment2 fragment;

        BenefitsSubscriber(LoginFragment2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onNext(VipMemberBenefitsModel model) {
            FragmentActivity activity = this.fragment.getActivity();
            // Shows nothing if the fragment has lost its activity by the time the response
            // arrives, or if the response or its text is null or blank.
            if (activity == null || model == null || StringHelper.isBlank(model.Data)) {
                return;
            }
            DialogFactory.startDescription(activity, model.Data,
                    DescriptionFragment.DescType.MemberLevelDesc.toString());
        }
    }
}
