/*
 * Pairs a start and end time in milliseconds with a whole-day count. It also has a static helper
 * that builds and shows a two-button confirm dialog with default button texts.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DayRange {
    public Long startMillis;
    public Long endMillis;

    public static void showConfirmDialog(Context context, String title, String message, String positiveMessage, String negativeMessage, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // A null or empty positive text falls back to R.string.confirm, so the dialog always has a
        // positive button.
        if ((positiveMessage != null) && (!positiveMessage.isEmpty())) {
            builder.setPositiveButton(positiveMessage, positiveListener);
        } else {
            builder.setPositiveButton(R.string.confirm, positiveListener);
        }

        // The negative button is added only when a listener is given. Without one, negativeMessage
        // is ignored.
        if (negativeListener != null) {
            if ((negativeMessage != null) && (!negativeMessage.isEmpty())) {
                builder.setNegativeButton(negativeMessage, negativeListener);
            } else {
                builder.setNegativeButton(R.string.cancel, negativeListener);
            }
        }

        builder.show();
    }

    public DayRange() {
    }

    public DayRange(Long startMillis, Long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public Long getDays() {
        final long millisecondsInOneDay = 1000 * 60 * 60 * 24;
        // Unboxing throws NullPointerException if either bound is null, for example after the
        // no-argument constructor.
        final long differenceInMilliseconds = (this.endMillis - this.startMillis);
        // Integer division truncates toward zero. A 36-hour span gives 1, 23 hours gives 0, and a
        // reversed 36-hour span gives -1.
        return differenceInMilliseconds / millisecondsInOneDay;
    }

    public boolean spansAtLeastOneDay() {
        return this.getDays() >= 1;
    }
}
