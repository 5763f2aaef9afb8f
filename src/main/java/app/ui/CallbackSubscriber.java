/*
 * Ignores the emitted value and asks the sale page list fragment to refresh its category state on
 * each item.
 */
package app.ui;

final class CallbackSubscriber extends BaseSubscriber
{
	private SalePageListFragment2 callback;

	CallbackSubscriber(SalePageListFragment2 callback) {this.callback = callback;}

	@Override
	public final void onNext(Object result)
	{
		callback.refreshCategoryState();
	}
}
