/*
 * Builds and shows an alert dialog that lists a VIP field's dropdown choices as radio buttons, one
 * per entity in display order, separated by dividers, with a cancel button. Option clicks go to
 * RadioOptionClickListener with this dialog, the event and the selection listener, and the created
 * dialog stays in a field after show returns.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torlanix.data.model.memberzone.VipKeyInDropDownEntity;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;

public final class VipKeyInDropDownDialog {
    AlertDialog dialog;

    public final void show(FragmentActivity activity, final MemberzoneSettingShowDialogEvent event, final OnVipSelectListener
            vipSelectListener, DialogInterface.OnClickListener
                                   dialogInterfaceOnClickListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The title inserts the field's custom name into a fixed format string.
        String dialogTitle = String.format("請選擇%1$s", event.getInfo().getCustomName());
        builder.setTitle(dialogTitle);
        View contentView;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent, so root layout params from the XML are ignored.
        contentView = inflater.inflate(R.layout.dialog_vip_key_in_candrop, null);
        RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.list_radio_group);
        for (VipKeyInDropDownEntity vipKeyInDropDownEntity : event.getInfo().getDisplay
                ().getDropDownEntities()) {
            RadioButton radioButton = new RadioButton(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            radioButton.setText(vipKeyInDropDownEntity.getDesc());
            radioButton.setOnClickListener(new RadioOptionClickListener(this,
                    event, vipSelectListener));
            //control margin
            lp.topMargin = 80;
            // Margins are raw pixels, not scaled for screen density.
            lp.bottomMargin = 40;
            radioGroup.addView(radioButton, lp);
            // A divider follows every option except the last; indexOf matches by equals, so if the
            // last entity equals an earlier one, a divider is added after it too.
            if (event.getInfo().getDisplay().getDropDownEntities().indexOf
                    (vipKeyInDropDownEntity) != event.getInfo().getDisplay().getDropDownEntities().size() -
                    1)
                addDivider(radioGroup, activity);
        }
        builder.setView(contentView);
        // An empty entity list leaves only the title and this cancel button.
        builder.setNegativeButton(R.string.cancel, dialogInterfaceOnClickListener);
        dialog = builder.create();
        dialog.show();
    }

    private static void addDivider(RadioGroup rg, Context activity) {
        ImageView divider = new ImageView(activity);
        // Full width and 40 pixels high.
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, 40));
        divider.setBackgroundResource(R.drawable.divider_gold02);
        rg.addView(divider);
    }

    /**
     * Receives the selected VipMemberItemCommon.
     */
    interface OnVipSelectListener {
        void onSelected(VipMemberItemCommon vipMemberItemCommon);
    }
}
