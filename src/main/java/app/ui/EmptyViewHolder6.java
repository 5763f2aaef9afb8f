/*
 * Home-list row holder that shows nothing: it gives its base a null second argument, and both
 * binding and clicks leave the view as it is.
 */
package app.ui;

import android.view.View;

public final class EmptyViewHolder6 extends BaseViewHolderContainer.HolderBase<HomeListItem> implements View.OnClickListener
{
    public EmptyViewHolder6(View parent, HomeModuleCallback callback)
    {
        super(parent, null);
    }

    @Override
    public final void onClick(View view)
    {

    }

    @Override
    public final void bind(HomeListItem data)
    {

    }
}
