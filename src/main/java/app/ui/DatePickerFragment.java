/*
 * Gives DatePickerOwner editText as its target field; the owner builds the dialog from
 * newInstance's arguments and skips writing while editText is null.
 */
package app.ui;

import android.widget.EditText;

/**
 * Member settings date picker; the picked date goes into editText.
 */
public class DatePickerFragment extends DatePickerOwner {
    EditText editText;

    public static DatePickerFragment newInstance(int year, int month, int day, boolean isBirthday) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(createArguments(year, month, day, isBirthday));
        return fragment;
    }

    @Override
    final EditText getTargetField() {
        return editText;
    }
}
