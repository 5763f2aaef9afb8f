/*
 * Sends phone-code and email login requests through a LoginAction and maps returned codes to view
 * updates or navigation. Each public method subscribes a LoginResponseObserver to authApi.login.
 * Each static handler takes the presenter and a LoginReturnCode, calls view.onEnd first, then
 * picks one view method or a LoginNavigator jump by ReturnCode. A code that matches no branch
 * leaves only onEnd applied.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.login.LoginReturnCode;

public final class LoginPresenter implements VerifyPresenter {
    protected LoginAction authApi;
    private Context context;
    LoginNavigator navigator;
    protected ShopPageView view;

    /**
     * Unlike the other handlers, this one reads code.ReturnCode without a null check, so the code
     * must not be null. The constant comes first in each equals call, so a null ReturnCode matches
     * no branch instead of throwing.
     */
    static void onThirdPartyBindResult(LoginPresenter presenter, LoginReturnCode code) {
        presenter.view.onEnd();
        if (LoginApiCodes.thirdPartySuccessCode.equals(code.ReturnCode)) {
            presenter.view.onBegin();
            presenter.navigator.navigateTo(LoginType2.ThirdParty);
            return;
        }
        if (LoginApiCodes.thirdPartyFailCode.equals(code.ReturnCode)) {
            presenter.view.showImage(code.Message);
            return;
        }
        if (LoginApiCodes.thirdPartyCancelCode.equals(code.ReturnCode)) {
            presenter.view.hideLoading();
            return;
        }
        if (LoginApiCodes.thirdPartyPendingCode.equals(code.ReturnCode)) {
            presenter.view.showText(code.Message);
            return;
        }
        if (LoginApiCodes.thirdPartyUnknownCode.equals(code.ReturnCode)) {
            presenter.view.showError(code.Message);
        }
    }

    /**
     * Same shape as onThirdPartyBindResult but compares against ApiCodes.API_KEY_1 to API_KEY_5,
     * shows the fail and pending messages through showCaption and showHint, and returns early on a
     * null code.
     */
    static void onThirdPartyLoginResult(LoginPresenter presenter, LoginReturnCode code) {
        presenter.view.onEnd();
        if (code != null) {
            if (ApiCodes.API_KEY_1.equals(code.ReturnCode)) {
                presenter.view.onBegin();
                presenter.navigator.navigateTo(LoginType2.ThirdParty);
                return;
            }
            if (ApiCodes.API_KEY_2.equals(code.ReturnCode)) {
                presenter.view.showCaption(code.Message);
                return;
            }
            if (ApiCodes.API_KEY_3.equals(code.ReturnCode)) {
                presenter.view.hideLoading();
                return;
            }
            if (ApiCodes.API_KEY_4.equals(code.ReturnCode)) {
                presenter.view.showHint(code.Message);
                return;
            }
            if (ApiCodes.API_KEY_5.equals(code.ReturnCode)) {
                presenter.view.showError(code.Message);
            }
        }
    }

    /**
     * API3061 clears the content instead of navigating; the other four codes each show the message
     * through a different view method, for example API3063 goes to showLink.
     */
    static void onVerifyCodeResult(LoginPresenter presenter, LoginReturnCode code) {
        presenter.view.onEnd();
        if (code != null) {
            if ("API3061".equals(code.ReturnCode)) {
                presenter.view.clearContent();
                return;
            }
            if ("API3062".equals(code.ReturnCode)) {
                presenter.view.showImage(code.Message);
                return;
            }
            if ("API3063".equals(code.ReturnCode)) {
                presenter.view.showLink(code.Message);
                return;
            }
            if ("API3064".equals(code.ReturnCode)) {
                presenter.view.showMessage(code.Message);
                return;
            }
            if ("API3069".equals(code.ReturnCode)) {
                presenter.view.showError(code.Message);
            }
        }
    }

    /**
     * The success code calls onBegin right after onEnd and then navigates to FacebookRegist; the
     * fail, cancel and pending codes mirror onThirdPartyBindResult.
     */
    static void onFacebookRegisterResult(LoginPresenter presenter, LoginReturnCode code) {
        presenter.view.onEnd();
        if (code != null) {
            if ("API3121".equals(code.ReturnCode)) {
                presenter.view.onBegin();
                presenter.navigator.navigateTo(LoginType2.FacebookRegist);
                return;
            }
            if ("API3122".equals(code.ReturnCode)) {
                presenter.view.showImage(code.Message);
                return;
            }
            if ("API3123".equals(code.ReturnCode)) {
                presenter.view.hideLoading();
                return;
            }
            if ("API3124".equals(code.ReturnCode)) {
                presenter.view.showText(code.Message);
                return;
            }
            if ("API3129".equals(code.ReturnCode)) {
                presenter.view.showError(code.Message);
            }
        }
    }

    /**
     * Success also navigates to FacebookRegist, as in onFacebookRegisterResult, while fail and
     * pending messages go to showCaption and showHint instead.
     */
    static void onFacebookBindResult(LoginPresenter presenter, LoginReturnCode code) {
        presenter.view.onEnd();
        if (code != null) {
            if ("API3131".equals(code.ReturnCode)) {
                presenter.view.onBegin();
                presenter.navigator.navigateTo(LoginType2.FacebookRegist);
                return;
            }
            if ("API3132".equals(code.ReturnCode)) {
                presenter.view.showCaption(code.Message);
                return;
            }
            if ("API3133".equals(code.ReturnCode)) {
                presenter.view.hideLoading();
                return;
            }
            if ("API3134".equals(code.ReturnCode)) {
                presenter.view.showHint(code.Message);
                return;
            }
            if ("API3139".equals(code.ReturnCode)) {
                presenter.view.showError(code.Message);
            }
        }
    }

    /**
     * API3073 and API3074 share one branch, so both show the message through showLink.
     */
    static void onCellPhoneVerifyResult(LoginPresenter presenter, LoginReturnCode code) {
        presenter.view.onEnd();
        if (code != null) {
            if ("API3071".equals(code.ReturnCode)) {
                presenter.view.clearContent();
                return;
            }
            if ("API3072".equals(code.ReturnCode)) {
                presenter.view.showCaption(code.Message);
                return;
            }
            if ("API3073".equals(code.ReturnCode) || "API3074".equals(code.ReturnCode)) {
                presenter.view.showLink(code.Message);
                return;
            }
            if ("API3079".equals(code.ReturnCode)) {
                presenter.view.showError(code.Message);
            }
        }
    }

    // API3051 is success and needs no handling here.
    static void onSendCodeResult(LoginPresenter presenter, LoginReturnCode code) {
        presenter.view.onEnd();
        // A null code or API3051 skips every branch, so only onEnd applies; API3052 goes to
        // showTitle and API3053 to showLink.
        if (code != null && !"API3051".equals(code.ReturnCode)) {
            if ("API3052".equals(code.ReturnCode)) {
                presenter.view.showTitle(code.Message);
                return;
            }
            if ("API3053".equals(code.ReturnCode)) {
                presenter.view.showLink(code.Message);
                return;
            }
            if ("API3059".equals(code.ReturnCode)) {
                presenter.view.showError(code.Message);
            }
        }
    }

    /**
     * The navigator gets the same activity and fragment that the presenter holds.
     */
    public LoginPresenter(FragmentActivity context, PhoneVerifyFragment view, LoginAction api) {
        this.context = context;
        this.view = view;
        this.authApi = api;
        this.navigator = new LoginNavigator(context, view);
    }

    /**
     * onBegin runs before validation, so the empty branch must call onEnd itself; for example "  "
     * trims to "" and never reaches authApi. Valid input goes to login as code, phone, token.
     */
    @Override
    public final void verifyPhoneCode(String code, String token, String phone) {
        this.view.onBegin();
        if ((code == null) || ("".equals(code.trim()))){
            this.view.onEnd();
            this.view.showImage("請輸入簡訊內的4位數驗證碼");
        } else {
            this.authApi.login(code, phone, token)
                    .subscribe(new LoginResponseObserver(this));
        }
    }

    /**
     * Does not call onBegin first; view.refresh runs as soon as subscribe returns, and login gets
     * an empty third argument.
     */
    @Override
    public final void loginWithEmail(String email, String code) {
        this.authApi.login(email, code, "")
                .subscribe(new LoginResponseObserver(this));
        this.view.refresh();
    }

    /**
     * login receives the two arguments in this method's parameter order, with an empty third
     * argument.
     */
    @Override
    public final void registerWithEmail(String code, String email) {
        this.view.onBegin();
        this.authApi.login(code, email, "")
                .subscribe(new LoginResponseObserver(this));
    }
}
