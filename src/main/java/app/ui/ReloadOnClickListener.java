/*
 * Handles the negative button of the employee confirm dialog. It closes the dialog and installs a
 * fresh adapter over the fragment's current employee list. No insert is sent, and the list data
 * stays unchanged.
 */
package app.ui;

import android.content.DialogInterface;

final class ReloadOnClickListener implements DialogInterface.OnClickListener {

    private EmployeeListFragment fragment;

    ReloadOnClickListener(EmployeeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.adapter = new EmployeeListAdapter(fragment.getActivity(), fragment.employees);
        fragment.setListAdapter(fragment.adapter);
    }
}
