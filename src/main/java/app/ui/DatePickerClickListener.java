/*
 * Dialog click handler that opens the settings fragment's date picker, seeded with the year,
 * month, day, birthday flag and edit text carried by the event captured at construction. The which
 * argument is ignored, so any button this listener is set on behaves the same.
 */
package app.ui;

import android.content.DialogInterface;

import com.torlanix.event.MemberzoneSettingDatePickerEvent;

final class DatePickerClickListener implements DialogInterface.OnClickListener {

    private MemberZoneSettingFragment owner;
    private MemberzoneSettingDatePickerEvent event;

    DatePickerClickListener(MemberZoneSettingFragment owner, MemberzoneSettingDatePickerEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.showDatePicker(
                event.getYear(),
                event.getMonth(),
                event.getDay(),
                event.getIsBirthday(),
                event.getEditText());
    }
}
