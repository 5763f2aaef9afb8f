/*
 * Handles the two buttons of the sale page's cart button bar. The primary button shows a confirm
 * dialog asking whether to add a reminder. The secondary button records the sale page id in shared
 * preferences and adds the sale page to the calendar.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

final class CalendarReminderListener implements CartButtonLayout.ButtonClickListener {
    final SalePageActivity activity;

    CalendarReminderListener(SalePageActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClick() {
        // The dialog's add button is wired to a SalePageShareDialogListener that holds this
        // listener. The cancel button gets its text but no listener here.
        ConfirmDialogFragment.Builder2 builder = new ConfirmDialogFragment.Builder2(activity);
        builder.title = builder.activity.getString(R.string.salepage_reminder_dialog_title);
        builder.message = builder.activity.getString(R.string.salepage_reminder_dialog_message);
        SalePageShareDialogListener positiveListener = new SalePageShareDialogListener(this);
        builder.positiveButtonText = builder.activity.getString(R.string.salepage_reminder_dialog_add_btn);
        builder.positiveListener = positiveListener;
        builder.negativeButtonText = builder.activity.getString(R.string.cancel);
        builder.neutralListener = null;
        builder.show3();
    }

    @Override
    public final void onSecondaryClick() {
        SharedPreferences preferences = this.activity.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        // The set is copied into a new HashSet because the set that getStringSet returns must not
        // be modified. A missing key yields an empty set.
        Set<String> salePagesEvents = new HashSet<>(preferences.getStringSet("calendaredSalePageIds", new HashSet<String>()));
        String salePageIdString = String.valueOf(this.activity.salePage2.salePageId);
        // Only the first tap for a given id stores the id and sends the analytics event. For
        // example, if id 42 is already stored, a repeat tap skips both, but addToCalendar below
        // still runs on every tap.
        if (!salePagesEvents.contains(salePageIdString)) {
            salePagesEvents.add(salePageIdString);
            preferences.edit().putStringSet("calendaredSalePageIds", salePagesEvents).apply();
            AnalyticsTracker.trackUserEvent(this.activity.getString(R.string.salepage_actions), this.activity.getString(R.string.click), this.activity.getString(R.string.salepage_actions_btn_reminders));
        }
        this.activity.addToCalendar(this.activity.salePage2);
    }
}
