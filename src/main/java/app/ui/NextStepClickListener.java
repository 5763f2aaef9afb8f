/*
 * Handles the next-step click on LoginFragment2. It hides the keyboard, marks a start and a split
 * on the member manager's delegate, and logs an event. It then notifies AppSingleton4's delegate
 * and AppSettings' delegate, in that order.
 */
package app.ui;

import android.view.View;

import com.torlanix.R;

final class NextStepClickListener implements android.view.View.OnClickListener {
    private LoginFragment2 fragment;

    NextStepClickListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        this.fragment.inputView.hideKeyboard();

        // markStart comes before markSplit. Each call looks the manager up again and is skipped
        // when no delegate is set.
        NavigationManager startTimeManager = LoginFragment2.getMemberManager();
        if (startTimeManager.delegate != null) {
            startTimeManager.delegate.markStart();
        }
        NavigationManager elapsedTimeManager = LoginFragment2.getMemberManager();
        if (elapsedTimeManager.delegate != null) {
            elapsedTimeManager.delegate.markSplit();
        }

        NavigationManager navigationManager = LoginFragment2.getMemberManager();
        String title = this.fragment.getString(R.string.fabeverywhere_login_title);
        String message = this.fragment.getString(R.string.fabeverywhere_login_message);
        String action = this.fragment.getString(R.string.next_step_click_listener_string);
        if (navigationManager.delegate != null) {
            navigationManager.delegate.logEvent(title, message, action);
        }

        // The two next-step notifications run in order, each only if its delegate is set; a
        // missing first one does not stop the second.
        AppSingleton4 nextStepSingleton = AppSingleton4.getInstance();
        if (nextStepSingleton.delegate != null) {
            nextStepSingleton.delegate.onNextStep();
        }

        AppSettings appSettings = AppSettings.getInstance();
        if (appSettings.delegate != null) {
            appSettings.delegate.next();
        }
    }
}
