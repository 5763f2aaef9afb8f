/*
 * Handles the reply to the registration request from LoginPresenter2: progress is hidden, then
 * API3081 navigates on and the four other handled codes show the server message; unhandled codes
 * do nothing more.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class RegisterSubscriber4 extends BaseSubscriber {
  private LoginPresenter2 presenter;

  RegisterSubscriber4(LoginPresenter2 presenter2)
  {
      this.presenter = presenter2;
  }

  @Override
  public final void onNext(Object paramObject)
  {
      LoginReturnCode loginReturnCode = (LoginReturnCode) paramObject;
      // Returning on null skips hideProgress, leaving the progress view shown.
      if (loginReturnCode == null)
          return;

      this.presenter.view.hideProgress();

      if ("API3081".equals(loginReturnCode.ReturnCode)) {
          // API3081 navigates with TorlaNixRegist. The other handled codes show the server message
          // at different levels.
          presenter.navigator.navigate(LoginType2.TorlaNixRegist);
          return;
      }

      if ("API3082".equals(loginReturnCode.ReturnCode)) {
          presenter.view.showWarning(loginReturnCode.Message);
          return;
      }

      if ("API3083".equals(loginReturnCode.ReturnCode)) {
          presenter.view.showError(loginReturnCode.Message);
          return;
      }

      if ("API3084".equals(loginReturnCode.ReturnCode)) {
          presenter.view.showInfo(loginReturnCode.Message);
          return;
      }

      if ("API3089".equals(loginReturnCode.ReturnCode)) {
          presenter.view.showMessage(loginReturnCode.Message);
          return;
      }

  }

  /**
   * Progress is hidden here too, so the progress view is not left shown after a failed request.
   */
  @Override
  public final void onError(Throwable paramThrowable)
  {
      super.onError(paramThrowable);
      this.presenter.view.hideProgress();
  }
}
