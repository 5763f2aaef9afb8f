/*
 * Maps an upstream value, which it ignores, to a request observable: when the fragment reports CRM
 * enabled, it calls the API with the member card id from the fragment's tier data as a string;
 * otherwise it returns an observable that emits a single null.
 */
package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
* Loads the member card data when CRM is enabled, otherwise emits null.
*/
final class MemberCardLoader implements Func1 {

    private VipMemberBaseFragment memberCardPresenter;

    MemberCardLoader(VipMemberBaseFragment presenter) {
        this.memberCardPresenter = presenter;
    }

    @Override
    public Object call(Object o) {
        // The CRM branch needs memberWrapper and its tier data already loaded.
        return this.memberCardPresenter.isCrmEnabled()
                ? TorlaNixApiClient.setMemberFirstDownloadECouponByECouponId(630,
                String.valueOf(this.memberCardPresenter.memberWrapper.memberTierData.Data.MemberCardId))
                : Observable.just(null);
    }
}
