/*
 * Handles a city location-list response for a LocationPresenter. On success, it hides the loading
 * indicator if progress was shown and then passes the list to the presenter. On error, the base
 * handling runs, and a load error is shown only when progress was shown.
 */
package app.ui;

import com.torlanix.data.model.newo2o.LocationListByCityRoot;

final class CityAreaSubscriber extends BaseSubscriber {
  private LocationPresenter presenter;
  private boolean showProgress;

  CityAreaSubscriber(LocationPresenter presenter, boolean showProgress) {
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
   * The base error handling runs before the presenter is told, and it runs even when showProgress
   * is false.
   */
  @Override public final void onError(Throwable e) {
    super.onError(e);
    if (showProgress) {
      LocationPresenter.showLoadError(presenter);
    }
  }
}
