/*
 * Relays item-list results and error messages to the info module detail fragment through its
 * static access methods.
 */
package app.ui;

import java.util.ArrayList;

final class FragmentListCallback implements ItemsCallback {
    private InfoModuleDetailFragment fragment;

    FragmentListCallback(InfoModuleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    final public void onItemsChanged(ArrayList<CountProvider> services, ArrayList<CountProvider> gifts, boolean isMembershipCardInfoExist) {
        // The service list, the gift list and the membership card flag are passed through
        // unchanged.
        InfoModuleDetailFragment.access$3200(fragment, services, gifts, isMembershipCardInfoExist);
    }

    @Override
    final public void onError(String message) {
        InfoModuleDetailFragment.access$3000(fragment, message);
    }
}
