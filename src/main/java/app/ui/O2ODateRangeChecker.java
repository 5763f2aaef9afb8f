package app.ui;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Utility that checks whether the current system time falls within the
 * O2O LBS geo-model's start–end date range.
 *
 * <p>Both dates are expected in the format {@code yyyy-MM-dd'T'HH:mm:ss}.
 * If the parsing fails (e.g. invalid date format), the method returns
 * {@code false}.
 *
 * @see O2OLBSGeoModel
 */
public final class O2ODateRangeChecker {
    private String startDate;
    private String endDate;

    /**
     * Creates a new date-range checker for the given model.
     *
     * @param model The geo-model whose start/end dates define the range.
     */
    public O2ODateRangeChecker(O2OLBSGeoModel model) {
        this.startDate = model.getStartDate();
        this.endDate = model.getEndDate();
    }

    /**
     * Checks whether the current system time is on or after the start date
     * and on or before the end date.
     *
     * @return {@code true} if the current time is within the range, or
     *         {@code false} if it is out of range or if the date strings
     *         cannot be parsed.
     */
    public final boolean isWithinRange() {
        // Created per call because SimpleDateFormat is not thread-safe. It uses the device's
        // default time zone, so the same strings give different instants in other zones.
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // A null date string throws NullPointerException, which is not caught here, unlike
            // ParseException.
            long start = parser.parse(this.startDate).getTime();
            long end = parser.parse(this.endDate).getTime();
            long now = System.currentTimeMillis();
            // Both ends are inclusive. For example, an end of 2000-01-01T00:00:00 still matches at
            // that exact millisecond.
            return now >= start && now <= end;
        } catch (ParseException e) {
            e.getMessage();
            e.printStackTrace();
            return false;
        }
    }
}
