/*
 * Delivers a city location list to LocationPresenter. showProgress decides whether this request
 * drives the loading and error UI.
 */
package app.ui;

import com.torlanix.data.model.newo2o.LocationListByCityRoot;

final class LocationListSubscriber3 extends BaseSubscriber {
    private LocationPresenter fragment;
    private boolean showProgress;

    LocationListSubscriber3(LocationPresenter locationPresenter, boolean bl) {
        this.fragment = locationPresenter;
        this.showProgress = bl;
    }

    @Override
    public final void onNext(Object obj) {
        LocationListByCityRoot locationListByCityRoot = (LocationListByCityRoot) obj;
        // Only requests that showed the loading indicator hide it, and they do so before the list
        // is displayed.
        if (this.showProgress) {
            LocationPresenter.hideLoading(this.fragment);
        }
        LocationPresenter.showLocations(this.fragment, locationListByCityRoot);
    }

    @Override
    public final void onError(Throwable th) {
        super.onError(th);
        // Without showProgress, an error changes no screen state here beyond what super.onError
        // does.
        if (this.showProgress) {
            LocationPresenter.showLoadError(this.fragment);
        }
    }
}
