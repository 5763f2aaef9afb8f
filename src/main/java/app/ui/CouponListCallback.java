/*
 * Forwards list results to InfoModuleDetailFragment: the changed info and notice lists and the
 * sub-module flag go to a static helper of the fragment, and error messages go to its showMessage.
 */
package app.ui;

import java.util.ArrayList;

final class CouponListCallback implements ItemsCallback {
    private InfoModuleDetailFragment fragment;

    CouponListCallback(InfoModuleDetailFragment fragment2) {
        fragment = fragment2;
    }

    @Override
    public final void onItemsChanged(ArrayList<CountProvider> infos, ArrayList<CountProvider> notices, boolean isSubModule) {
        InfoModuleDetailFragment.access$3200(fragment, infos, notices, isSubModule);
    }

    @Override
    public final void onError(String message) {
        fragment.showMessage(message);
    }
}
