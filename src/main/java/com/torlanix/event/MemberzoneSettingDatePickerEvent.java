/*
 * Immutable event carrying a picked date as separate year, month and day values, a birthday flag,
 * and the EditText the event was raised for; every value is set once in the constructor.
 */
package com.torlanix.event;

import android.widget.EditText;

public class MemberzoneSettingDatePickerEvent {
    private EditText view;
    private int year, month, day;
    private boolean isBirthday;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean getIsBirthday() {
        return isBirthday;
    }

    /**
     * The view is stored exactly as passed, and no argument is checked, so null is accepted.
     */
    public MemberzoneSettingDatePickerEvent(EditText view, int year, int month, int day, boolean isBirthday) {
        this.view = view;
        this.year = year;
        this.month = month;
        this.day = day;
        this.isBirthday = isBirthday;
    }

    public EditText getEditText() {
        return view;
    }
}
