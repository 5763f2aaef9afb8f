/*
 * Scroll listener that hides the soft keyboard each time the observed scroll view reports a
 * scroll, using the login screen's activity context and its root view's window token.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardCallback implements ObservableScrollView.ScrollListener
{
    private LoginFragment2 hostView;

    HideKeyboardCallback(LoginFragment2 loginView)
    {
        this.hostView = loginView;
    }

    public final void onScrolled()
    {
        Context context = this.hostView.activity4;
        // The fragment's view must exist here, since its window token picks the window whose
        // keyboard is hidden.
        View view = this.hostView.getView();
        ((InputMethodManager) context.getSystemService("input_method"))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
