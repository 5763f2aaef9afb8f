/*
 * Shows the password-reset step for a phone number and acts as the SalePageView that
 * PasswordResetPresenter reports back to. newInstance stores the phone in the arguments; onCreate
 * reads it back, restores the input counter and builds the presenter. onActivityCreated wires the
 * masked password input, its min-length watcher and the buttons. Registration with the AppSettings
 * delegate lasts from onStart to onStop, and the keyboard is shown on resume and hidden on pause.
 * The view callbacks show dialogs, shake the input, count attempts or push PhoneVerifyFragment. A
 * ContentDirectToEvent logs elapsed time, saves the phone and hands off the redirect.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.login.models.ContentDirectToEvent;

/**
 * Reset password page.
 */
public class LoginFragment3 extends BaseFragment3 implements SalePageView {
    /** Save cell phone. */
    String cellPhone;
    /** Next button. */
    Button nextButton;
    /** Password input. */
    AnimationInputLayout passwordInput;
    /** Resend button. */
    Button resendButton;
    /** Login presenter. */
    PasswordResetPresenter loginPresenter;
    /** user input times. */
    private int inputTimes = 0;

    /**
     * Creates a new instance.
     * @param cellPhone String - cell phone number when reset password
     */
    public static LoginFragment3 newInstance(String cellPhone) {
        LoginFragment3 f = new LoginFragment3();

        // The phone travels in the arguments Bundle under loginCellPhone, so it is still there
        // when the fragment is re-created; onCreate reads it back under the same key.
        Bundle args = new Bundle();
        args.putString("loginCellPhone", cellPhone);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host as a FragmentActivity in activity4; a host that is not a FragmentActivity
        // makes this cast throw.
        this.activity4 = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been built by newInstance. Without arguments,
        // getArguments() returns null.
        this.cellPhone = getArguments().getString("loginCellPhone");

        if (savedInstanceState != null) {
            // The counter is written in onSaveInstanceState under the same key, so the attempt
            // count carries over when the fragment is re-created.
            this.inputTimes = savedInstanceState.getInt("INPUT_TIMES"); // Restore value from saved state
        }

        // The presenter receives this fragment as its view, so the SalePageView methods below are
        // how it reports results.
        loginPresenter = new PasswordResetPresenter(this.activity, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.torlanix.R.layout.fragment_login_password_reset, container, false);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Runs select, reset and dismiss on the shared session in that order, each only when a
        // session is set.
        AppSingleton firstMenuSingleton = AppSingleton.getInstance();
        if (firstMenuSingleton.session != null) {
            firstMenuSingleton.session.onSelect();
        }

        AppSingleton secondMenuSingleton = AppSingleton.getInstance();
        if (secondMenuSingleton.session != null) {
            secondMenuSingleton.session.onReset();
        }

        AppSingleton thirdMenuSingleton = AppSingleton.getInstance();
        if (thirdMenuSingleton.session != null) {
            thirdMenuSingleton.session.onDismiss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the screen title through the navigation delegate; without a delegate the title is
        // left as it was.
        NavigationManager navigationManager = NavigationManager.getInstance();
        String title = getString(R.string.login_checknumber);
        if (navigationManager.delegate != null) {
            navigationManager.delegate.setTitle(title);
        }

        View view = getView();
        // The phone label sits inside login_description_layout, so it is found in two steps.
        TextView cellPhoneLayout1 = (TextView) view.findViewById(R.id.login_description_layout)
            .findViewById(R.id.login_description);
        cellPhoneLayout1.setText(cellPhone);
        final TextView helpView = (TextView) view.findViewById(R.id.login_forget_password);

        this.passwordInput = (AnimationInputLayout) view.findViewById(R.id.reset_password_layout);
        // Masking starts on, and the mask icon is shown with TextMaskToggleListener attached so
        // the user can toggle it.
        passwordInput.setTextMask();
        AnimationInputLayout toggleInputLayout = passwordInput;
        TextMaskToggleListener toggleListener = new TextMaskToggleListener(this);
        toggleInputLayout.maskIcon.setVisibility(View.VISIBLE);
        toggleInputLayout.maskIcon.setOnClickListener(toggleListener);

        AnimationInputLayout animationInputLayout = passwordInput;
        // items is the list CompositeTextWatcher forwards text changes to, so the min-length check
        // runs on every edit.
        animationInputLayout.items.add(new MinLengthTextWatcher(this));

        this.nextButton = (Button) view.findViewById(R.id.reset_password_button);

        helpView.setOnClickListener(new SubmitClickListener4(this));
        nextButton.setOnClickListener(new SubmitClickListener3(this));
        // Next starts hidden, while the resend button below is made visible with white text.
        nextButton.setVisibility(View.GONE);

        resendButton = (Button) view.findViewById(R.id.countdown_textview);
        resendButton.setVisibility(View.VISIBLE);
        resendButton.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is undone in onStop, so the fragment is registered only while it is
        // started.
        AppSettings appSettings = AppSettings.getInstance();
        if (appSettings.delegate != null) {
            appSettings.delegate.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AnimationInputLayout animationInputLayout = this.passwordInput;
        // Posting the keyboard task with a 100 ms delay makes it run after onResume has returned
        // rather than during it.
        animationInputLayout.editText.postDelayed(animationInputLayout.showKeyboardTask, 100L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the delayed keyboard show in onResume.
        this.passwordInput.hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppSettings appSettings = AppSettings.getInstance();
        if (appSettings.delegate != null) {
            appSettings.delegate.unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.inputTimes = 0; // Reset value
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt("INPUT_TIMES", this.inputTimes); // Save the current input times
    }

    @Override
    public final void showMessage(String message) {
        // Single-message dialog. The negative button gets no listener, so it only closes the
        // dialog.
        InfoModuleHolder.showAlertDialog(this.activity, "", message, "確認", new DismissClickListener2(this), "取消", null, null);
    }

    @Override
    public final void hideProgress() {
        Context cellPhoneVerify = this.activity;
        // The prompt embeds the phone number through the verify_deny format string. The buttons
        // offer a call or "not now".
        String title = getString(R.string.verify_deny, this.cellPhone);
        DismissClickListener3 positiveListener = new DismissClickListener3(this);
        DismissConfirmListener negativeListener = new DismissConfirmListener(this);
        InfoModuleHolder.showAlertDialog(cellPhoneVerify, "", title,
                cellPhoneVerify.getString(R.string.login_call), positiveListener,
                cellPhoneVerify.getString(R.string.login_not_now), negativeListener, null);
    }

    @Override
    public final void showProgress() {
        // Shakes the password input and passes DialogShowListener as the callback for the shake.
        this.passwordInput.shake(new DialogShowListener(this));
    }

    @Override
    public final void showTitle(String message) {
        // Same shake, but the callback carries the message for its dialog.
        this.passwordInput.shake(new MessageDialogListener(this, message));
    }

    @Override
    public final void showEmptyText(String message) {
        // Pre-increment: the first call passes 1 and the second passes 2, so the presenter always
        // gets the count of calls including this one.
        this.loginPresenter.onResultCode(++this.inputTimes, message);
    }

    /**
     * Uses the same two-button layout as hideProgress, but the call button uses
     * ConfirmClickListener4 and "not now" uses DismissClickListener3.
     */
    public final void showErrorDialog(String message) {
        Context cellPhoneVerify = this.activity;
        ConfirmClickListener4 positiveListener = new ConfirmClickListener4(this);
        DismissClickListener3 negativeListener = new DismissClickListener3(this);
        InfoModuleHolder.showAlertDialog(cellPhoneVerify, "", message, cellPhoneVerify.getString(R.string.login_call), positiveListener,
                cellPhoneVerify.getString(R.string.login_not_now), negativeListener, null);
    }

    @Override
    public final void setLoadingState(boolean firstFlag, boolean secondFlag) {
        // Moves to PhoneVerifyFragment tagged ResetPassword, passing both flags through unchanged
        // and an empty final argument.
        this.pushFragment(PhoneVerifyFragment.newInstance(this.cellPhone, "ResetPassword", firstFlag, secondFlag, ""));
    }

    @Override
    public final void hideProgress2() {
        // Progress display is delegated to AppSingleton3's settings; nothing happens when settings
        // is unset. The same holds in showProgress2.
        AppSingleton3 progressSingleton = AppSingleton3.getInstance();
        if (progressSingleton.settings != null) {
            progressSingleton.settings.onEnd();
        }
    }

    @Override
    public final void showProgress2() {
        AppSingleton3 progressSingleton = AppSingleton3.getInstance();
        if (progressSingleton.settings != null) {
            progressSingleton.settings.onBegin();
        }
    }

    /**
     * Handles the content redirect event.
     */
    public void onEventMainThread(ContentDirectToEvent contentDirectToEvent) {
        new StringBuilder().append(" ---> onEventMainThread: ").append(getClass().getName()).toString();
        new Throwable().getStackTrace();

        NavigationManager timeManager = NavigationManager.getInstance();
        // Integer division by 1000 truncates, so 2750 becomes 2. Without a delegate, 0 is logged.
        long startTime = timeManager.delegate != null ? timeManager.delegate.elapsedSinceStart() / 1000L : 0L;

        NavigationManager navigationManager = NavigationManager.getInstance();
        String title = getString(R.string.fabeverywhere_login_title);
        String message = getString(R.string.fabreset_message);
        String action = getString(R.string.fab_reset_see_password);
        // Boxed to Long for logEventWithValue.
        Long startTimeValue = startTime;
        if (navigationManager.delegate != null) {
            navigationManager.delegate.logEventWithValue(title, message, action, startTimeValue);
        }

        AppSettings appSettings = AppSettings.getInstance();
        // LoginFragment3.this is the same object as this here.
        String phone = LoginFragment3.this.cellPhone;
        if (appSettings.delegate != null) {
            appSettings.delegate.saveCellPhone(phone);
        }

        AppSingleton2 appSingleton2 = AppSingleton2.getInstance();
        if (appSingleton2.delegate != null) {
            // The redirect is handed off last, after the event is logged and the phone is saved.
            appSingleton2.delegate.handleContentRedirect(this);
        }
    }
}
