/*
 * Saves the emitted third-party auth info on the shared MemberLoginData. It then calls the
 * auth-info callback only when a callback is set, the return code equals ApiCodeHolder.apiCode,
 * data is present, and that data reports isThirdPartyAuthNumber. On error it defers to the base
 * subscriber and then hides the fragment's loading indicator.
 */
package app.ui;

import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

public final class ThirdPartyAuthSubscriber extends BaseSubscriber {

    private MemberLoginData presenter;

    public ThirdPartyAuthSubscriber(MemberLoginData presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object object) {
        ThirdPartyAuthInfoRoot authInfo = (ThirdPartyAuthInfoRoot)object;
        // The info is stored even when the checks below fail, so later readers of the presenter
        // still see it.
        presenter.thirdPartyAuthInfo = authInfo;

        if (presenter.authInfoCallback != null) {
            if (ApiCodeHolder.apiCode.equals(presenter.thirdPartyAuthInfo.getReturnCode())) {
                if (presenter.thirdPartyAuthInfo.getData() != null) {
                    // When the data is present but isThirdPartyAuthNumber is false, the callback
                    // is skipped without any notice.
                    if (presenter.thirdPartyAuthInfo.getData().isThirdPartyAuthNumber()) {
                        presenter.authInfoCallback.onThirdPartyAuthInfo(presenter.thirdPartyAuthInfo);
                    }
                }
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        presenter.fragment.hideLoading();
    }
}
