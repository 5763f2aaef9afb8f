/*
 * Handles the employee-list response for EmployeeListFragment. On the success code it takes the
 * returned list, puts a not-specified entry first and installs a new adapter. On any other code it
 * shows a message whose OK button ends the activity.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeEmployeeListInfo;

final class EmployeeListSubscriber extends BaseSubscriber {

    private EmployeeListFragment fragment;

    EmployeeListSubscriber(EmployeeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        final RefereeEmployeeList returnCode = (RefereeEmployeeList) o;

        fragment.progressBar.setVisibility(View.GONE);
        if (ApiCode.API0001.toString().equals(returnCode.getReturnCode())) {
            // On success with an empty list, the previous adapter stays in place and nothing is
            // shown.
            if (returnCode != null && returnCode.getDatum().EmployeeList.size() > 0) {
                fragment.employees = returnCode.getDatum().EmployeeList;
                RefereeEmployeeListInfo info = new RefereeEmployeeListInfo(fragment.getString(R.string
                        .referee_location_not_specify));
                // Inserted at index 0, so fetched employees shift down one row; three fetched
                // employees give four rows.
                fragment.employees.add(0, info);
                fragment.adapter = new EmployeeListAdapter(fragment.getActivity(), fragment.employees);
                fragment.setListAdapter(fragment.adapter);
            }
        } else {
            EmployeeListFragment.showFinishMessage(fragment, returnCode.getMessage());
        }
    }
}
