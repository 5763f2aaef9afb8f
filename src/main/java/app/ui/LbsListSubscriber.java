/*
 * Subscriber that passes each received LBS list to the geofence service for registration.
 */
package app.ui;

import com.torlanix.data.model.newlbs.DONETLbsList;

final class LbsListSubscriber extends BaseSubscriber {

    private GeofenceService owner;

    LbsListSubscriber(GeofenceService owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(Object o) {
        DONETLbsList lbsList = (DONETLbsList) o;
        GeofenceService.registerLbsList(owner, lbsList);
    }

    @Override
    public final void onError(Throwable t) {}
}
