/*
 * Base for member-zone fragments that loads VIP member data and declares onMemberLoaded for
 * subclasses. loadMemberData combines the layout template, a CRM tier result and the VIP benefits
 * with combineLatest. It then runs the combined value through a chain of flatMap and map steps
 * before ShippingStatusSubscriber receives it. The tier request is made only when the iscrmenabled
 * preference is true, and isCrmEnabled checks that same preference again.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.torlanix.data.model.memberzone.VipMemberData;
import com.torlanix.memberzone.v2.MemberWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.Subscription;

public abstract class VipMemberBaseFragment extends RxBaseFragment {

    MemberZoneStore helper;

    /**
     * True only when KeyValueLookup.hasNinthKey() holds and the member's status type equals
     * LocationVip's label, ignoring case; data and its VIP member must not be null.
     */
    static boolean isLocationVip(VipMemberBaseFragment fragment, VipMemberData data) {
        return KeyValueLookup.hasNinthKey() && MemberLevel.LocationVip.label.equalsIgnoreCase(data.getVipMember().getStatusTypeDef());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, so anything that uses helper must run after onCreate.
        helper = new MemberZoneStore();
    }

    MemberWrapper memberWrapper;

    void loadMemberData() {

        Observable templateObservable;
        templateObservable = TorlaNixApiClient.fetchLayoutTemplateData(630, KeyValueLookup.getNinthValue());

        Observable tierDataObservable;
        // Defaults to a single null value, because combineLatest waits for every source; this way
        // it still emits when CRM is off, and the combiner then receives a null tier.
        tierDataObservable = Observable.just(null);
        SharedPreferences preference = ShopApplication.getInstance().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE);
        if (preference.getBoolean("com.torlanix.shopapp.iscrmenabled", false)) {
            tierDataObservable = TorlaNixApiClient.fetchCrmMemberTier(630);
        }

        final Observable vipMemberBenefitsModelObservable = TorlaNixApiClient.fetchVipMemberBenefits(630);

        Observable memberDataObservable;
        // combineLatest emits once all three sources have emitted, and again whenever any of them
        // emits later; MemberZoneDataSaver builds each combined value.
        memberDataObservable = Observable.combineLatest(templateObservable, tierDataObservable, vipMemberBenefitsModelObservable, new MemberZoneDataSaver(this));

        Subscription subscription;
        subscription = memberDataObservable

                .flatMap(new MemberCardLoader(this))
                .map(new MemberResultMapper(this))
                .flatMap(new MemberTierFlatMapFunc(this))
                .flatMap(new MemberRewardFlatMapFunc(this))
                .flatMap(new PresentStatusSaveFunc(this))
                .flatMap(new MemberCardMapper(this))

                .subscribe(new ShippingStatusSubscriber(this));

        // Hands the subscription to the base fragment so it is tracked with the other
        // subscriptions.
        addSubscription(subscription);
    }

    public abstract void onMemberLoaded(MemberWrapper memberWrapper);

    /**
     * True only when the CRM preference is on, tier data is present, and its ReturnCode is not
     * API0003; memberWrapper must be set before this is called.
     */
    protected final boolean isCrmEnabled() {
        SharedPreferences perperence;
        perperence = ShopApplication.getInstance().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE);
        boolean isEnabled;
        isEnabled = perperence.getBoolean("com.torlanix.shopapp.iscrmenabled", false);

        return isEnabled &&
                memberWrapper.memberTierData != null &&
                !ApiCode.API0003.toString().equals(memberWrapper.memberTierData.ReturnCode);
    }
}
