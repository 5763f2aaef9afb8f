package app.ui;

import android.widget.EditText;

/**
 * Date picker of the VIP member settings form; the picked date goes into targetEditText.
 */
public class DatePickerDialogFragment extends DatePickerOwner {
    /**
     * Set by the caller after newInstance; while it is null, a picked date is dropped.
     */
    EditText targetEditText;

    public static DatePickerDialogFragment newInstance(int year, int month, int day, boolean isBirthday) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        // month is 1-based; 0 or less in any part opens the picker on today.
        fragment.setArguments(createArguments(year, month, day, isBirthday));
        return fragment;
    }

    @Override
    final EditText getTargetField() {
        return targetEditText;
    }
}
