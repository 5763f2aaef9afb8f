package app.ui;

import com.torlanix.data.model.newo2o.LocationListByCityRoot;

/**
 * Same shape as the location list subscriber, but routes results to the city-area callbacks and
 * the city-area progress indicator.
 */
final class CityAreaSubscriber extends BaseSubscriber {
  private CityAreaPresenter presenter;
  private boolean showProgress;

  CityAreaSubscriber(CityAreaPresenter presenter, boolean showProgress) {
    this.presenter = presenter;
    this.showProgress = showProgress;
  }

  @Override public final void onNext(Object o) {
    LocationListByCityRoot root = (LocationListByCityRoot) o;
    if (showProgress) {
      presenter.hideCityAreaProgress();
    }
    presenter.onCityAreaListLoaded(root);
  }

  @Override public final void onError(Throwable e) {
    super.onError(e);
    if (showProgress) {
      // The presenter hears about errors only when this request showed progress.
      presenter.onCityAreaListError();
    }
  }
}
