/*
 * Passes each ReturnCode from the quantity update request to the optional callback.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class QtyUpdateSubscriber extends BaseSubscriber {
	private ShoppingCartPresenter presenter;
	private ReturnCodeCallback callback;

	QtyUpdateSubscriber(ShoppingCartPresenter presenter2,
			ReturnCodeCallback updateCallback) {

		this.presenter = presenter2;
		this.callback = updateCallback;
	}

	@Override
	public final void onNext(Object returnValue) {
		// Each emitted item must be a ReturnCode, or the cast throws.
		ReturnCode returnCode = ((ReturnCode) returnValue);

		if (callback != null) {
			callback.onResult(returnCode);
		}
	}
}
