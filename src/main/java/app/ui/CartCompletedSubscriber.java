/*
 * Waits for a stream to finish and then fires the optional done callback once. Any items the
 * stream emits are ignored.
 */
package app.ui;

final class CartCompletedSubscriber extends BaseSubscriber {

	private ShoppingCartPresenter presenter;
	private CartCountStore.CartCountCallback callback;

	CartCompletedSubscriber(ShoppingCartPresenter presenter2, CartCountStore.CartCountCallback roiTrackSubscriber) {
		this.presenter = presenter2;
		this.callback = roiTrackSubscriber;
	}

	@Override
	public final void onNext(Object result) {
	}

	@Override
	public final void onCompleted() {
		// The base handling runs first, and only then is the caller told that the stream is done.
		super.onCompleted();

		if (callback != null) {
			callback.onDone();
		}

	}
}
