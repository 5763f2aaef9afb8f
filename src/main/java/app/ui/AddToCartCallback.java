/*
 * Bridges the add-to-cart button's progress events to its AddToCartView: it shows the view's
 * progress dialog while adding and hides it when adding completes.
 */
package app.ui;

final class AddToCartCallback implements AddToCartButton.AddToCartListener {

	private AddToCartView view;

	AddToCartCallback(AddToCartView view) {
		this.view = view;
	}

	@Override
	public final void onAddToCartStarted() {
		// The isShowing check keeps a repeated start event from showing the dialog again.
		if (this.view.progressDialog != null && !this.view.progressDialog.isShowing()) {
			this.view.progressDialog.setTitle(R.string.progress_description);
			this.view.progressDialog.show();
		}
	}

	@Override
	public final void onAddToCartCompleted() {
		if (this.view.progressDialog != null && this.view.progressDialog.isShowing()) {
			this.view.progressDialog.dismiss();
		}

		// The outer listener is notified only after the dialog is hidden, and only if the view has
		// one set.
		if ( this.view.addToCartListener != null) {
			this.view.addToCartListener.onAddToCart();
		}
	}

	@Override
	public final void onDialogDismissed() {
	}
}
