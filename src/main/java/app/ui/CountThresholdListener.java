/*
 * Opens the owner fragment's activity dialog when an item's ListLimiter count is above 5; for
 * example, 6 opens it and 5 does not.
 */
package app.ui;

final class CountThresholdListener implements OnItemActionListener {
	private SalePageInfoFragment owner;

	CountThresholdListener(SalePageInfoFragment owner){
		this.owner = owner;
	}

	@Override
	public final void onItemAction(Object item, int position) {
		boolean bool = ((ListLimiter) item).count > 5;
		if (bool) {
			SalePageInfoFragment.showActivityDialog(this.owner);
		}
	}
}
