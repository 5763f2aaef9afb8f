package app.ui;

import de.greenrobot.event.EventBus;

import android.view.View;

import com.torlanix.data.model.trace.TraceSalePage;

import java.util.List;

/**
 * Runs after a favourite's delete request succeeds. It removes the row at the stored position,
 * refreshes the adapter, saves the remaining list with FavoriteSalePageStore, shows the empty view
 * when nothing is left, and posts a string event on the default EventBus so other subscribers can
 * react.
 */
final class TraceRemoveSubscriber extends BaseSubscriber {

    private TraceRemoveDialogListener clickHandler;
    TraceRemoveSubscriber(TraceRemoveDialogListener clickHandler) {
        super();
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onNext(Object o) {
        SalePageListFragment.TraceSalePageAdapter adapter = clickHandler.owner.fragment.adapter;
        // remove(int) deletes by index, using the position captured when the dialog opened.
        adapter.items.remove(clickHandler.position);
        adapter.notifyDataSetChanged();

        List<TraceSalePage> items = clickHandler.owner.fragment.adapter.items;
        new FavoriteSalePageStore(clickHandler.owner.fragment.getActivity()).saveFavorites(items);

        // The empty view is only ever shown here, never hidden.
        if (items.isEmpty()) {
            clickHandler.owner.fragment.emptyView.setVisibility(View.VISIBLE);
        }

        // Subscribers must match this event as a plain String value.
        EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess");
    }
}
