/*
 * Subscriber that hides the fragment's share menu item on each emitted value, skipping it when the
 * menu item hasn't been created.
 */
package app.ui;

final class MenuItemHider extends BaseSubscriber<Object>
{
    MenuItemHider(ECouponDetailFragment eCouponDetailFragment)
    {
        super();
        this.presenter = eCouponDetailFragment;
    }

    private ECouponDetailFragment presenter;
    @Override
    public void onNext(Object o)
    {
        if (this.presenter.shareMenuItem != null)
        {
            this.presenter.shareMenuItem.setVisible(false);
        }
    }
}
