/*
 * Positive-button handler for the dialog shown by PromotionAdapterHandler.onLoadMore. Any press
 * finishes the hosting activity, whatever button value is passed.
 */
package app.ui;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener {

    private PromotionAdapterHandler handler;

    ErrorDialogClickListener(PromotionAdapterHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface __, int which) {
        handler.parent.fragment.getActivity().finish();
    }

}
