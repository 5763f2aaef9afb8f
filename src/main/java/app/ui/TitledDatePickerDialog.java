/*
 * DatePickerDialog that always shows one fixed title: setTitle ignores its argument, and
 * onDateChanged sets the title again after the superclass handles the date change. The parent
 * argument is the date-set listener passed to the superclass constructor.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.content.ContextWrapper;
import android.widget.DatePicker;

final class TitledDatePickerDialog extends DatePickerDialog
{
    private DatePickerOwner owner;

    TitledDatePickerDialog(DatePickerOwner owner, ContextWrapper context, DatePickerOwner parent, int year, int monthOfYear, int dayOfMonth)
    {
        super(context, parent, year, monthOfYear, dayOfMonth);
        this.owner = owner;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        this.owner.getResources();
        setTitle("日期設定");
    }

    @Override
    public final void setTitle(CharSequence title)
    {
        this.owner.getResources();
        super.setTitle("日期設定");
    }
}
