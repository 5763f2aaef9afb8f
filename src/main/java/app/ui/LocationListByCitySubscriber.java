/*
 * Delivers a city location-list response to a LocationPresenter. A result is always shown, but the
 * loading indicator is hidden first only if progress was shown. After the base error handling
 * runs, a load error is shown only in the same case.
 */
package app.ui;

import com.torlanix.data.model.newo2o.LocationListByCityRoot;

final class LocationListByCitySubscriber extends BaseSubscriber {
  private LocationPresenter presenter;
  private boolean showProgress;

  LocationListByCitySubscriber(LocationPresenter presenter, boolean showProgress) {
    this.presenter = presenter;
    this.showProgress = showProgress;
  }

  @Override public final void onNext(Object o) {
    LocationListByCityRoot root = (LocationListByCityRoot) o;
    if (showProgress) {
      LocationPresenter.hideLoading(presenter);
    }
    LocationPresenter.showLocations(presenter, root);
  }

  /**
   * Without showProgress, a failure produces only the base handling, and the presenter is not
   * told.
   */
  @Override public final void onError(Throwable e) {
    super.onError(e);
    if (showProgress) {
      LocationPresenter.showLoadError(presenter);
    }
  }
}
