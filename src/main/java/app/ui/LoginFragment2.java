/*
 * Phone-number login screen that also offers LINE, Facebook and app login buttons and shows member
 * benefits, third-party auth options and an ad layout. Setup follows the fragment lifecycle:
 * onAttach keeps the activity and its optional host interfaces, onCreate builds the presenters and
 * data holder, onCreateView inflates the layout and starts the remote fetches, and
 * onActivityCreated wires the buttons and input. As PhoneVerifyCallback it answers presenter
 * results with loading hooks, alert dialogs or the next pushed fragment. The onEventMainThread
 * handlers route login events through AccountManager, while onPause and onStop undo what onStart
 * and onCreateView set up.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.login.models.ContentDirectToEvent;
import com.torlanix.login.models.NewLoginEvent;
import com.torlanix.login.models.ThirdPartyLoginEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

public class LoginFragment2 extends BaseFragment3 implements PhoneVerifyCallback {

    /**
     * Implemented by the host activity to transform a string.
     */
    public interface StringTransformer {
        String transform(String original);
    }

    /**
     * Implemented by the host activity to receive a layout template.
     */
    public interface OnLayoutSelectedListener {
        void onLayoutSelected(LayoutTemplateData data);
    }

    private ObservableScrollView listView;
    AnimationInputLayout inputView;
    String token;
    String lastAccount;
    private int softInputMode;

    /**
     * Assigned only when the shop's DialogHelper is not none; otherwise it stays null.
     */
    ImageView adImage;
    LoginController ticketPresenter;
    /**
     * Used for voice-code requests after a NewLoginEvent; it wraps a client built with the token
     * AccountManager held during onCreate.
     */
    private PhoneLoginPresenter fbLoginPresenter;
    PhoneLoginPresenter loginPresenter;
    StringTransformer textProvider;
    OnLayoutSelectedListener listener;
    AppLoginButton loginAppButton;

    /**
     * Created in onCreate, so onCreateView and onPause rely on that having run first.
     */
    MemberLoginData adapterHolder;

    /**
     * Starts the phone login with the number typed in the input view.
     */
    void startPhoneLogin() {
        // The mask is updated before the text is read, and tracking plus the repository's onSelect
        // run before submitPhone sends the number.
        inputView.updateMask();
        long startTime = NavigationManager.getInstance().getStartTimeMillis() / 1000;
        long endTime = NavigationManager.getInstance().getEndTimeMillis() / 1000;
        NavigationManager.getInstance().trackEvent(getString(R.string.newcomer_login_title),
                getString(R.string.newcomer_login_phone_action), getString(R.string.newcomer_login_phone_label));
        // Phone login is the app's own (Torlanix) login type.
        SharedInstance loginTypeHolder = SharedInstance.getInstance();
        if (loginTypeHolder.repository != null) {
            loginTypeHolder.repository.onSelect();
        }
        String mobile = inputView.editText.getText().toString();
        loginPresenter.submitPhone(mobile);
    }

    void requestAppLogin(String account) {
        // Does nothing once detached. The result listener is installed on ticketPresenter before
        // the request is sent, so the subscriber's result has a listener to reach.
        if (getActivity() != null) {
            LoginController controller = ticketPresenter;
            controller.appLoginListener = new AppLoginResultListener(this);
            byte seed = (byte) LoginController.ˋ[0];
            TorlaNixApiClient.loginFacebookMember(account, 630, "AndroidApp", "Mobile", LoginController.ˊ(seed, seed, seed).intern())
                    .subscribe(new AppLoginSubscriber(controller));
        }
    }

    public static LoginFragment2 newInstance() {
        LoginFragment2 fragment = new LoginFragment2();
        // An empty arguments bundle, the same shape dismissDialog builds.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity4 = (FragmentActivity) activity;
        // Both host interfaces are optional; a host lacking one leaves textProvider or listener
        // null, so callers must check before using them.
        if (activity4 instanceof StringTransformer) {
            textProvider = (StringTransformer) activity4;
        }

        if (activity4 instanceof OnLayoutSelectedListener) {
            listener = (OnLayoutSelectedListener) activity4;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs activity4 from onAttach. The two phone presenters differ only in the client they
        // wrap.
        loginPresenter = new PhoneLoginPresenter(activity4, this, new LoginApiClientImpl());
        fbLoginPresenter = new PhoneLoginPresenter(activity4, this, new ApiLoginService(AccountManager.getInstance().getToken()));
        adapterHolder = new MemberLoginData(activity4, this);
        ticketPresenter = new LoginController(activity4, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_login5, container, false);

        inputView = (AnimationInputLayout) view.findViewById(R.id.et_phone_bar);

        // The shop id from the global config decides below whether third-party auth, the ad image
        // and the layout template are set up at all.
        DialogHelper dialogHelper = new DialogHelper(GsonHolder.getConfig().shopId);

        listView = (ObservableScrollView) view.findViewById(R.id.lv_login_options);

        listView.setOnScrollListener(new HideKeyboardCallback(this));

        // Each callback is set before its fetch subscribes, so even a fast response finds it in
        // place.
        adapterHolder.setCallback(new VipMemberBenefitsCallback(this));
        MemberLoginData adapterHolder = this.adapterHolder;
        TorlaNixApiClient.fetchVipMemberBenefits(630).subscribe(new VipMemberBenefitsSubscriber(adapterHolder));

        if (!dialogHelper.isNone()) {
            adapterHolder.setAuthInfoCallback(new ThirdPartyAuthListener(this));
            // Third-party auth info is fetched only when location members are enabled, though its
            // callback is set either way.
            if(GsonHolder.isLocationMemberEnabled()) {
                TorlaNixApiClient.fetchShopThirdpartyAuthInfo(630, "Mobile")
                        .subscribe(new ThirdPartyAuthSubscriber(adapterHolder));
            }
            adImage = (ImageView) view.findViewById(R.id.iv_shop_image);
            adImage.setOnClickListener(new AdClickListener(this));

            MemberLoginData adapterHolder2 = this.adapterHolder;
            adapterHolder2.setLayoutCallback(new LayoutTemplateCallback(this));
            // The Subscription returned for the layout fetch is handed to the holder, whose
            // unSubscribe is called in onPause.
            adapterHolder2.subscribe(TorlaNixApiClient.fetchLayoutTemplateData(630, "SpLoginAdMobile__")
                    .subscribe(new ListResultSubscriber(adapterHolder2)));
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        AppSingleton singleton = AppSingleton.getInstance();
        // With a session present, onSelect, onReset and onDismiss run in that order each time the
        // menu is created; without one nothing happens.
        if (singleton.session != null) {
            singleton.session.onSelect();
            singleton.session.onReset();
            singleton.session.onDismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NavigationManager.getInstance().setTitle(getString(R.string.phone_login_title));
        // Runs after onCreateView, so getView and inputView are non-null here; the three login
        // buttons and the privacy view must exist in that layout.
        View rootView = getView();

        AppLoginButton loginLineButton = (AppLoginButton) rootView.findViewById(R.id.login_by_line);
        AppLoginButton loginFacebookButton = (AppLoginButton) rootView.findViewById(R.id.login_by_facebook);
        loginAppButton = (AppLoginButton) rootView.findViewById(R.id.login_by_app);

        MemberPrivacyView memberPrivacyView = (MemberPrivacyView) rootView.findViewById(R.id.privacy_view);
        memberPrivacyView.setMemberRightListener(new MemberRightClickListener(this));
        memberPrivacyView.setPrivacyListener(new HelpClickListener(this));

        inputView.setOnEditListener(new ImeDoneListener(this));
        // The input starts unmasked; startPhoneLogin calls updateMask just before reading the
        // number.
        inputView.setNumberNoMask();

        // Each third-party button gets a login mode object built on the activity plus its own
        // click listener.
        loginFacebookButton.setLoginAppMode(new FacebookShareItem(activity4));
        loginFacebookButton.setOnClickListener(new NextStepClickListener(this));

        loginLineButton.setLoginAppMode(new ShareHelper2(activity4));
        loginLineButton.setOnClickListener(new ClickListener(this));
    }

    /**
     * Request token from member server, return instantly when there is no api key
     */
    final void fetchMemberToken() {
        if (getActivity() == null) return;

        LoginController controller = ticketPresenter;
        // The listener is replaced on every call.
        controller.resultListener = new LoginFragmentResultListener(this);
        AccountManager account = AccountManager.getInstance();

        // A non-empty API key starts the token request; with an empty key the listener set above
        // is called at once, so onLoginFinished is reached either way.
        if (!account.getApiKey().isEmpty()) {
            controller.fetchToken(account.getApiKey());
        } else if (controller.resultListener != null) {
            controller.resultListener.onLoginFinished();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Keep the original mode so it can be restored in onPause
        softInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Paired with the unregister call in onStop.
        AccountManager.getInstance().registerFace2faceActivityResult(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Puts back the mode saved in onStart, then calls unSubscribe on the three presenters and
        // the data holder built in onCreate.
        getActivity().getWindow().setSoftInputMode(softInputMode);
        loginPresenter.unSubscribe();
        fbLoginPresenter.unSubscribe();
        ticketPresenter.unSubscribe();
        adapterHolder.unSubscribe();

        InputMethodManager imm = (InputMethodManager) activity4.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the phone input's window token, so the view from onCreateView must still exist.
        imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        AccountManager.getInstance().unregisterFace2faceActivityResult(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountManager.getInstance().onDestroy();
    }

    @Override
    public final void showLoading() {
        // Loading is shown and hidden through the shared AppSingleton3 settings; when that is
        // null, both calls do nothing.
        AppSingleton3 singleton = AppSingleton3.getInstance();
        if (singleton.settings != null) {
            singleton.settings.onBegin();
        }
    }

    @Override
    public final void hideLoading() {
        AppSingleton3 singleton = AppSingleton3.getInstance();
        if (singleton.settings != null) {
            singleton.settings.onEnd();
        }
    }

    @Override
    public final void resetState() {
        // Reset only ends loading; the input and any dialog are left as they are.
        hideLoading();
    }

    @Override
    public final void showMessage(String message) {
        // The message goes to the listener run when the shake ends rather than being shown here.
        inputView.shake(new AnimationEndDialogListener(this, message));
    }

    @Override
    public final void setAgreement(String appKey, boolean wasVoiceLess) {
        // Reads the number at call time; the false flag and the empty string are fixed for every
        // call.
        String mobile = inputView.editText.getText().toString();
        pushFragment(PhoneVerifyFragment.newInstance(mobile, appKey, false, wasVoiceLess, ""));
    }

    @Override
    public final void dismissDialog() {
        // Pushes a fresh instance of this same login fragment, built like newInstance, rather than
        // closing anything.
        LoginFragment2 fragment = new LoginFragment2();
        fragment.setArguments(new Bundle());
        pushFragment(fragment);
    }

    @Override
    public final void showMessage2(String appKey) {
        pushFragment(VerifyFragment.newInstance(appKey));
    }

    @Override
    public final void showErrorDialog(String message) {
        // Skips the dialog once detached, because activity4 is used as the dialog's context.
        if(getActivity() == null) return;

        // Only the confirm button gets a listener; the cancel button passes null.
        InfoModuleHolder.showAlertDialog(activity4, "", message, "確認", new InputConfirmListener(this), "取消", null, null);
    }

    @Override
    public final void onLoginResult(String message, PhoneLoginPresenter retryCallback) {
        if(getActivity() == null) return;

        String okString = activity4.getString(R.string.ok_dialog);
        String cancelString = activity4.getString(R.string.retry_dialog);

        // The positive button runs the retry callback through CallbackConfirmListener; the second
        // button, labelled with the retry string, runs DismissAndRunListener.
        InfoModuleHolder.showAlertDialog(activity4, "", message, okString,
                new CallbackConfirmListener(this, retryCallback), cancelString, new DismissAndRunListener(this), null);
    }

    @Override
    public final void showText(String message) {
        if(getActivity() == null) return;

        // Same dialog shape as showErrorDialog, but confirm runs DismissDialogListener4.
        InfoModuleHolder.showAlertDialog(activity4, "", message, "確認", new DismissDialogListener4(this),
                "取消", null, null);
    }

    @Override
    public final void onCancel() {
        // Carries the currently typed number into LoginFragment3.
        LoginFragment3 fragment = LoginFragment3.newInstance(inputView.editText.getText().toString());
        pushFragment(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is forwarded to AccountManager.
        AccountManager.getInstance().notifyConfigChanged(requestCode, resultCode, data);
    }

    public void onEventMainThread(NewLoginEvent event) {
        String logMessage = " ---> onEventMainThread: " + this.getClass().getName();
        new Throwable().getStackTrace();
        // handleLoginEvent runs before getToken is read, so the voice-code request uses the token
        // held after the event is handled.
        AccountManager.getInstance().handleLoginEvent(event);
        fbLoginPresenter.requestVoiceCode(AccountManager.getInstance().getToken());
    }

    /**
     * Callback when login with third party platform
     *
     * @param event third party login event
     */
    public void onEventMainThread(ThirdPartyLoginEvent event) {
        String logMessage = " ---> onEventMainThread ThirdPartyLogin: " + this.getClass().getName();
        new Throwable().getStackTrace();

        AccountManager.getInstance().handleLoginEvent(event);
        // Then fetchMemberToken either requests a token with the stored API key or finishes at
        // once.
        fetchMemberToken();
    }

    public void onEventMainThread(ContentDirectToEvent event) {
        String logMessage = " ---> onEventMainThread: " + this.getClass().getName();
        new Throwable().getStackTrace();

        // The time is converted to seconds, for example 1500 ms becomes 1 s. Only the Torlanix
        // and Facebook login types are tracked (see LoginTypeSetter).
        long time = NavigationManager.getInstance().getTimeMillis() / 1000;
        // At most one message is shown: the enabled check wins over the visible one, the two
        // differ only in button label, and a null repository shows none.
        PageStateListener loginType = SharedInstance.getInstance().repository;
        if (loginType != null && loginType.isEnabled()) {
            NavigationManager.getInstance().showTimedMessage(getString(R.string.newcomer_login_title),
                    getString(R.string.newcomer_login_scucess_message), getString(R.string.newcomer_login_error_ok_button), time);

        } else if (loginType != null && loginType.isVisible()) {
            NavigationManager.getInstance().showTimedMessage(getString(R.string.newcomer_login_title),
                    getString(R.string.newcomer_login_scucess_message), getString(R.string.popup_ok), time);
        }

        AppSingleton2 appSingleton2 = AppSingleton2.getInstance();
        // The redirect runs whether or not a message was shown.
        if (appSingleton2.delegate != null) {
            appSingleton2.delegate.handleContentRedirect(this);
        }
    }
}
