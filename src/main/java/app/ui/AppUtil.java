/*
 * Static helpers that work through the process-wide ShopApplication instance: they turn numeric
 * strings into formatted dates, times and date ranges, read the default display's width, show a
 * one-button message dialog and read this package's version name and code. The static methods
 * share no state with each other; the instance field mode is only set by the two constructors.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.text.format.DateUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AppUtil {

    /**
     * Holds 3 after AppUtil(int), whatever argument is passed, and 4 after AppUtil().
     */
    public int mode ;

    public AppUtil(int mode) {
        this.mode=3;
    }

    public AppUtil() {
        mode = 4;
    }

    /**
     * Both strings are parsed as longs and handed unchanged to DateUtils.formatDateRange as start
     * and end, with the application context and a fixed flag value. The result is null unless both
     * values parse and are positive, e.g. ("abc", "5") leaves from at 0 and yields null.
     */
    public static String formatDateRange(String beginTimeOfSecond, String endTimeOfSecond, int mode) {
        long from = 0;
        long to = 0;
        // A malformed number only ends this block early, leaving 0 in place so the positivity
        // check below rejects it.
        try {
            from = Long.parseLong(beginTimeOfSecond) * 1L;
            to = Long.parseLong(endTimeOfSecond) * 1L;
        } catch (NumberFormatException e) {
            // do nothing
        }
        if (from > 0 && to > 0) {
            return DateUtils.formatDateRange(ShopApplication.getInstance(), from, to, 131153);
        }
        return null;
    }

    /**
     * The string is read as epoch milliseconds and formatted with the time_format_pattern resource
     * in the zone "GMT" + timeZone, so "+8" selects GMT+8, and an id TimeZone cannot parse falls
     * back to GMT. Unlike formatDateRange, a non-numeric time throws NumberFormatException to the
     * caller.
     */
    public static String formatTime(String time, String timeZone) {
        long millis = Long.parseLong(time) * 1L;
        String pattern = ShopApplication.getAppResources().getString(R.string.time_format_pattern);
        // A new formatter per call keeps one caller's zone from carrying over to another, since
        // setTimeZone changes the formatter itself.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT" + timeZone));
        return dateFormat.format(new Date(millis));
    }

    /**
     * Same steps as formatTime, but with the datetime_format_pattern resource.
     */
    public static String formatDateTime(String datetime, String timeZone) {
        long millis = Long.parseLong(datetime) * 1L;
        String pattern = ShopApplication.getAppResources().getString(R.string.datetime_format_pattern);
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT" + timeZone));
        return dateFormat.format(new Date(millis));
    }

    /**
     * Same steps again with the date_format_pattern resource; the three formatters differ only in
     * which pattern string they load.
     */
    public static String formatDate(String date, String timeZone) {
        long millis = Long.parseLong(date) * 1L;
        String pattern = ShopApplication.getAppResources().getString(R.string.date_format_pattern);
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT" + timeZone));
        return dateFormat.format(new Date(millis));
    }

    /**
     * Returns the default display's width in pixels; the lint suppression covers Display.getSize,
     * which the version check calls only from HONEYCOMB_MR2 on, older releases using getWidth.
     */
    @SuppressLint("NewApi")
    public static int getScreenWidth() {
        Display display = ((WindowManager) ShopApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point point = new Point();
            display.getSize(point);
            width = point.x;
        } else {
            width = display.getWidth();
        }
        return width;
    }

    @SuppressLint("NewApi")
    public static void showMessageDialog(Context context, String title, String message, boolean cancellable, DialogInterface.OnClickListener okListener) {
        // The layout is inflated without a parent because the builder's setView attaches it to the
        // dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_message_buttton_cancel, null);
        final TextView messageView = (TextView) view.findViewById(R.id.msg);

        // Selectable text needs HONEYCOMB_MR2, so older releases show the message as plain text.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            messageView.setTextIsSelectable(true);
        }
        messageView.setText(message);

        // The cancellable and okListener arguments are applied to the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(cancellable)
                .setTitle(title)
                .setView(view);

        // ChainedClickListener calls okListener when one is given; with null, tapping OK just
        // dismisses the dialog.
        builder.setPositiveButton(context.getText(R.string.ok), new ChainedClickListener(okListener));

        builder.show();
    }

    /**
     * Looks up this app's own package; if the lookup fails the stack trace is printed and an empty
     * string is returned.
     */
    public static String getVersionName() {
        PackageInfo packageInfo;
        try {
            packageInfo = ShopApplication.getInstance().getPackageManager().getPackageInfo(ShopApplication.getInstance().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same lookup as getVersionName, returning 0 when the package cannot be found.
     */
    public static int getVersionCode(){

        PackageInfo packageInfo = null;
        try {
            packageInfo = ShopApplication.getInstance().getPackageManager().getPackageInfo(ShopApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
        return packageInfo.versionCode;

    }
}
