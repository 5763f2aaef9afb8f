package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginSubscriber2 extends BaseSubscriber {

	private PasswordResetPresenter presenter;

	LoginSubscriber2(PasswordResetPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onNext(Object obj) {
		LoginReturnCode returnCode = (LoginReturnCode) obj;

		PasswordResetPresenter presenter = this.presenter;
		if (returnCode != null) {
			// API3091 goes on to the TorlaNix login; API3092 shows the server message; any other
			// code only changes the progress state.
			if ("API3091".equals(returnCode.ReturnCode)) {
				presenter.view.showProgress2();
				presenter.view.hideProgress2();
				presenter.helper.navigate(LoginType2.TorlaNixLogin);
			} else if ("API3092".equals(returnCode.ReturnCode)) {
				String str = returnCode.Message;
				presenter.view.showProgress2();
				presenter.view.showEmptyText(str);
			} else if ("API3099".equals(returnCode.ReturnCode)) {
				presenter.view.showProgress2();
			}
		}
	}
}
