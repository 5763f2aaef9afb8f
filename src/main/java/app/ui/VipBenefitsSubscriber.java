/*
 * Subscriber that copies a VIP benefits response's Data into the list view's htmlContent, but only
 * when its ReturnCode equals the API0001 name.
 */
package app.ui;

import com.torlanix.data.model.login.VipMemberBenefitsModel;

final class VipBenefitsSubscriber extends BaseSubscriber {
    private VipMemberListView presenter;

    VipBenefitsSubscriber(VipMemberListView vipMemberListView) {
        this.presenter = vipMemberListView;
    }

    @Override
    public final void onNext(Object o) {

        VipMemberBenefitsModel vipMemberBenefitsModel = (VipMemberBenefitsModel) o;
        // Calling equals on the constant means a null ReturnCode simply fails the test and
        // htmlContent keeps its previous value.
        if (ApiCode.API0001.name().equals(vipMemberBenefitsModel.ReturnCode)) {
            this.presenter.htmlContent = vipMemberBenefitsModel.Data;
        }
    }
}
