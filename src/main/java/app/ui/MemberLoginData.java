/*
 * Holds a login fragment's data callbacks, loaded results and Rx subscriptions. Callers register
 * the VIP-benefits, layout-template and third-party auth callbacks through the setters, and the
 * public and package fields hold the loaded templates and auth info. subscribe adds each
 * Subscription to one shared CompositeSubscription so unSubscribe can stop them together.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.data.model.login.VipMemberBenefitsModel;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class MemberLoginData {
    private Context context;
    LoginFragment2 fragment;
    public VipBenefitsCallback benefitsCallback;
    public ArrayList<LayoutTemplateData> layoutTemplates;
    public LayoutTemplateCallback layoutCallback;
    public ThirdPartyAuthInfoCallback authInfoCallback;
    ThirdPartyAuthInfoRoot thirdPartyAuthInfo;
    public CompositeSubscription subscriptions;

    public MemberLoginData(FragmentActivity activity, LoginFragment2 adapter) {
        this.subscriptions = new CompositeSubscription();
        this.context = activity;
        this.fragment = adapter;
    }

    public final void setCallback(VipBenefitsCallback callback) {
        this.benefitsCallback = callback;
    }

    public final void setAuthInfoCallback(ThirdPartyAuthInfoCallback callback) {
        this.authInfoCallback = callback;
    }

    public final void setLayoutCallback(LayoutTemplateCallback callback) {
        this.layoutCallback = callback;
    }

    public final void subscribe(Subscription subscription) {
        this.subscriptions.add(subscription);
    }

    public final void unSubscribe() {
        // clear unsubscribes every added subscription but leaves the composite open, so subscribe
        // still works afterwards; unsubscribe would close it for good.
        this.subscriptions.clear();
    }

    public interface ThirdPartyAuthInfoCallback {
        void onThirdPartyAuthInfo(ThirdPartyAuthInfoRoot val1);
    }

    public interface LayoutTemplateCallback {
        void onLayoutTemplates(ArrayList<LayoutTemplateData> val1);
    }

    public interface VipBenefitsCallback {
        void onVipBenefits(VipMemberBenefitsModel val1);
    }
}
