/*
 * When a store in the location list is tapped, opens the shop detail screen for it. The entry goes
 * into a Bundle under o2oStore, and a navigator set up with the redirect action and slide
 * animations launches ShopDetailFragment from the presenter's activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.newo2o.LocationListDataList;

final class LocationSelectListener implements LocationListAdapter.LocationClickListener {
    private LocationPresenter presenter;

    LocationSelectListener(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLocationClick(LocationListDataList entry) {
        FragmentActivity activity = presenter.getActivity();
        Bundle b = new Bundle();
        b.putParcelable("o2oStore", entry);
        TargetActivityNavigator plan = new TargetActivityNavigator();
        plan.targetClass = ShopDetailFragment.class;
        plan.action = "com.torlanix.CONTENT_REDIRECT";
        plan.enterAnim = R.anim.slide_in_right;
        plan.exitAnim = R.anim.slide_out_left;
        plan.extras = b;
        plan.launch(activity);
    }
}
