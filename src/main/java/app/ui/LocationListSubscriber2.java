/*
 * Passes a loaded location list to LocationPresenter. When showLoading is set, it also reports the
 * end of loading, finished or failed, so the presenter can close its loading state.
 */
package app.ui;

import com.torlanix.data.model.newo2o.LocationListRoot;

final class LocationListSubscriber2 extends BaseSubscriber
{
	private LocationPresenter presenter;
	private boolean showLoading;

	LocationListSubscriber2(LocationPresenter presenter, boolean showLoading)
	{
		this.presenter = presenter;
		this.showLoading = showLoading;
	}

	@Override
	public final void onNext(Object result)
	{
		LocationListRoot root = (LocationListRoot) result;
		// Loading is marked finished before the list is handed over.
		if (showLoading) LocationPresenter.onLoadFinished(presenter);
		LocationPresenter.onLocationListLoaded(presenter, root);
	}

	@Override
	public final void onError(Throwable throwable)
	{
		super.onError(throwable);
		// The base error handling runs first. A failure is reported only for a load that showed
		// loading.
		if (showLoading) LocationPresenter.onLoadFailed(presenter);
	}
}
