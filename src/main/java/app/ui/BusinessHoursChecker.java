/*
 * Decides whether a location is open right now from its geo model. The flag for today's weekday
 * must equal 1, and the current moment must lie between the model's start and end times placed on
 * today's date. A closed day or a time that fails to parse gives false.
 */
package app.ui;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class BusinessHoursChecker {

    private O2OLBSGeoModel model;

    public BusinessHoursChecker(O2OLBSGeoModel model) {
        this.model = model;
    }

    public final boolean isOpenNow() {
        boolean isToday = false;
        Calendar calendar = Calendar.getInstance();
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                isToday = model.getMon() == 1;
                break;
            case Calendar.TUESDAY:
                isToday = model.getTue() == 1;
                break;
            case Calendar.WEDNESDAY:
                isToday = model.getWed() == 1;
                break;
            case Calendar.THURSDAY:
                isToday = model.getThu() == 1;
                break;
            case Calendar.FRIDAY:
                isToday = model.getFri() == 1;
                break;
            case Calendar.SATURDAY:
                isToday = model.getSat() == 1;
                break;
            case Calendar.SUNDAY:
                isToday = model.getSun() == 1;
                break;
        }

        if (isToday) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(ShopApplication.getAppResources().getString(R.string.commonly_used_date_format));
            Calendar currentCalendar = Calendar.getInstance();
            // Calendar months are zero-based, so the value is raised by one: month index 2 is
            // written as 3, in a year/month/day string.
            String dateStr = currentCalendar.get(Calendar.YEAR) + "/"
                    + (currentCalendar.get(Calendar.MONTH) + 1) + "/"
                    + currentCalendar.get(Calendar.DAY_OF_MONTH);

            try {
                // The resource format must accept the date built above, a space, and the model's
                // time string; otherwise parse throws and the method falls through to false.
                Date start = dateFormat.parse(dateStr + " " + model.getStartTime());
                Date end = dateFormat.parse(dateStr + " " + model.getEndTime());
                Date currentDate = new Date(System.currentTimeMillis());
                // Both bounds are inclusive, so the exact start and end instants count as open; if
                // the end time is earlier than the start, no moment qualifies.
                if (currentDate.getTime() >= start.getTime() && currentDate.getTime() <= end.getTime()) {
                    return true;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
