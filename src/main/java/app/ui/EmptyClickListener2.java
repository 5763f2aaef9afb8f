/*
 * Click listener that only holds its LoginFragment; LoginFragment sets it on the progress
 * overlay's cancel button.
 */
package app.ui;

import android.view.View;

final class EmptyClickListener2 implements View.OnClickListener {
    private LoginFragment fragment;

    EmptyClickListener2(LoginFragment fragment) {
        this.fragment = fragment;
    }

    // Intentionally does nothing.
    @Override
    public final void onClick(View v) {}
}
