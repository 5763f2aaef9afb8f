package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;

import com.torlanix.product.SalePageWrapper;

/**
 * Opens the device calendar with a reminder event for the start of a sale.
 */
public final class CalendarHelper {

    /**
     * 60 × 60 × 1000 = 3,600,000 ms, the fixed length of every reminder event.
     */
    private static final long ONE_HOUR = 60L * 60L * 1000L;

    private CalendarHelper() {
    }

    /**
     * action is "android.intent.action.EDIT" or "android.intent.action.INSERT"; startTime is the
     * sale start in milliseconds as a decimal string. The event lasts one hour, has the sale page
     * title as its title, and the shop name and the sale page link as its description. Throws
     * ActivityNotFoundException when no calendar app handles the action, so the caller can try
     * the other one, and NumberFormatException for a bad start time.
     */
    public static void addEvent(Activity activity, String action, SalePageWrapper wrapper, String startTime) {
        // Parsed before any intent is built, so a bad or null start time throws
        // NumberFormatException and no calendar app is launched.
        long begin = Long.parseLong(startTime);
        Intent intent = new Intent(action);
        // INSERT targets the events table by URI; EDIT is matched by the event MIME type instead.
        if (Intent.ACTION_INSERT.equals(action)) {
            intent.setData(CalendarContract.Events.CONTENT_URI);
        } else {
            intent.setType("vnd.android.cursor.item/event");
        }
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin);
        // The end is the start plus one hour; for example, a start of 5,000 ms gives an end of
        // 3,605,000 ms.
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, begin + ONE_HOUR);
        intent.putExtra(CalendarContract.Events.TITLE, wrapper.title);
        String link = ShareHelper2.buildRefUrl("SalePage", wrapper.salePageId);
        // With no shop name the description is just the link; otherwise the name sits on its own
        // line above it.
        String description = wrapper.shopName == null ? link : wrapper.shopName + "\n" + link;
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        activity.startActivity(intent);
    }
}
