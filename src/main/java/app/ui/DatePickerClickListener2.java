/*
 * Click handler for a date text field that posts a MemberzoneSettingDatePickerEvent on the default
 * EventBus. The event carries the field, three numbers parsed from its text and the
 * allowFutureDates flag given at construction.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.view.View;

import com.torlanix.event.MemberzoneSettingDatePickerEvent;

final class DatePickerClickListener2 implements View.OnClickListener
{
    private boolean allowFutureDates;
    private VipKeyInForm owner;

    DatePickerClickListener2(VipKeyInForm owner, boolean allowFutureDates)
    {
        this.owner = owner;
        this.allowFutureDates = allowFutureDates;
    }

    @Override
    public final void onClick(View v)
    {
        // The listener must be attached to a MaskedEditText; any other view fails this cast.
        MaskedEditText me = (MaskedEditText)v;
        if ((me.getText() == null) || (me.getText().toString().isEmpty()))
        {
            EventBus.getDefault().post(new MemberzoneSettingDatePickerEvent(me, 0, 0, 0, this.allowFutureDates));
        }
        else
        {
            // The text is split on hyphens and used only when it yields exactly three parts, e.g.
            // "12-3-4" posts 12, 3, 4. "12-3" posts zeros, and so does "12-3-", because split
            // drops the trailing empty part.
            String[] token = me.getText().toString().split("-");
            if (token.length == 3)
            {
                EventBus.getDefault().post(new MemberzoneSettingDatePickerEvent(me, Integer.valueOf(token[0]).intValue(), Integer.valueOf(token[1]).intValue(), Integer.valueOf(token[2]).intValue(), this.allowFutureDates));
            }
            else
            {
                EventBus.getDefault().post(new MemberzoneSettingDatePickerEvent(me, 0, 0, 0, this.allowFutureDates));
            }
        }
    }
}
