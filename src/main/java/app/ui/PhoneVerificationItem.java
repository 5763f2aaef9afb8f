/*
 * LabeledItem2 entry with a fixed label. getLevel and getCount return drawable resource ids. The
 * two-argument constructor stores a FragmentActivity in the public context field.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

public class PhoneVerificationItem implements LabeledItem2 {

    @Override
    public String getLabel() {
        return "\u64a5\u865f\u9a57\u8b49";
    }

    @Override
    public int getLevel() {
        return R.drawable.ic_phone;
    }

    @Override
    public int getCount() {
        return R.drawable.ic_arrow_right;
    }

    public Context context;


    public PhoneVerificationItem() {}

    public PhoneVerificationItem(FragmentActivity context) {
        this.context = context;
    }
}
