/*
 * Builds a simple two-button alert dialog as a support DialogFragment. newInstance puts the title,
 * message, cancelable flag and button texts into the arguments Bundle and keeps the two click
 * listeners in instance fields, and onCreateDialog reads both back to build an AlertDialog.
 * DialogParams is a mutable holder that callers fill in and then show. Showing it swaps out any
 * dialog already shown under the same tag, within one transaction.
 */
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

public final class AlertDialogFragment extends DialogFragment {
    /**
     * The listeners are kept only in these fields and not in the arguments; newInstance sets them.
     */
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;

    /**
     * The public no-argument constructor lets the fragment manager recreate the fragment;
     * everything else it needs comes from getArguments.
     */
    public AlertDialogFragment() {
    }

    static AlertDialogFragment newInstance(String title, String message, boolean cancelable, String positiveButtonText,
            DialogInterface.OnClickListener positiveListener, String negativeButtonText,
            DialogInterface.OnClickListener negativeListener) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("cancelable", cancelable);
        args.putString("positiveButtonText", positiveButtonText);
        args.putString("negativeButtonText", negativeButtonText);
        fragment.setArguments(args);
        fragment.positiveListener = positiveListener;
        fragment.negativeListener = negativeListener;
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle arguments = this.getArguments();
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this.getActivity());
        mBuilder.setTitle(arguments.getString("title"));
        mBuilder.setMessage(arguments.getString("message"));
        Dialog mDialog;
        // Cancelability is set on the fragment rather than on the builder, so the DialogFragment
        // applies it to the dialog it manages.
        this.setCancelable(arguments.getBoolean("cancelable"));
        mBuilder.setPositiveButton(arguments.getString("positiveButtonText"), this.positiveListener);
        mBuilder.setNegativeButton(arguments.getString("negativeButtonText"), this.negativeListener);
        mDialog = mBuilder.create();
        return mDialog;
    }

    public static final class DialogParams {
        public FragmentActivity activity;
        public boolean cancelable;
        public String message;
        public DialogInterface.OnClickListener negativeListener;
        public String negativeButtonText;
        public DialogInterface.OnClickListener positiveListener;
        public String positiveButtonText;

        public DialogParams(FragmentActivity activity) {
            this.activity = activity;
        }

        public final void show() {
            final FragmentManager manager = this.activity.getSupportFragmentManager();
            final FragmentTransaction transaction = manager.beginTransaction();
            // Finding the fragment by tag and removing it in the same transaction keeps at most
            // one dialog under this tag.
            Fragment fragment = manager.findFragmentByTag("com.torlanix.dialogs.alertDialog");
            if (fragment != null) {
                transaction.remove(fragment);
            }
            // The title is always passed as null here, so dialogs shown through DialogParams carry
            // only a message; show(transaction, tag) adds the fragment and commits the
            // transaction.
            AlertDialogFragment.newInstance(null, this.message, this.cancelable, this.positiveButtonText,
                    this.positiveListener, this.negativeButtonText, this.negativeListener)
                    .show(transaction, "com.torlanix.dialogs.alertDialog");
        }
    }
}
