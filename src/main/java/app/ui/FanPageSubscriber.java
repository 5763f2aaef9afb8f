/*
 * Applies a loaded FBContainer to FanPageFragment: stops the refresh spinner, refills the
 * fragment's items list, and either shows the empty view or installs a new FanPageAdapter over the
 * kept posts with the fragment's session.
 */
package app.ui;

import com.torlanix.data.model.fanpage.FBContainer;

final class FanPageSubscriber extends BaseSubscriber
{
    private FanPageFragment fragment;
    
    FanPageSubscriber(final FanPageFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onNext(final Object o) {
        final FBContainer fbContainer = (FBContainer)o;
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        this.fragment.items.clear();
        // An empty response shows the empty view and tells any attached adapter that the list
        // was cleared.
        if (fbContainer.data.size() == 0) {
            if (this.fragment.recyclerView.getAdapter() != null) {
                this.fragment.recyclerView.getAdapter().notifyDataSetChanged();
            }
            this.fragment.emptyView.setVisibility(0);
            this.fragment.progressView.setVisibility(8);
            return;
        }
        this.fragment.emptyView.setVisibility(8);
        // Only posts with a non-null status type are kept; if none qualify, the list stays empty
        // while the empty view remains hidden.
        for (int i = 0; i < fbContainer.data.size(); ++i) {
            if (fbContainer.data.get(i).getStatusType() != null) {
                this.fragment.items.add(fbContainer.data.get(i));
            }
        }
        this.fragment.recyclerView.setAdapter(new FanPageAdapter(this.fragment.items, this.fragment.session));
        this.fragment.progressView.setVisibility(8);
        this.fragment.recyclerView.setVisibility(0);
    }
}
