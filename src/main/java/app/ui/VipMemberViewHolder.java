/*
 * Binds one row of the member-zone settings list, where the tier id picks a fixed title and
 * whether the subtitle shows a badge, a status note or nothing. Exactly three tiers consult data:
 * tier 1 decides the NEW badge from the member status type, tier 5 marks the profile unfinished
 * when the member level is below a threshold chosen by two key checks, and tier 6 flags the tier
 * as important when it ends within 60 days.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

import java.util.Calendar;

public class VipMemberViewHolder extends BaseViewHolder2 {

    private TextView titleText;
    private TextView subtitleText;

    public VipMemberViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.item_title);
        subtitleText = (TextView) itemView.findViewById(R.id.item_subtitle);
    }

    @Override
    public final void bind(Object item, int position) {
        // The cast requires every bound item to be a VipMemberTierInfo; a tier id that matches no
        // branch leaves both views exactly as the previous bind set them.
        VipMemberTierInfo object = (VipMemberTierInfo) item;
        if (object.tierId == VipMemberTierInfo.TierLevel.TIER_1) {
            VipMemberDataRoot data = object.memberData;
            boolean isVip = false;
            if (data != null) {
                String vipType = data.getDatum().getVipMember().getStatusTypeDef();
                // A null status type and one equal to the Normal label, ignoring case, both take
                // the badge branch; null memberData skips the check and shows no badge.
                if (vipType == null || MemberLevel.Normal.label.equalsIgnoreCase(vipType)) {
                    isVip = true;
                }
            }
            // Both branches set text and drawable explicitly so nothing from an earlier bind
            // carries over in those two properties.
            if (isVip) {
                titleText.setText("會員開卡好禮");
                subtitleText.setText("NEW");
                subtitleText.setTextColor(Color.parseColor("#ff5533"));
                subtitleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new, 0, 0, 0);
            } else {
                titleText.setText("會員開卡好禮");
                subtitleText.setText("");
                subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else if (object.tierId == VipMemberTierInfo.TierLevel.TIER_2) {
            titleText.setText("會員開卡好禮");
            subtitleText.setText("NEW");
            subtitleText.setTextColor(Color.parseColor("#ff5533"));
            subtitleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new, 0, 0, 0);
        } else if (object.tierId == VipMemberTierInfo.TierLevel.TIER_3) {
            titleText.setText("會員生日禮");
            subtitleText.setText("NEW");
            subtitleText.setTextColor(Color.parseColor("#ff5533"));
            subtitleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new, 0, 0, 0);
        } else if (object.tierId == VipMemberTierInfo.TierLevel.TIER_4) {
            titleText.setText("門市積點活動");
            subtitleText.setText("");
            subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (object.tierId == VipMemberTierInfo.TierLevel.TIER_5) {
            VipMemberDataRoot data = object.memberData;
            boolean completed = false;
            if (data != null) {
                String vipType = data.getDatum().getVipMember().getStatusTypeDef();
                if (vipType != null) {
                    // The threshold defaults to the Normal code; the ninth-key check wins and
                    // raises it to LocationVip, otherwise the eleventh-key check sets Vip.
                    int fullLevel = MemberLevel.Normal.code;
                    if (KeyValueLookup.hasNinthKey()) {
                        fullLevel = MemberLevel.LocationVip.code;
                    } else if (KeyValueLookup.hasEleventhKey()) {
                        fullLevel = MemberLevel.Vip.code;
                    }
                    // Complete when the member's code is at least the threshold; for example, with
                    // neither key present, a status at the Normal code already counts. A null
                    // status type or null memberData leaves the row marked unfinished.
                    if (MemberLevel.codeOf(vipType) >= fullLevel) {
                        completed = true;
                    }
                }
            }
            if (completed) {
                titleText.setText("會員基本資料");
                subtitleText.setText("");
                subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                titleText.setText("會員基本資料");
                subtitleText.setText("未完成");
                subtitleText.setTextColor(Color.parseColor("#999999"));
                subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else if (object.tierId == VipMemberTierInfo.TierLevel.TIER_6) {

            titleText.setText("會員等級說明");
            CrmMemberTier tier = object.tier;
            boolean showImportant = false;
            if (tier != null) {
                // Compares the tier's end time in milliseconds with now plus 60 days on the local
                // calendar; an end 30 days away, or one already past, is below that bound and
                // shows the marker. A null tier shows nothing.
                long endTime = tier.EndDateTime.getTimeLong();
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, 60);
                if (endTime < calendar.getTimeInMillis()) {
                    showImportant = true;
                }
            }
            if (showImportant) {
                subtitleText.setText("重要");
                subtitleText.setTextColor(Color.parseColor("#ff5533"));
                subtitleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_btn_eye_pressed, 0, 0, 0);
            } else {
                subtitleText.setText("");
                subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

        } else if (object.tierId == VipMemberTierInfo.TierLevel.TIER_7) {
            titleText.setText("問答紀錄／常見問題");
            subtitleText.setText("");
            subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (object.tierId == VipMemberTierInfo.TierLevel.TIER_8) {
            // Tiers 8 and 9 take their titles from string resources; the other rows use literal
            // text.
            titleText.setText(R.string.memberzone_infomation_delete_membership);
            subtitleText.setText("");
            subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (object.tierId == VipMemberTierInfo.TierLevel.TIER_9) {
            titleText.setText(R.string.memberzone_infomation_timeout_logout);
            subtitleText.setText("");
            subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (object.tierId == VipMemberTierInfo.TierLevel.TIER_10) {
            titleText.setText("修改密碼");
            subtitleText.setText("");
            subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
