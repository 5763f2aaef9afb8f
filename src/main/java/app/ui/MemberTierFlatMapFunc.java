/*
 * Second stage of the member zone load. It fetches VIP info using the stored CRM flag, puts the
 * result on the fragment's member wrapper and saves it. When CRM applies and tier data exists, it
 * then fetches that tier's promotions; otherwise it emits the wrapper unchanged.
 */
package app.ui;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Loads the member's VIP data into the wrapper, then, for CRM shops, the promotions of the
 * member's tier (stored by PromotionDiscountFunc). Emits the member wrapper.
 */
final class MemberTierFlatMapFunc implements Func1 {
    private VipMemberBaseFragment fragment;

    MemberTierFlatMapFunc(VipMemberBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object wrapper) {
        // Reads the CRM flag from the shop contract preferences, defaulting to false when the key
        // was never written, and passes it to the VIP info request.
        boolean crmOn = ShopApplication.getInstance()
                .getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", 0)
                .getBoolean("com.torlanix.shopapp.iscrmenabled", false);
        return TorlaNixApiClient.fetchVipInfo(630, crmOn)
                .flatMap(new VipDataSaver(this.fragment));
    }

    private static final class VipDataSaver implements Func1<VipMemberDataRoot, Observable<?>> {
        private final VipMemberBaseFragment fragment;

        VipDataSaver(VipMemberBaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Observable<?> call(VipMemberDataRoot root) {
            // Sets the wrapper field before any branch, so both paths below emit a wrapper that
            // already holds the VIP data.
            this.fragment.memberWrapper.memberData = root;
            new MemberZoneStore().save(MemberZoneStore.KEY_VIP_MEMBER_DATA, root);
            // Needs both the fragment's CRM check and tier Data; tier data is null when CRM was
            // off in the first step.
            if (this.fragment.isCrmEnabled() && this.fragment.memberWrapper.memberTierData.Data != null) {
                int memberCardId = this.fragment.memberWrapper.memberTierData.Data.MemberCardId;
                return TorlaNixApiClient.fetchListForCrmMemberTier(630, memberCardId)
                        .map(new PromotionDiscountFunc(this.fragment));
            }
            // Wraps the wrapper in an Observable so this path has the same shape as the promotion
            // fetch above.
            return Observable.just(this.fragment.memberWrapper);
        }
    }
}
