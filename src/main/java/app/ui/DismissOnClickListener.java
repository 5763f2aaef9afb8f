/*
 * Handles a dialog button that closes the dialog and undoes any filtering. It points the adapter's
 * filtered list back at the fragment's full employee list and then redraws it.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {

    private RefereeFragment fragment;

    DismissOnClickListener(RefereeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.adapter.filteredEmployees = fragment.employees;
        fragment.adapter.notifyDataSetChanged();
    }
}
