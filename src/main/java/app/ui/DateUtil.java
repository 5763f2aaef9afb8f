/*
 * Combines a category-tree click handler with static helpers that convert between epoch
 * milliseconds and date strings. The click handler opens the clicked category in the stored
 * SalePageListFragment2 and then dismisses the category popup. The two parse helpers take their
 * patterns from app string resources through ShopApplication, so they need the application to be
 * created first, and they throw ParseException when the text does not match. formatDate uses the
 * default locale and device time zone, while formatDateWithZone can override the zone.
 */
package app.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil implements CategoryTreeAdapter.ItemClickListener {

    private SalePageListFragment2 presenter;
    private CategoryPopupDialog dialog;

    DateUtil(SalePageListFragment2 presenter, CategoryPopupDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(CategoryItem3 categoryItem, int adapterPosition) {
        categoryItem.getCategory().getCategoryId();

        SalePageListFragment2.openCategory(presenter, categoryItem.getCategory().getCategoryId());
        CategoryPopupDialog.dismiss();
    }

    public DateUtil() {

    }

    public static long parseDate(String date) throws ParseException {
        SimpleDateFormat sdf =  new SimpleDateFormat(ShopApplication.getAppResources().getString(R.string.vst_datepicker_dateformat));
        return sdf.parse(date).getTime();
    }

    public static long parseDateTime(String date) throws ParseException {
        SimpleDateFormat sdf =  new SimpleDateFormat(ShopApplication.getAppResources().getString(R.string.vst_datepicker_date_min_format));
        return sdf.parse(date).getTime();
    }

    /**
     * Cuts a timestamp down to the precision of the date-min pattern by formatting it and parsing
     * it back; if that pattern stops at minutes, for example, 10:42:37.500 comes back as
     * 10:42:00.000.
     */
    public static long normalizeTimestamp(long timestamps) throws ParseException {
        Date d = new Date();
        d.setTime(timestamps);
        String date = new SimpleDateFormat(ShopApplication.getAppResources().getString(R.string.vst_datepicker_date_min_format)).format(d);
        return DateUtil.parseDateTime(date);
    }

    public static String formatDate(long timestamps, String format) {
        Date d = new Date();
        d.setTime(timestamps);
        return new SimpleDateFormat(format, Locale.getDefault()).format(d);
    }

    public static String formatDateWithZone(long timestamps, String format, TimeZone tz) {
        Date d = new Date();
        d.setTime(timestamps);
        SimpleDateFormat outputFormat = new SimpleDateFormat(format, Locale.getDefault());
        // A null zone leaves the formatter on the device's default zone.
        if (tz != null) outputFormat.setTimeZone(tz);
        return outputFormat.format(d);
    }
}
