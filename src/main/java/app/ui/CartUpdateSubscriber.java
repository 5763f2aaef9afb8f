/*
 * Fires the optional done callback for each emitted item. Each item must be a String.
 */
package app.ui;

final class CartUpdateSubscriber extends BaseSubscriber {
	private ShoppingCartPresenter presenter;
	private DoneCallback callback;

	CartUpdateSubscriber(ShoppingCartPresenter presenter2,
			DoneCallback shoppingCartSubscriber) {
		this.presenter = presenter2;
		this.callback = shoppingCartSubscriber;
	}

	@Override
	public final void onNext(Object result) {
		// A non-String item throws ClassCastException here, before the callback runs.
		final String returnValue = ((String) result);

		if (callback != null) {
			callback.onDone();
		}
	}
}
