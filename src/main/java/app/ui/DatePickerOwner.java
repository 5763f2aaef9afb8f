package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog of the member settings form. It opens on the date given to newInstance (month
 * 1-based, as the form writes it; year 0 means today) and writes the picked date back into the
 * target field as yyyy-MM-dd. A birthday cannot lie in the future.
 */
public abstract class DatePickerOwner extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    static final String ARG_YEAR = "com.torlanix.datepicker.year";
    static final String ARG_MONTH = "com.torlanix.datepicker.month";
    static final String ARG_DAY = "com.torlanix.datepicker.day";
    static final String ARG_IS_BIRTHDAY = "com.torlanix.datepicker.isBirthday";

    static Bundle createArguments(int year, int month, int day, boolean isBirthday) {
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_DAY, day);
        args.putBoolean(ARG_IS_BIRTHDAY, isBirthday);
        return args;
    }

    /** The field that receives the picked date. */
    abstract EditText getTargetField();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No arguments behaves like all zeros, so the dialog opens on today.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int year = args.getInt(ARG_YEAR);
        int month = args.getInt(ARG_MONTH);
        int day = args.getInt(ARG_DAY);
        Calendar today = Calendar.getInstance();
        // Any part 0 or less replaces all three with today, so a half-set date never reaches the
        // picker.
        if (year <= 0 || month <= 0 || day <= 0) {
            year = today.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based; the +1 puts it on the form's 1-based scale before the
            // shared -1 below. March: 2, then 3, then 2 for the dialog.
            month = today.get(Calendar.MONTH) + 1;
            day = today.get(Calendar.DAY_OF_MONTH);
        }
        // DatePickerDialog counts months from 0.
        TitledDatePickerDialog dialog = new TitledDatePickerDialog(this, getActivity(), this, year, month - 1, day);
        if (args.getBoolean(ARG_IS_BIRTHDAY)) {
            // The limit is the moment the dialog is built, so today itself can still be picked.
            dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        EditText field = getTargetField();
        if (field != null) {
            // Locale.US keeps ASCII digits whatever the device locale. monthOfYear is 0-based, so
            // (year, 0, 5) gives yyyy-01-05.
            field.setText(String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            // Clears any error shown on the field, since it now holds a date.
            field.setError(null);
        }
    }
}
