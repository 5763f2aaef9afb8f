/*
 * Dialog click handler that deletes one favourite. It sends a delete request for the page's
 * SalePageId and ShopId and registers the subscription with the owner's fragment.
 * TraceRemoveSubscriber later reads this listener's position and owner to update the list.
 */
package app.ui;

import android.content.DialogInterface;

import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.retrofit.TorlaNixApiClient;

final class TraceRemoveDialogListener implements DialogInterface.OnClickListener {

    private TraceSalePage salePage;
    /**
     * Row index captured when the dialog was created. TraceRemoveSubscriber removes the item at
     * this index.
     */
    final int position;
    final AddToCartDialogListener owner;

    TraceRemoveDialogListener(AddToCartDialogListener owner, TraceSalePage salePage, int position) {
        this.owner = owner;
        this.salePage = salePage;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.fragment.addSubscription(TorlaNixApiClient.deleteItem(salePage.SalePageId, salePage.ShopId)
                .subscribe(new TraceRemoveSubscriber(this)));
    }
}
