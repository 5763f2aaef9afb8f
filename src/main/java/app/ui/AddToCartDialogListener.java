/*
 * Shows a confirmation dialog, worded for removing a favorite, when a sale page's button in the
 * list is pressed. Confirming passes the page and its row position to TraceRemoveDialogListener.
 */
package app.ui;

import android.app.AlertDialog;

import com.torlanix.data.model.trace.TraceSalePage;

final class AddToCartDialogListener implements SalePageListFragment.TraceSalePageAdapter.OnAddToCartListener {
	/**
	 * Supplies the activity that hosts the dialog and the string resources for its text.
	 */
	final SalePageListFragment fragment;

	AddToCartDialogListener(SalePageListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAddToCart(TraceSalePage tsp, int position) {
		new AlertDialog.Builder(fragment.getActivity())
		.setTitle(R.string.Favorites_remove_favorite)
		.setMessage(fragment.getString(R.string.Favorites_remove_favorite_dialog_message, tsp.Title))
		.setPositiveButton(R.string.Favorites_remove_favorite_dialog_yes_button, new TraceRemoveDialogListener(this,tsp,position))
		.setNegativeButton(R.string.Dialog_button_cancel, new DialogCancelListener(this)).show();
	}
}
