/*
 * Passes each LBS list emitted by the API stream to GeofenceService for registration.
 */
package app.ui;

import com.torlanix.data.model.newlbs.DONETLbsList;

final class LbsSubscriber extends BaseSubscriber {
    private GeofenceService owner;

    LbsSubscriber(GeofenceService service) {
        this.owner = service;
    }

    @Override
    public final void onNext(Object obj) {
        GeofenceService.registerLbsList(owner, (DONETLbsList) obj);
    }

    /**
     * Errors are swallowed, so a failed fetch registers nothing and reports nothing.
     */
    @Override
    public final void onError(Throwable th) {
    }
}
