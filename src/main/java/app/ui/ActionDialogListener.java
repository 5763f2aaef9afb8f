/*
 * Handles a video item click by building a detail launcher from the item's phone and count plus
 * the owning fragment's action bar title, then launching it on the owner's activity.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

final class ActionDialogListener implements VideoListAdapter.OnItemClickListener {

    private InfoModuleFragment owner;

    ActionDialogListener(InfoModuleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(ItemDetails item) {
        FragmentActivity activity = owner.getActivity();
        DialogFactory.buildInfoModuleDetailLauncher(
                item.getPhone(),
                item.getCount(),
                owner.actionBarTitle)
                .launch(activity);
    }
}
