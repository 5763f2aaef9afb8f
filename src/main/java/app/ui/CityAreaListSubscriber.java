/*
 * Casts each emitted result to CityAreaListRoot and passes it to the location presenter's load
 * callback. A value of any other type throws ClassCastException.
 */
package app.ui;

import com.torlanix.data.model.newo2o.CityAreaListRoot;

final class CityAreaListSubscriber extends BaseSubscriber
{
	private LocationPresenter presenter;

	CityAreaListSubscriber(LocationPresenter presenter) {this.presenter = presenter;}

	@Override
	public final void onNext(Object result)
	{
		CityAreaListRoot root = (CityAreaListRoot) result;
		LocationPresenter.onCityAreaListLoaded(presenter, root);
	}
}
