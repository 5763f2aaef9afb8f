/*
 * Receives the location list for a RefereeFragment and stores it on the fragment before checking
 * the code, so the callback can read locationList.getDatum(). On success it runs the supplied
 * callback; on any other code it shows the server's message as an error.
 */
package app.ui;

import com.torlanix.data.model.referee.RefereeLocationList;

final class LocationListSubscriber extends BaseSubscriber {

    private RefereeFragment fragment;
    private RefereeFragment.RefereeCallback callback;

    LocationListSubscriber(RefereeFragment fragment, RefereeFragment.RefereeCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object o) {
        RefereeLocationList returnCode = (RefereeLocationList) o;
        fragment.locationList = returnCode;
        if (fragment.locationList != null) {
            if (ApiCode.API0001.toString().equals(fragment.locationList.getReturnCode())) {
                callback.onRefresh();
            } else {
                RefereeFragment.showError(fragment, fragment.locationList.getMessage());
            }
        }
    }

}
