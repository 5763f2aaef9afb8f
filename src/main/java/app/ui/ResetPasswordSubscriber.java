/*
 * Handles the password-reset response. Codes API3151 and API3154 both start a phone dial
 * verification status query handled by LoginSubscriber3; API3154 also sets the presenter's
 * resetPending flag first. API3159 shows the server message. A null response, API3152 and any
 * other code do nothing.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

final class ResetPasswordSubscriber extends BaseSubscriber {

	private PasswordResetPresenter presenter;

	ResetPasswordSubscriber(PasswordResetPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onNext(Object obj) {
		LoginReturnCode returnCode = (LoginReturnCode) obj;

		PasswordResetPresenter presenter = this.presenter;
		if (returnCode != null) {
			if ("API3151".equals(returnCode.ReturnCode)) {
				TorlaNixApiClient.getPhoneDialVerifyStatus("ResetPassword")
						.subscribe(new LoginSubscriber3(presenter));
			} else if (!"API3152".equals(returnCode.ReturnCode)) {
				if ("API3154".equals(returnCode.ReturnCode)) {
					presenter.resetPending = true;
					TorlaNixApiClient.getPhoneDialVerifyStatus("ResetPassword")
							.subscribe(new LoginSubscriber3(presenter));
				} else if ("API3159".equals(returnCode.ReturnCode)) {
					presenter.view.showProgress2();
					presenter.view.showMessage(returnCode.Message);
				}
			}
		}
	}
}
