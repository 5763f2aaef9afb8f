/*
 * Forwards item results and error messages to InfoModuleDetailFragment's static accessor methods,
 * passing the owning fragment first and keeping no state of its own.
 */
package app.ui;

import java.util.ArrayList;

final class SearchResultForwarder implements ItemsCallback
{
    private InfoModuleDetailFragment owner;

    SearchResultForwarder(InfoModuleDetailFragment parent)
    {
        this.owner = parent;
    }

    @Override
    public final void onItemsChanged(ArrayList<CountProvider> list, ArrayList<CountProvider> query, boolean hasMoreItems)
    {
        InfoModuleDetailFragment.access$3200(owner, list, query, hasMoreItems);
    }

    @Override
    public final void onError(String msg)
    {
        InfoModuleDetailFragment.access$3000(owner, msg);
    }
}
