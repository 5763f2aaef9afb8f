/*
 * Screen that verifies a phone number. newInstance packs the phone, verify type, flags and token
 * into arguments. onCreate reads them back and picks three login actions from the stored login
 * type, wrapping each in its own LoginPresenter. onActivityCreated wires the input, the buttons
 * and their listeners. onResume asks phoneServicePresenter to log in with the token and re-sends
 * after a phone call. The presenters then call back through the ShopPageView methods below, which
 * toggle buttons, show alerts or push the next fragment. Two CountdownHandlers hold the shared
 * timer state, and onDestroy stops both.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.torlanix.login.models.ContentDirectToEvent;

public class PhoneVerifyFragment extends BaseFragment3 implements ShopPageView {

    /**
     * Same key that onCreate and onSaveInstanceState spell out as literals. All three must match
     * for calledPhone to survive recreation.
     */
    private final String calledPhoneKey = "calledPhoneForVerifyNumber";

    /**
     * Read from the loginCellPhone argument. It is shown in the header field and sent with every
     * resend request.
     */
    String cellPhone;

    /**
     * Set only by showFooter, from the presenter's footer text.
     */
    String phoneNumberTag;

    /**
     * Value sent to the presenters. "CellPhoneVerify" is mapped to "Register"; any other type
     * passes through unchanged.
     */
    String verifyType;

    /**
     * Keeps the verify type as it was passed in, before the mapping applied to verifyType.
     */
    String verifyTypeCopy;

    /**
     * Forwarded to LoginCodeFragment when clearContent moves to code entry.
     */
    private boolean checksumFlow;

    /**
     * 15000 ms gives this handler a remainingSeconds of 15. Its task is posted in onCreate and
     * removed in onDestroy.
     */
    CountdownHandler dialDelayHandler = new CountdownHandler(15000);

    private CountdownTicker dialDelayTask = new CountdownTicker(this);

    /**
     * Wraps the first action chosen in onCreate. The next two presenters wrap the second and third
     * actions.
     */
    LoginPresenter otpPresenter;

    LoginPresenter loginPresenter;

    /**
     * Sends the re-verify request with cellPhone and verifyType, after a returning phone call or
     * request code 1999.
     */
    LoginPresenter resendPresenter;

    /**
     * Called on every resume with verifyType.
     */
    private AuthTokenPresenter phoneServicePresenter;

    /**
     * 30000 ms gives 30 seconds. refresh posts its task; showTitle stops it and resets the count
     * back to 30.
     */
    CountdownHandler countdownHandler = new CountdownHandler(30000);

    private CountdownRunnable countdownTask = new CountdownRunnable(this);

    /**
     * Restored from saved state. When it is true at resume, one resend is sent and the flag is
     * cleared, so a second resume does not resend.
     */
    boolean calledPhone;

    /**
     * Passed only to the two actions of the third-party branch.
     */
    private String token;

    /**
     * When true, the resend button starts out enabled with the re-dial SMS text instead of the
     * layout default.
     */
    private boolean smsOutOfLimit;

    // UI fields
    AnimationInputLayout numberInput;

    /**
     * Starts disabled, with ClickListenerA attached.
     */
    TextView hintText;

    View contentView;

    /**
     * Disabled by refresh while the countdown runs. showTitle re-enables it.
     */
    DialButton resendButton;

    /**
     * Disabled by showLoading and enabled by showFooter. Its non-null value also tells
     * onActivityResult that the views exist.
     */
    private DialButton resendButtonSecondary;

    /**
     * Made visible at setup. Its label depends on the stored login type.
     */
    Button actionButton;

    /**
     * Gets a login-type-specific mode and a click listener, but setup hides it.
     */
    DialButton thirdButton;

    /** The host activity, set in onAttach; the click listeners use it for dialogs and the keyboard. */
    Context context;

    public PhoneVerifyFragment() {

    }

    static NavigationManager getNavigationManager() {
        return NavigationManager.getInstance();
    }

    /**
     * Create a new instance of PhoneVerifyFragment.
     *
     * @param cellPhone cell phone number.
     * @param serviceVerifyType phone service verify type
     * @return a new instance of PhoneVerifyFragment
     */
    public static PhoneVerifyFragment newInstance(String cellPhone,
            String serviceVerifyType, boolean checksumFlow, boolean smsOutOfLimit,
            String token) {
        // Only the verify type and the phone go through nullToEmpty; the token is stored as given.
        PhoneVerifyFragment my = new PhoneVerifyFragment();
        Bundle bundle = new Bundle();

        serviceVerifyType = VersionInfo.nullToEmpty(serviceVerifyType);

        bundle.putString("phoneServiceVerifyType", serviceVerifyType);

        bundle.putString("loginCellPhone", VersionInfo.nullToEmpty(cellPhone));

        bundle.putBoolean("checksumFlowFromRest", checksumFlow);

        bundle.putBoolean("com.torlanix.login.fragments.issmsoutoflimit", smsOutOfLimit);

        bundle.putString("com.torlanix.login.fragments.token", token);

        my.setArguments(bundle);
        return my;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // activity4 must be set here, before onCreate builds the presenters with it. Android calls
        // onAttach before onCreate.
        activity4 = (FragmentActivity) activity;
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // savedState is null on first creation, so calledPhone keeps its default of false.
        if (savedState != null) {
            calledPhone = savedState.getBoolean("calledPhoneForVerifyNumber", false);
        }

        cellPhone = getArguments().getString("loginCellPhone");
        String serviceVerifyType = getArguments().getString("phoneServiceVerifyType");
        checksumFlow = getArguments().getBoolean("checksumFlowFromRest");
        smsOutOfLimit = getArguments()
                .getBoolean("com.torlanix.login.fragments.issmsoutoflimit");

        // For example, "CellPhoneVerify" gives verifyType "Register" and verifyTypeCopy
        // "CellPhoneVerify", while "Login" gives "Login" for both.
        if ("CellPhoneVerify".equals(serviceVerifyType)) {
            verifyTypeCopy = "CellPhoneVerify";
            verifyType = "Register";
        } else {
            verifyTypeCopy = serviceVerifyType;
            verifyType = serviceVerifyType;
        }

        token = getArguments().getString("com.torlanix.login.fragments.token");

        LoginAction loginAction = null;
        LoginAction postCheckNumberAction = null;
        LoginAction resendAction = null;

        // The stored login type (see LoginTypeSetter: isVisible = Facebook, isEnabled = Torlanix,
        // isEmpty = third party) is tried in that order; the first match picks all three
        // actions.
        SharedInstance appLoginCheck = SharedInstance.getInstance();
        if (appLoginCheck.repository != null && appLoginCheck.repository.isVisible()) {
            loginAction = new AppLoginAction();
            postCheckNumberAction = new FacebookLoginAction();
            resendAction = new LoginApiImpl();
        } else {
            SharedInstance socialLoginCheck = SharedInstance.getInstance();
            if (socialLoginCheck.repository != null && socialLoginCheck.repository.isEnabled()) {
                loginAction = new SocialLoginService();
                postCheckNumberAction = new TorlaNixLoginService();
                resendAction = new SimpleLoginApi();
            } else {
                SharedInstance apiLoginCheck = SharedInstance.getInstance();
                if (apiLoginCheck.repository != null && apiLoginCheck.repository.isEmpty()) {
                    loginAction = new LoginApiRequest(token);
                    postCheckNumberAction = new ThirdPartyLoginRepository();
                    resendAction = new LoginRequestImpl(token);
                } else {
                    // When no login type matches, the login fragment is pushed and all three
                    // actions stay null. The presenters below are still built with those nulls.
                    pushFragment(LoginFragment2.newInstance());
                }
            }
        }

        otpPresenter = new LoginPresenter(activity4, this, loginAction);
        loginPresenter = new LoginPresenter(activity4, this, postCheckNumberAction);
        resendPresenter = new LoginPresenter(activity4, this, resendAction);
        phoneServicePresenter = new AuthTokenPresenter(activity4, this);

        // Starts the dial-delay task once per creation. onDestroy removes it before dropping the
        // handler.
        dialDelayHandler.post(dialDelayTask);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_phone_login3, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The session is refreshed, then cleared, then loaded, in that order. Each step is skipped
        // when there is no session.
        SessionManager refreshManager = SessionManager.getInstance();
        if (refreshManager.session != null) {
            refreshManager.session.refreshSession();
        }
        SessionManager clearManager = SessionManager.getInstance();
        if (clearManager.session != null) {
            clearManager.session.clearSession();
        }
        SessionManager loadManager = SessionManager.getInstance();
        if (loadManager.session != null) {
            loadManager.session.loadSession();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInst) {
        super.onActivityCreated(savedInst);
        NavigationManager titleManager = NavigationManager.getInstance();
        String title = getString(R.string.prompt_verify_title);
        // The title is set only when a navigation delegate exists.
        if (titleManager.delegate != null) {
            titleManager.delegate.setTitle(title);
        }

        // Init fields
        View v = getView();

        View header = v.findViewById(R.id.phone_verify_field);
        TextView input = (TextView) header.findViewById(R.id.login_text_field_verify);
        // The header repeats the phone number under verification.
        input.setText(cellPhone);

        hintText = (TextView) v.findViewById(R.id.phone_verify_hint);
        hintText.setOnClickListener(new ClickListenerA(this));
        hintText.setEnabled(false);

        numberInput = (AnimationInputLayout) v.findViewById(R.id.phone_verify_input);
        numberInput.setNumberNoMask();
        // The watcher is appended to the input's own list, so the input notifies it alongside any
        // watchers already there.
        numberInput.items.add(new PinCodeWatcher(this));

        contentView = v.findViewById(R.id.phone_verify_content);

        resendButton = (DialButton) contentView.findViewById(R.id.phone_verify_btn);
        resendButton.setLoginChecksumMode(new ResendVerificationItem(activity4));
        resendButton.setOnClickListener(new SubmitClickListener2(this));

        // Overrides the initial state so the user can request a resend at once, matching the state
        // showTitle sets later.
        if (smsOutOfLimit) {
            resendButton.setText(R.string.login_re_dial_sms_button);
            resendButton.setEnabled(true);
            resendButton.setBackgroundResource(R.drawable.loginpage_btn_huge_bg_pink);
        }

        resendButtonSecondary = (DialButton) contentView.findViewById(R.id.phone_verify_dial);
        resendButtonSecondary.setLoginChecksumMode(
                new PhoneVerificationItem(activity4));
        resendButtonSecondary.setOnClickListener(new PhoneCheckClickListener(this));

        actionButton = (Button) v.findViewById(R.id.phone_verify_action);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setTextColor(Color.parseColor("#ffffff"));

        thirdButton = (DialButton) v.findViewById(R.id.phone_verify_third_btn);
        // Follows the same order of checks as onCreate. If no branch matches, the third button's
        // mode and the action text keep their layout defaults.
        SharedInstance appLoginCheck = SharedInstance.getInstance();
        if (appLoginCheck.repository != null && appLoginCheck.repository.isVisible()) {
            thirdButton.setLoginChecksumMode(new ChecksumModeB(activity4));
            actionButton.setText(activity4.getString(R.string.lets_shopping_str));
        } else {
            SharedInstance socialLoginCheck = SharedInstance.getInstance();
            if (socialLoginCheck.repository != null && socialLoginCheck.repository.isEnabled()) {
                thirdButton.setLoginChecksumMode(new NextStepItem(activity4));
                actionButton.setText(activity4.getString(R.string.next));
            } else {
                SharedInstance apiLoginCheck = SharedInstance.getInstance();
                if (apiLoginCheck.repository != null && apiLoginCheck.repository.isEmpty()) {
                    thirdButton.setLoginChecksumMode(new DoneMenuItem(activity4));
                    actionButton.setText(activity4.getString(R.string.lets_shopping_str));
                }
            }
        }
        // Hidden whatever branch ran above. Its mode and click listener are still set, so showing
        // it later needs no extra wiring.
        thirdButton.setVisibility(View.GONE);

        thirdButton.setOnClickListener(new SearchClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        AppSettings settings = AppSettings.getInstance();
        // Registering here and unregistering in onStop limits bus events such as
        // ContentDirectToEvent to the time the fragment is started.
        if (settings.eventBus != null) {
            settings.eventBus.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // show the keyboard shortly after the page is resumed
        numberInput.handler.postDelayed(numberInput.showKeyboardTask, 100L);
        // Runs on every resume, so returning from another app or screen re-queries the token
        // login.
        phoneServicePresenter.loginWithToken(verifyType);
        if (calledPhone) {
            calledPhone = false;
            // The flag is cleared before the request so only one resend follows each call.
            resendPresenter.registerWithEmail(cellPhone, verifyType);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard that onResume scheduled, so it does not stay open over the next
        // screen.
        numberInput.hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppSettings settings = AppSettings.getInstance();
        if (settings.eventBus != null) {
            settings.eventBus.unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1999 is handled; any other result is ignored.
        switch (requestCode) {
            case 1999:
                // The resend is skipped when the result arrives before onActivityCreated has set
                // up the views.
                if (resendButtonSecondary != null) {
                    resendPresenter.registerWithEmail(cellPhone, verifyType);
                }
                break;
        }
    }

    @Override
    public void showCaption(String dialogCaption) {
        // The input shakes first, and the listener receives the caption to use once the animation
        // ends.
        AnimationEndListener listener = new AnimationEndListener(this, dialogCaption);
        numberInput.shake(listener);
    }

    @Override
    public void showImage(String dialogImageUrl) {
        AnimationEndDialog listener = new AnimationEndDialog(this, dialogImageUrl);
        numberInput.shake(listener);
    }

    @Override
    public void showMessage(String errMsg) {
        // showText, showLink, showError and showHint build the same alert with an empty title.
        // They differ only in the message and the positive listener, and the negative button gets
        // a null listener.
        InfoModuleHolder.showAlertDialog(activity4,
                "",
                errMsg,
                "\u78ba\u8a8d",
                new ConfirmDialogClickListener(this),
                "\u53d6\u6d88",
                null,
                null);
    }

    @Override
    public void showText(String dialogText) {
        InfoModuleHolder.showAlertDialog(activity4,
                "",
                dialogText,
                "\u78ba\u8a8d",
                new DismissAndRetryListener(this),
                "\u53d6\u6d88",
                null,
                null);
    }

    @Override
    public void showLink(String url) {
        InfoModuleHolder.showAlertDialog(activity4,
                "",
                url,
                "\u78ba\u8a8d",
                new DismissClickListener7(this),
                "\u53d6\u6d88",
                null,
                null);
    }

    @Override
    public void clearContent() {
        // Moves on to code entry with the same phone number and checksum flag.
        pushFragment(LoginCodeFragment.newInstance(cellPhone, checksumFlow));
    }

    @Override
    public void hideLoading() {
        // Returns to the plain login screen, the same fragment onCreate pushes when no login type
        // matches.
        pushFragment(LoginFragment2.newInstance());
    }

    @Override
    public void showTitle(String dialogTitle) {

        new Throwable().getStackTrace();

        // Puts the resend button back into its enabled state, the same state used when SMS is out
        // of limit.
        resendButton.setText(R.string.login_re_dial_sms_button);
        resendButton.setEnabled(true);
        resendButton.setBackgroundResource(R.drawable.loginpage_btn_huge_bg_pink);

        // Resets the count from the handler's duration, for example 30000 / 1000 = 30. It then
        // drops the pending countdown task so the count stops.
        countdownHandler.remainingSeconds = countdownHandler.durationMillis / 1000;
        countdownHandler.removeCallbacks(countdownTask);

        InfoModuleHolder.showAlertDialog(activity4,
                "",
                dialogTitle,
                "\u78ba\u8a8d",
                new DismissDialogClickListener(this),
                "\u53d6\u6d88",
                null,
                null);
    }

    @Override
    public void onBegin() {
        // The panel is shown when a presenter call begins; onEnd hides it again. Both are skipped
        // when no panel is registered.
        SettingsPanelManager panelManager = SettingsPanelManager.getInstance();
        if (panelManager.panel != null) {
            panelManager.panel.show();
        }
    }

    @Override
    public void onEnd() {
        SettingsPanelManager panelManager = SettingsPanelManager.getInstance();
        if (panelManager.panel != null) {
            panelManager.panel.hide();
        }
    }

    @Override
    public void showError(final String message) {
        InfoModuleHolder.showAlertDialog(activity4,
                "",
                message,
                "\u78ba\u8a8d",
                new DialogActionD(this),
                "\u53d6\u6d88",
                null,
                null);
    }

    @Override
    public void showHint(String msg) {
        InfoModuleHolder.showAlertDialog(activity4,
                "",
                msg,
                "\u78ba\u8a8d",
                new ConfirmDialogClickListener2(this),
                "\u53d6\u6d88",
                null,
                null);
    }

    @Override
    public void refresh() {
        // The button stays disabled while countdownTask runs. showTitle is the path in this class
        // that enables it again.
        resendButton.setEnabled(false);
        resendButton.setBackgroundResource(R.drawable.loginpage_btn_huge_bg_pink);

        countdownHandler.post(countdownTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Callbacks are removed before the handlers are set to null so that no queued task runs
        // after destruction. refresh and showTitle must not be called after this point.
        countdownHandler.removeCallbacks(countdownTask);
        countdownHandler = null;

        dialDelayHandler.removeCallbacks(dialDelayTask);
        dialDelayHandler = null;

        Context context = activity4;
        // The keyboard is closed through the input's window token; hideSoftInputFromWindow with
        // flags 0 hides it whatever way it was opened.
        IBinder windowToken = numberInput.getWindowToken();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    @Override
    public void showLoading() {
        // setCannotDial runs together with the disable so the view's dial mode matches its enabled
        // state.
        resendButtonSecondary.setEnabled(false);
        resendButtonSecondary.setBackgroundResource(R.drawable.loginpage_btn_huge_bg_pink);
        resendButtonSecondary.setCannotDial();
    }

    @Override
    public void showFooter(String dialogFooter) {
        // Stores the footer text, then enables the secondary button and switches it to its
        // dial-capable look.
        phoneNumberTag = dialogFooter;
        resendButtonSecondary.setEnabled(true);
        resendButtonSecondary.setBackgroundResource(R.drawable.loginpage_btn_huge_bg_grey_dark);
        resendButtonSecondary.setCanDial();
    }

    /**
     * Shows the waiting dialog for app login or api login through {@link NavigationManager},
     * then removes this fragment as a listener.
     */
    public void onEventMainThread(ContentDirectToEvent event) {
        String message = " ---> onEventMainThread: " + this.getClass().getName();
        new Throwable().getStackTrace();

        NavigationManager nm = NavigationManager.getInstance();
        long remainingSeconds;
        if (nm.delegate != null) {
            // Integer division truncates, for example 12500 ms gives 12. Without a delegate the
            // value is 0.
            remainingSeconds = nm.delegate.elapsedSinceStart() / 1000L;
        } else {
            remainingSeconds = 0L;
        }
        SharedInstance appLoginCheck = SharedInstance.getInstance();
        // Only the isVisible and isEmpty login types log here, and they differ only in the wait
        // text. The isEnabled type logs nothing.
        if (appLoginCheck.repository != null && appLoginCheck.repository.isVisible()) {
            NavigationManager dialogManager = NavigationManager.getInstance();
            String receiveText = getString(R.string.App_login_receive_text);
            String emptyReceiveText = getString(R.string.App_login_empty_receive_text);
            String waitText = getString(R.string.App_login_wait_text);
            if (dialogManager.delegate != null) {
                dialogManager.delegate.logEventWithValue(receiveText, emptyReceiveText,
                        waitText, remainingSeconds);
            }
        } else {
            SharedInstance apiLoginCheck = SharedInstance.getInstance();
            if (apiLoginCheck.repository != null && apiLoginCheck.repository.isEmpty()) {
                NavigationManager dialogManager = NavigationManager.getInstance();
                String receiveText = getString(R.string.App_login_receive_text);
                String emptyReceiveText = getString(R.string.App_login_empty_receive_text);
                String waitText = getString(R.string.api_login_wait_text);
                if (dialogManager.delegate != null) {
                    dialogManager.delegate.logEventWithValue(receiveText, emptyReceiveText,
                            waitText, remainingSeconds);
                }
            }
        }

        AppSingleton2 singleton = AppSingleton2.getInstance();
        if (singleton.helper != null) {
            // The listener is removed whichever branch ran, so this fragment receives no further
            // helper callbacks.
            singleton.helper.removeListener(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only calledPhone is saved. Everything else is rebuilt from the arguments in onCreate.
        outState.putBoolean("calledPhoneForVerifyNumber", calledPhone);
    }

    /**
     * Counts down whole seconds from a millisecond duration. durationMillis is kept so showTitle
     * can restore the start value. tick has no lower bound: a 30000 ms handler reads 27 after
     * three ticks and goes below 0 if ticked more than 30 times.
     */
    static final class CountdownHandler extends Handler {

        int durationMillis;

        int remainingSeconds;

        public CountdownHandler(final int dialDelayMillis) {
            this.durationMillis = dialDelayMillis;
            this.remainingSeconds = durationMillis / 1000;
            this.remainingSeconds = durationMillis / 1000;
        }

        public void tick() {
            --remainingSeconds;

            String message = " ---> count: " + remainingSeconds;
            new Throwable().getStackTrace();
        }

    }

}
