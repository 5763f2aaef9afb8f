package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Dialog for showing error message.
 */
public final class ErrorDialogFragment extends DialogFragment {

    /**
     * Set only by Builder2.show() before the fragment is shown; it is not put in the arguments, so
     * a dialog rebuilt by the system after recreation has no listener on its button.
     */
    private DialogInterface.OnClickListener positiveListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are always set by Builder2.show(); a fragment made any other way gets a null
        // bundle here.
        Bundle bundle = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(bundle.getString("title"));
        builder.setMessage(bundle.getString("message"));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // Called on the fragment, not the builder, so back press and outside touch dismiss the
        // dialog.
        setCancelable(true);
        builder.setPositiveButton(getString(R.string.OK_), positiveListener);
        return builder.create();
    }

    /**
     * Builder to create and show an ErrorDialogFragment. The title defaults to the
     * alert title; message and click listener are set through the public fields.
     */
    public static final class Builder2 {

        public FragmentActivity activity;

        public String title;

        public String message;

        public DialogInterface.OnClickListener clickListener;

        /**
         * The title starts as the alert title string; message starts null and must be set before
         * show() to display text.
         */
        public Builder2(FragmentActivity activity) {
            this.activity = activity;
            this.title = activity.getString(R.string.title_alert);
        }

        public void show() {
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            // The same tag is used in show() below, so at most one error dialog from this builder
            // stays in the manager.
            Fragment fragment = manager.findFragmentByTag("com.torlanix.dialog.errorDialog");
            if (fragment != null) {
                transaction.remove(fragment);
            }
            // The transaction stays off the back stack, so a listener that presses back leaves the
            // screen instead of only closing the dialog.

            ErrorDialogFragment f = new ErrorDialogFragment();
            f.positiveListener = clickListener;

            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("message", message);
            f.setArguments(bundle);

            f.show(transaction, "com.torlanix.dialog.errorDialog");
        }
    }

}
