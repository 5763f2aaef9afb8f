/*
 * Fragment that collects a phone number for verification, with a token carried in its arguments.
 * The token is read in onCreateView. The verify button hands off to PhoneVerifyClickListener,
 * which calls back into isValidPhone and showErrorMessage. The phone field's keyboard is shown on
 * resume and hidden on pause.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.regex.Pattern;

public final class ThirdPartyPhoneVerifyFragment extends BaseFragment3 {
    private Button verifyButton;
    /**
     * This field and token are package-visible because the click and register handlers read the
     * typed phone and the token directly.
     */
    AnimationInputLayout phoneInput;
    String token;

    void showErrorMessage(String message) {
        InfoModuleHolder.showAlertDialog(getActivity(), "", message, "確認", new DismissDialogListener(this), "取消", null, null);
        // The dialog and the field's shake animation start together.
        this.phoneInput.shake(new FadeAnimatorListener(this));
    }

    boolean isValidPhone(String phone) {
        // Null, empty or blank input fails early. Otherwise the whole string must be 09 followed
        // by eight digits, so 0912345678 passes, while 912345678 or a number with spaces around it
        // fails.
        if (phone == null || "".equals(phone.trim())) {
            return false;
        }
        return Pattern.compile("09\\d{8}").matcher(phone).matches();
    }

    public static ThirdPartyPhoneVerifyFragment newInstance2(String token) {
        ThirdPartyPhoneVerifyFragment phoneVerifyFragment = new ThirdPartyPhoneVerifyFragment();
        Bundle bundle = new Bundle();
        // onCreateView reads the same key back, so the two strings must match. A fragment created
        // without newInstance2 has null arguments there.
        bundle.putString("com.torlanix.login.fragments.loginthirdpartyphoneverify.token", token);
        phoneVerifyFragment.setArguments(bundle);
        return phoneVerifyFragment;
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.loginthirdpartyphoneverify_fragment, container, false);
        this.phoneInput = (AnimationInputLayout) inflate.findViewById(R.id.phone_input);
        this.phoneInput.setNumberNoMask();
        this.verifyButton = (Button) inflate.findViewById(R.id.verify_button);
        this.verifyButton.setOnClickListener(new PhoneVerifyClickListener(this));
        this.token = getArguments().getString("com.torlanix.login.fragments.loginthirdpartyphoneverify.token");
        return inflate;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Each of the three session calls fetches the singleton again and checks the session for
        // null, so a missing session skips them all without error.
        AppSingleton getInstance = AppSingleton.getInstance();
        if (getInstance.session != null) {
            getInstance.session.onSelect();
        }
        AppSingleton getInstance2 = AppSingleton.getInstance();
        if (getInstance2.session != null) {
            getInstance2.session.onReset();
        }
        AppSingleton getInstance3 = AppSingleton.getInstance();
        if (getInstance3.session != null) {
            getInstance3.session.onDismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        SharedInstance instance = SharedInstance.getInstance();
        PageStateListener repository = instance.repository;
        // Skips the title update if the repository or its title is null.
        if (LoginType.ThirdParty.name().equals(repository != null ? repository.getTitle() : null)) {
            NavigationManager instance2 = NavigationManager.getInstance();
            String string = getString(R.string.setpassword_ntitle);
            TrackingCallback navigator = instance2.delegate;
            if (navigator != null) {
                navigator.setTitle(string);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posts the field's show-keyboard task to run 100 ms later on its handler; onPause hides
        // the keyboard again.
        this.phoneInput.handler.postDelayed(this.phoneInput.showKeyboardTask, 100);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.phoneInput.hideKeyboard();
    }
}
