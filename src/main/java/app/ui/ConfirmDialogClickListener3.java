/*
 * When the dialog button is pressed, dismisses the dialog and launches the fragment that
 * LoginFragment.createFragment builds for the owner into the content frame.
 */
package app.ui;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener3 implements DialogInterface.OnClickListener {
    private LoginFragment owner;

    ConfirmDialogClickListener3(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        FragmentNavigator navigator = FragmentNavigator.create();
        // The navigator needs its container and fragment set before launch, which uses the owner's
        // current activity.
        navigator.containerId = R.id.content_frame;
        navigator.fragment = LoginFragment.createFragment(this.owner);
        navigator.launch(this.owner.getActivity());
    }
}
