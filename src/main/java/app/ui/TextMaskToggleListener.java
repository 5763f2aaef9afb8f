/*
 * Click listener that logs a tracking event built from three string resources and then toggles
 * whether the password input hides its text.
 */
package app.ui;

import android.view.View;

final class TextMaskToggleListener implements View.OnClickListener
{
    private LoginFragment3 host;

    TextMaskToggleListener(LoginFragment3 parent)
    {
        this.host = parent;
    }

    @Override
    public final void onClick(View v)
    {
        EventTracker tracker = EventTracker.getInstance();
        String category = this.host.getString(com.torlanix.R.string.setting_about_update_user_info);
        String action = this.host.getString(com.torlanix.R.string.custom_wording_change_password);
        String label = this.host.getString(com.torlanix.R.string.shopping_cart_ui_cancel);
        // The event is sent only when the tracker has a delegate, but the toggle runs either way.
        if (tracker.delegate != null)
        {
            tracker.delegate.sendEvent(category, action, label);
        }
        AnimationInputLayout passwordInput = this.host.passwordInput;
        // Input type 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD; it and 19 count as
        // masked and switch to plain text, and any other type switches to masked.
        boolean mask = (passwordInput.inputType == 129 || passwordInput.inputType == 19) ? true : false;
        if (!mask)
        {
            this.host.passwordInput.setTextMask();
        }
        else
        {
            this.host.passwordInput.setTextNoMask();
        }
    }
}
