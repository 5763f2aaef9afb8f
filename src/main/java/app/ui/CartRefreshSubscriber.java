/*
 * Fires the optional done callback once for each item the stream emits. The item itself is not
 * read.
 */
package app.ui;

final class CartRefreshSubscriber extends BaseSubscriber {

	private ShoppingCartPresenter presenter;
	private CartCountStore.CartCountCallback callback;

	CartRefreshSubscriber(ShoppingCartPresenter presenter2,
			CartCountStore.CartCountCallback roiTrackSubscriber) {
		this.presenter = presenter2;
		this.callback = roiTrackSubscriber;
	}

	@Override
	public final void onNext(Object result) {

		if (callback != null) {
			callback.onDone();
		}
	}
}
