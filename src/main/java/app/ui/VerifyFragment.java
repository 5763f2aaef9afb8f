/*
 * Screen where the user enters a code and continues the verification flow. onCreate reads the
 * verify type from the arguments, defaulting to Register, and gives it with the app id to a
 * PhoneLoginPresenter; the presenter reports back through the LoginView2 methods, which show
 * dialogs, toggle the shared loading indicator or push the next fragment. Between onStart and
 * onStop the fragment is registered with the account config so NewLoginEvent events reach
 * onEventMainThread. onPause clears the presenter's subscriptions and hides the keyboard.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.login.models.NewLoginEvent;

public class VerifyFragment extends BaseFragment3 implements LoginView2 {
    AnimationInputLayout codeView;
    PhoneLoginPresenter presenter;
    private String verifyType;

    /**
     * Get newInstance for Fragment call
     * @param pushEventScreenName 驗證類型，存入 arguments 的 verifyType
     * @return VerifyFragment
     */
    public static VerifyFragment newInstance(String pushEventScreenName) {
        VerifyFragment fragment = new VerifyFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in onCreate.
        bundle.putString("verifyType", pushEventScreenName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*
     * 1. onAttach
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws unless the host is a FragmentActivity; activity4 is later used for the
        // presenter and every dialog.
        this.activity4 = (FragmentActivity) activity;
    }

    /*
     * 2. onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String argType = bundle.getString("verifyType");
            // Blank or whitespace-only values are treated as absent.
            if (argType != null && !"".equals(argType.trim())) {
                verifyType = bundle.getString("verifyType");
            }
        }
        // Also covers missing arguments, so verifyType is never null or blank after this point.
        if (verifyType == null || "".equals(verifyType.trim())) {
            verifyType = "Register";
        }

        //create PhoneLoginPresenter
        AccountManager accountManager = AccountManager.getInstance();
        // A missing config yields a null app id instead of throwing; the presenter receives it as
        // is.
        String appId = accountManager.config != null ? accountManager.config.getAppId()
                : null;
        // The presenter must exist before onPause, which clears its subscriptions.
        this.presenter = new PhoneLoginPresenter(this.activity4, this, new TitledItem(appId,
                this.verifyType));
    }

    /*
     * 3. onCreateView
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_verify, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears, updates and then resets the menu items through the shared controller; each step
        // is skipped when no controller is set.
        MenuHelper menuHelper = MenuHelper.getInstance();
        if (menuHelper.menuController != null) {
            menuHelper.menuController.clearMenu();
        }
        MenuHelper menuHelper1 = MenuHelper.getInstance();
        if (menuHelper1.menuController != null) {
            menuHelper1.menuController.updateMenuItem();
        }
        MenuHelper menuHelper2 = MenuHelper.getInstance();
        if (menuHelper2.menuController != null) {
            menuHelper2.menuController.resetMenuItem();
        }
    }

    /*
     * 4. onActivityCreated 為 getView() 可用的節點
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NavigationManager navigationManager = NavigationManager.getInstance();
        String title = this.getString(R.string.login_verify_code_title);
        // The title is set only when a navigation delegate is installed.
        if (navigationManager.delegate != null) {
            navigationManager.delegate.setTitle(title);
        }
        // getView is non-null here because onCreateView returned the inflated layout.
        View fragmentElements = getView();

        codeView = (AnimationInputLayout) fragmentElements.findViewById(R.id.number_input);
        codeView.setNumberNoMask();
        AppLoginButton loginButton = (AppLoginButton) fragmentElements.findViewById(R.id.login_button);
        loginButton.setLoginAppMode(new NextStepButton(this.activity4));
        // The click listener holds this fragment, so the button's action runs against the current
        // presenter and code field.
        loginButton.setOnClickListener(new LoginButtonClickListener(this));
    }

    @Override
    public final void setAgreement(String phoneNumber, boolean checked) {
        // The next step receives the code typed into codeView together with the phone number and
        // agreement flag supplied by the presenter.
        pushFragment(
                PhoneVerifyFragment.newInstance(codeView.editText.getText().toString(), phoneNumber, false, checked, ""));
    }

    @Override
    public final void onLoginResult(String message, PhoneLoginPresenter presenter) {

        // Offers to reset the verification: confirm goes to DialogConfirmListener with the
        // presenter, cancel to DialogConfirmListener3.
        InfoModuleHolder.showAlertDialog(this.activity4, "",
                message,
                this.activity4.getString(R.string.login_reset_verify),
                 new DialogConfirmListener(this, presenter),
                this.activity4.getString(R.string.message_cancel),
                 new DialogConfirmListener3(this),
                null);
    }

    @Override
    public final void showMessage(String message) {

        // The cancel button has no listener; only confirm reaches DialogCloseListener.
        InfoModuleHolder.showAlertDialog(this.activity4, "",
                message,
                "\u78ba\u8a8d",
                 new DialogCloseListener(this),
                "\u53d6\u6d88",
                null,
                null);
        // The code field shakes while the dialog is shown; AnimatorListener receives the animation
        // callbacks.
        this.codeView.shake( new AnimatorListener(this));
    }

    @Override
    public final void showText(String message) {

        InfoModuleHolder.showAlertDialog(this.activity4, "",
                message,
                "\u78ba\u8a8d",
                 new DialogHideListener(this),
                "\u53d6\u6d88",
                null,
                null);
    }

    @Override
    public final void showLoading() {
        // The loading indicator is shared through AppSingleton3 and is skipped when no settings
        // object is installed.
        AppSingleton3 appSingleton3 = AppSingleton3.getInstance();
        if (appSingleton3.settings != null) {
            appSingleton3.settings.onBegin();
        }
    }

    @Override
    public final void hideLoading() {
        AppSingleton3 appSingleton3 = AppSingleton3.getInstance();
        if (appSingleton3.settings != null) {
            appSingleton3.settings.onEnd();
        }
    }

    @Override
    public final void resetState() {
        // Resetting only hides the loading indicator; the entered code is kept.
        hideLoading();
    }

    @Override
    public final void dismissDialog() {
        // Pushes the login fragment rather than popping this one off the stack.
        this.pushFragment(LoginFragment2.newInstance());
    }

    @Override
    public void onStart() {
        super.onStart();
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.config != null) {
            // Paired with unregister in onStop, so login events arrive only while the fragment is
            // started.
            accountManager.config.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnimationInputLayout inputLayout = this.codeView;
        // Shows the keyboard 100 ms after resume through the input layout's own handler and task.
        inputLayout.handler.postDelayed(inputLayout.showKeyboardTask, 100L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the subscriptions stops pending presenter work from calling back into this view
        // after it pauses.
        this.presenter.subscriptions.clear();
        this.codeView.hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.config != null) {
            accountManager.config.unregister(this);
        }
    }

    /**
     * Handles a NewLoginEvent on the main thread.
     *
     * @param routeEvent
     *            a NewLoginEvent
     */
    public void onEventMainThread(NewLoginEvent routeEvent) {
        String TAG = " ---> onEventMainThread: ";
        new StringBuilder(TAG).append(this.getClass().getName());
        new Throwable().getStackTrace();

        AccountManager accountManager = AccountManager.getInstance();
        // Any NewLoginEvent triggers a voice-code request; the event's fields are not read, and
        // the app id is re-read from the current config.
        this.presenter.requestVoiceCode(accountManager.config != null ? accountManager
                .config.getAppId() : null);
    }
}
