/*
 * Handles the share button of a dialog. It builds a shared-sale-page item from the sale page held
 * by the activity's share helper and starts a link share with the item's text, a "SalePage"
 * referral URL and an image URL. It then marks the activity as shared.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * 按下分享 listener。
 */
final class SalePageShareDialogListener
        implements DialogInterface.OnClickListener {
    private CalendarReminderListener holder;

    SalePageShareDialogListener (CalendarReminderListener h) {
        // region Constructor Implementation
        this.holder = h;
        // endregion Constructor Implementation
    }

    /**
     * 按下分享
     */
    @Override
    public final void onClick (DialogInterface dialog, int which) {
        // region Properties
        SalePageHolder h = this.holder.activity.shareHelper;
        // Both the share holder and the activity come from the same activity object reached
        // through the holder.
        SalePageActivity p = this.holder.activity;
        // endregion Properties
        // region Share
        HomeItem.SharedSalePageItem shareItem = new HomeItem.SharedSalePageItem(h.salePage);

        ShareHelper2.shareLink(
                p,
                shareItem.formatShareText(),
                null,
                NotifyIntentHandler.buildRefUrl("SalePage", shareItem.wrapper.salePageId),
                "https:" + shareItem.wrapper.firstImageUrl + ".png");
        // endregion Share
        // region Post-Actions
        this.holder.activity.markShared(true);
        // endregion Post-Actions
    }
}
