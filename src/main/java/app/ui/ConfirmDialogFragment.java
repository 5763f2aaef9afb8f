/*
 * Generic two-button dialog: Builder2 collects the title, message, button labels and listeners,
 * then show3 puts the strings into fragment arguments and hands the listeners straight to the new
 * fragment's fields. onCreateDialog reads those arguments back to build an AlertDialog. Only one
 * dialog with the shared tag is kept, since show3 removes an earlier one in the same transaction
 * that adds the new one. Listeners live in fields, not arguments, so a fragment recreated by the
 * system builds its buttons without them.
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

/**
 * 帶入任意顯示文字的 DialogFragment
 */
public final class ConfirmDialogFragment extends DialogFragment
{
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Bundle bundle = this.getArguments();
        AlertDialog.Builder dialog;

        String title = bundle.getString("title");
        String message = bundle.getString("message");
        boolean cancellable = true;
        String positiveButtonText = bundle.getString("positiveButtonText");
        String negativeButtonText = bundle.getString("negativeButtonText");

        dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Always cancellable; the builder has no field to change this.
        setCancelable(cancellable);

        // A null listener still gives a button that closes the dialog when clicked.
        dialog.setPositiveButton(positiveButtonText, this.positiveListener);
        dialog.setNegativeButton(negativeButtonText, this.negativeListener);

        return dialog.create();
    }

    /**
     * ConfirmDialogFragment Builder
     */
    public final static class Builder2
    {
        public FragmentActivity activity;
        public String title;
        public DialogInterface.OnClickListener neutralListener, positiveListener;
        public String positiveButtonText;
        public String negativeButtonText;
        public String message;

        public Builder2(FragmentActivity context)
        {
            this.activity = context;
            // Labels default to the OK and Cancel strings, so callers set them only to override.
            this.positiveButtonText = context.getString(R.string.dialog_ok);
            this.negativeButtonText = context.getString(R.string.dialog_cancel);
        }

        public final void show3()
        {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // Same tag as the show call below, so repeated show3 calls replace the earlier dialog
            // rather than stacking a second one.
            Fragment prev = fragmentManager.findFragmentByTag("com.torlanix.dialog.questionDialog");
            if (prev != null) {
                fragmentTransaction.remove(prev);
            }

            ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("message", message);
            bundle.putString("positiveButtonText", positiveButtonText);
            bundle.putString("negativeButtonText", negativeButtonText);

            dialogFragment.setArguments(bundle);
            dialogFragment.positiveListener = positiveListener;
            // The negative button gets neutralListener, the builder's only second listener field.
            dialogFragment.negativeListener = neutralListener;

            // show(transaction, tag) adds the fragment and commits, so the removal above and this
            // add take effect together.
            dialogFragment.show(fragmentTransaction, "com.torlanix.dialog.questionDialog");
        }
    }
}
