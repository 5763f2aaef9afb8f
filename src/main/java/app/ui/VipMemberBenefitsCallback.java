/*
 * Receives VIP benefits from MemberLoginData and stores the model's Data in the token field of
 * LoginFragment2.
 */
package app.ui;

import com.torlanix.data.model.login.VipMemberBenefitsModel;

public final class VipMemberBenefitsCallback implements MemberLoginData.VipBenefitsCallback {
    private LoginFragment2 state;

    VipMemberBenefitsCallback(LoginFragment2 loginState) {
        state = loginState;
    }

    @Override
    public final void onVipBenefits(VipMemberBenefitsModel model) {
        state.token = model.Data;
    }
}
