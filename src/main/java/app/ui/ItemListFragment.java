/*
 * Lists pickup locations in pages of 50. The first page is requested on resume while the list is
 * empty. Further pages are requested from onLoadMore with the current item count as the second
 * argument. Replace and append subscribers receive the responses, so filling the adapter happens
 * there. All subscriptions are collected so that stopping the fragment drops pending responses.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Displays an item list.
 */
public class ItemListFragment extends BaseFragment implements EndlessScrollListener.LoadMoreListener {
    ProgressBar progressBar;
    ItemListAdapter adapter;

    private RecyclerView recyclerView;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_item_list, null);
        this.progressBar = (ProgressBar) root.findViewById(R.id.fragment_item_list_progress_bar);

        this.recyclerView = (RecyclerView) root.findViewById(R.id.fragment_item_list_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        this.adapter = new ItemListAdapter();
        this.recyclerView.setAdapter(this.adapter);

        // The fragment is passed as the load-more listener, and the endless listener is wrapped
        // before being attached to the RecyclerView.
        final EndlessScrollListener scrollListener = new EndlessScrollListener(this, null);
        final ForwardingScrollListener scrollListener2 = new ForwardingScrollListener(scrollListener);
        this.recyclerView.addOnScrollListener(scrollListener2);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        int shopId = 630;

        // Fetching only while the adapter is empty means resuming after the list is filled does
        // not reload it. The progress bar is shown here and left for the subscriber to handle.
        if (this.adapter.getItemCount() == 0) {
            this.progressBar.setVisibility(View.VISIBLE);

            Observable<LocationListForPickup> observableResponse = TorlaNixApiClient.
                    fetchShoppingCartLocationList(shopId, 0, 50);
            final Subscription subscription = observableResponse.subscribe(new PickupListReplaceSubscriber(this));
            this.subscriptions.add(subscription);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear unsubscribes every pending request but keeps the composite usable, so later calls
        // to onResume or onLoadMore can add new subscriptions.
        this.subscriptions.clear();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (this.isAdded()) {
            ActionBarHelper.setCustomTitle(this.activity.getString(R.string.shoppingcart_pickup_location_title),
                    this.activity);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuModel.onUpdate(false, false);
    }

    @Override
    public ViewStateListener createMenuModel(Menu menu) {
        return new MenuWrapper(menu);
    }

    @Override
    public final void onLoadMore() {
        int shopId = 630;
        // The current item count is passed as the second argument, so after one page of 50 the
        // next request asks from 50 onward and its result is appended.
        Observable<LocationListForPickup> observableResponse = TorlaNixApiClient.
                fetchShoppingCartLocationList(shopId, this.adapter.getItemCount(), 50);
        Subscription subscription = observableResponse.subscribe(new PickupListAppendSubscriber(this));
        this.subscriptions.add(subscription);
    }
}
