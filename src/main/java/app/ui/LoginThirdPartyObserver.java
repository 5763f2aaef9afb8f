/*
 * Takes the third-party login response, stores it on the LoginController and routes it by return
 * code to one callback of the controller's result listener. On error it runs the base handling and
 * then resets the controller's login state.
 */
package app.ui;

import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

public final class LoginThirdPartyObserver extends BaseSubscriber
{
    public LoginThirdPartyObserver(LoginController loginController)
    {
        super();
        this.presenter = loginController;
    }

    private LoginController presenter;

    @Override
    public void onNext(Object o)
    {
        // Any other emitted type makes this cast throw ClassCastException.
        LoginThirdPartyReturnCode data = (LoginThirdPartyReturnCode) o;
        // Stored before the listener check, so the result is kept even when no listener is set.
        this.presenter.thirdPartyResult = data;

        // 呼叫相關event
        if (this.presenter.resultListener == null)
        {
            return;
        }

        // Codes 3241 and 3242 count only with data present; without data, or with an unlisted
        // code, no callback runs.
        if (ApiCodeGroupB.apiCode3241.equals(this.presenter.thirdPartyResult.getReturnCode()) && this.presenter.thirdPartyResult.getData() != null)
        {
            // 有登入完成資料，直接登入
            this.presenter.resultListener.onSuccess(this.presenter.thirdPartyResult);
        }
        else if (ApiCodeGroupB.apiCode3242.equals(this.presenter.thirdPartyResult.getReturnCode()) && this.presenter.thirdPartyResult.getData() != null)
        {
            // 第三方登入完成，但舊會員尚未登入
            this.presenter.resultListener.onDataRequired(this.presenter.thirdPartyResult);
        }
        else if (ApiCodeGroupB.apiCode3243.equals(this.presenter.thirdPartyResult.getReturnCode()))
        {
            // 未取得模組的ThirdPartyAuthType，必須再呼叫一次
            this.presenter.resultListener.onRetry(this.presenter.thirdPartyResult);
        }
        else if (ApiCodeGroupB.apiCode3249.equals(this.presenter.thirdPartyResult.getReturnCode()))
        {
            // 第三方登入過程發生錯誤
            this.presenter.resultListener.onFailure(this.presenter.thirdPartyResult);
        }

    }

    @Override
    public void onError(Throwable e)
    {

        super.onError(e);
        LoginController.resetLoginState(this.presenter);
    }
}
