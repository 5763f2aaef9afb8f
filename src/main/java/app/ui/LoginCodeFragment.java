/*
 * Screen where the user enters the code for a cell phone number taken from the fragment arguments.
 * onAttach keeps the activity, onCreate builds LoginPresenter2 from it, and onActivityCreated
 * wires the masked input and buttons. Between onStart and onStop the fragment is registered with
 * the AppSettings delegate as a ShopActionCallback. The presenter and other callers reach it
 * through the show and hide methods, which signal AppSingleton3 settings and open dialogs. A
 * ContentDirectToEvent ends the flow by logging the time spent, saving the phone number and
 * leaving the event bus.
 */
package app.ui;

import android.app.Activity;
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

import com.torlanix.login.models.ContentDirectToEvent;

public class LoginCodeFragment extends BaseFragment3 implements ShopActionCallback {

    /**
     * Read from the arguments and passed unchanged to the presenter on submit.
     */
    boolean flowFromReset;
    /**
     * Presenter for this view
     */
    LoginPresenter2 presenter;
    AnimationInputLayout maskedInput;
    /**
     * Starts hidden and is shown once the input reaches the length checked by
     * PhoneNumberTextWatcher.
     */
    Button confirmButton;
    Button helpButton;

    /**
     * The log in phone number
     */
    String cellPhone;

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     *
     * @param cellPhone     cellPhone param.
     * @param flowFromReset flow param.
     * @return A new instance of fragment LoginCodeFragment.
     */
    public static LoginCodeFragment newInstance(String cellPhone, boolean flowFromReset) {
        LoginCodeFragment fragment = new LoginCodeFragment();
        Bundle args = new Bundle();
        // The argument keys must match those read in onCreate.
        args.putString("loginCellPhone", cellPhone);
        args.putBoolean("flowFromReset", flowFromReset);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the attached activity.
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a FragmentActivity. onCreate relies on this field being
        // set before the presenter is built.
        this.activity4 = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assign login cellphone to cellPhone property
        this.cellPhone = getArguments().getString("loginCellPhone");
        this.flowFromReset = getArguments().getBoolean("flowFromReset");
        // activity4 is already set here because onAttach runs before onCreate.
        this.presenter = new LoginPresenter2(activity4, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_code, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The singleton is fetched again before each call, so onReset and onDismiss see whatever
        // session is current after the previous callback, and each call is skipped when no session
        // exists.
        AppSingleton singleton = AppSingleton.getInstance();
        if (singleton.session != null) {
            singleton.session.onSelect();
        }
        singleton = AppSingleton.getInstance();
        if (singleton.session != null) {
            singleton.session.onReset();
        }
        singleton = AppSingleton.getInstance();
        if (singleton.session != null) {
            singleton.session.onDismiss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NavigationManager navigationManager = NavigationManager.getInstance();
        String title = getString(R.string.fragment_login_code_title);
        // The title is set only when a navigation delegate exists. Otherwise the title is left as
        // it was.
        if (navigationManager.delegate != null) {
            navigationManager.delegate.setTitle(title);
        }
        View view = getView();
        this.confirmButton = (Button) view.findViewById(R.id.login_code_confirm_button);
        View inputContainer = view.findViewById(R.id.password_input);
        this.maskedInput = (AnimationInputLayout) inputContainer.findViewById(R.id.password_input);
        this.maskedInput.setTextMask();
        AnimationInputLayout input = this.maskedInput;
        // The mask icon is made visible and given a toggle handler here, so the code can be
        // revealed on demand.
        View.OnClickListener maskToggleListener = new MaskToggleClickListener(this);
        input.maskIcon.setVisibility(View.VISIBLE);
        input.maskIcon.setOnClickListener(maskToggleListener);
        this.maskedInput.setTextChangedListener(new PhoneNumberTextWatcher(this));
        confirmButton.setOnClickListener(new SubmitClickListener(this));
        // The confirm button stays hidden until the text watcher sees enough characters, and the
        // help button takes its place meanwhile.
        confirmButton.setVisibility(View.GONE);
        this.helpButton = (Button) view.findViewById(R.id.help_button);
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onStart() {
        super.onStart();
        AppSettings accountManager = AppSettings.getInstance();
        if (accountManager.delegate != null) {
            accountManager.delegate.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnimationInputLayout input = this.maskedInput;
        // Shows the keyboard after a 100 ms delay instead of straight away. maskedInput is set in
        // onActivityCreated, which runs before onResume.
        input.handler.postDelayed(input.showKeyboardTask, 100);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard that onResume shows, so it does not stay up when the screen leaves
        // the foreground.
        this.maskedInput.hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so callbacks arrive only while the fragment is
        // started.
        AppSettings accountManager = AppSettings.getInstance();
        if (accountManager.delegate != null) {
            accountManager.delegate.unregister(this);
        }
    }

    @Override
    public final void showWarning(String actionMode) {
        AppSingleton3 singleton = AppSingleton3.getInstance();
        if (singleton.settings != null) {
            singleton.settings.onBegin();
        }
        // The action mode travels with the shake listener, so it is handled only after the shake
        // animation finishes.
        maskedInput.shake(new ShakeAnimListener(this, actionMode));
    }

    @Override
    public final void hideProgress() {
        AppSingleton3 singleton = AppSingleton3.getInstance();
        if (singleton.settings != null) {
            singleton.settings.onEnd();
        }
    }

    @Override
    public final void showProgress() {
        AppSingleton3 singleton = AppSingleton3.getInstance();
        if (singleton.settings != null) {
            singleton.settings.onBegin();
        }
    }

    /**
     * Show a dialog with the given message.
     * @param message dialog message.
     */
    @Override
    public final void showError(String message) {
        AppSingleton3 singleton = AppSingleton3.getInstance();
        if (singleton.settings != null) {
            singleton.settings.onBegin();
        }

        // The confirm and cancel dialogs differ only in their confirm listener. The cancel button
        // has a null listener in all three.
        InfoModuleHolder.showAlertDialog(activity4, "", message, "確認", new ConfirmNegativeListener(this), "取消", null, null);
    }

    /**
     * Show a notice dialog.
     * @param message notice message.
     */
    @Override
    public final void showInfo(String message) {
        AppSingleton3 singleton = AppSingleton3.getInstance();
        if (singleton.settings != null) {
            singleton.settings.onBegin();
        }

        InfoModuleHolder.showAlertDialog(activity4, "", message, "確認", new ConfirmPositiveListener(this), "取消", null, null);
    }

    /**
     * Show an alert dialog.
     * @param message alert message.
     */
    @Override
    public final void showMessage(String message) {
        AppSingleton3 singleton = AppSingleton3.getInstance();
        if (singleton.settings != null) {
            singleton.settings.onBegin();
        }

        InfoModuleHolder.showAlertDialog(activity4, "", message, "確認", new CancelDismissListener(this), "取消", null, null);
    }

    /**
     * Both buttons of the error and info dialogs lead back to the start of the login flow.
     */
    static void handleConfirmChoice(LoginCodeFragment fragment) {
        fragment.pushFragment(LoginFragment2.newInstance());
    }

    /**
     * Handles ContentDirectToEvent: tracks the login page duration, stores the cell phone
     * and unregisters from the event bus.
     * @param event message event
     */
    public void onEventMainThread(ContentDirectToEvent event) {
        String logMessage = " ---> onEventMainThread: " + this.getClass().getName();
        new Throwable().getStackTrace();
        NavigationManager navigationManager = NavigationManager.getInstance();
        long duration = 0;
        if (navigationManager.delegate != null) {
            // Elapsed time is turned into whole seconds by integer division, so 12,500 gives 12.
            // It stays 0 when there is no delegate.
            duration = (navigationManager.delegate.elapsedSinceStart()) / 1000;
        }
        navigationManager = NavigationManager.getInstance();
        String category = this.getString(R.string.ga_member_login_group);
        String action = this.getString(R.string.ga_member_ac_login_times);
        String label = this.getString(R.string.ga_member_la_login_page_duration);
        Long durationValue = Long.valueOf(duration);
        if (navigationManager.delegate != null) {
            navigationManager.delegate.logEventWithValue(category, action, label, durationValue);
        }
        AppSettings accountManager = AppSettings.getInstance();
        String phone = this.cellPhone;
        if (accountManager.delegate != null) {
            // Stores the phone number this screen was created with, not anything typed into the
            // code field.
            accountManager.delegate.saveCellPhone(phone);
        }
        EventBusHolder eventBusHolder = EventBusHolder.getInstance();
        if (eventBusHolder.bus != null) {
            // After unregistering, this handler runs at most once for each time the fragment is
            // registered on the bus.
            eventBusHolder.bus.unregister(this);
        }
    }
}
