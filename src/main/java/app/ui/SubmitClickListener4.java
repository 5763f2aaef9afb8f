/*
 * On submit click, reports the question, field and result strings when a reporter callback is
 * registered, hides the soft keyboard, and then shows the API error dialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SubmitClickListener4 implements View.OnClickListener {

    private LoginFragment3 fragment;

    SubmitClickListener4(LoginFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AttributeReporter reporter = AttributeReporter.getInstance();
        String question = fragment.getString(R.string.attr_quest_question);
        String field = fragment.getString(R.string.attr_quest_field);
        String result = fragment.getString(R.string.attr_quest_result);
        if (reporter.callback != null) {
            reporter.callback.report(question, field, result);
        }

        InputMethodManager imm = (InputMethodManager) fragment.activity4
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard unconditionally; the password field's window token ties the
        // request to the window that holds it.
        imm.hideSoftInputFromWindow(fragment.passwordInput.getWindowToken(), 0);

        fragment.showErrorDialog(fragment.activity4.getString(R.string.error_api));
    }
}
