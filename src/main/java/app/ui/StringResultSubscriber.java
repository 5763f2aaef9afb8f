/*
 * Passes each String result to the optional callback.
 */
package app.ui;

final class StringResultSubscriber extends BaseSubscriber {
	private ShoppingCartPresenter presenter;
	private StringResultCallback callback;

	StringResultSubscriber(ShoppingCartPresenter presenter2,
			StringResultCallback calculateSubscriber) {
		this.presenter = presenter2;
		this.callback = calculateSubscriber;
	}

	@Override
	public final void onNext(Object result) {
		// Each emitted item must be a String, or the cast throws before the callback runs.
		final String returnValue = ((String) result);
		if (callback != null) {
			callback.onResult(returnValue);
		}
	}
}
