/*
 * Handles a dialog button that ends the activity hosting the given EmployeeListFragment. It is
 * used by the finish message shown after a failed list fetch.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishActivityOnClickListener implements DialogInterface.OnClickListener {

    private EmployeeListFragment fragment;

    FinishActivityOnClickListener(EmployeeListFragment employeeListFragment) {
        this.fragment =employeeListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }

}
