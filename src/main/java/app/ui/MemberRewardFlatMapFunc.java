package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

/**
 * Loads the shop's third-party trade order settings and, through ThirdPartyTradeOrderFunc, the
 * member's present (gift) statuses; emits the PresentStatusWrapper.
 */
final class MemberRewardFlatMapFunc implements Func1 {
    private VipMemberBaseFragment fragment;

    MemberRewardFlatMapFunc(VipMemberBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object wrapper) {
        return TorlaNixApiClient.fetchThirdPartyTradesOrderConfiguration(630)
                .flatMap(new ThirdPartyTradeOrderFunc(this.fragment));
    }
}
