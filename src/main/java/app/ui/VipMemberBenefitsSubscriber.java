package app.ui;

import com.torlanix.data.model.login.VipMemberBenefitsModel;

public final class VipMemberBenefitsSubscriber extends BaseSubscriber {
    private MemberLoginData presenter;

    public VipMemberBenefitsSubscriber(MemberLoginData data) {
        presenter = data;
    }

    @Override
    public final void onNext(Object value) {
        VipMemberBenefitsModel model = (VipMemberBenefitsModel) value;
        // Only API0001 passes the model on. Other codes are ignored silently.
        if (ApiCode.API0001.name().equals(model.ReturnCode)) {
            presenter.benefitsCallback.onVipBenefits(model);
        }
    }

    /**
     * A failed benefits call hides the loading indicator, like the other subscribers of this screen.
     */
    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        presenter.fragment.hideLoading();
    }
}
