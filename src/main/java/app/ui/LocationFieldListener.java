/*
 * Routes a dropdown selection to the member card form: a state choice sets the location state and
 * a district choice updates the zip code.
 */
package app.ui;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;

final class LocationFieldListener implements VipKeyInDropDownDialog.OnVipSelectListener {
    private MemberZoneSettingFragment owner;

    LocationFieldListener(MemberZoneSettingFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onSelected(VipMemberItemCommon item) {
        // Selections from any other column are ignored.
        if ("LocationState".equals(item.getColumnName())) {
            owner.memberCardView.adapter.setLocationState(item.getValue());
        } else if ("LocationDistrict".equals(item.getColumnName())) {
            owner.memberCardView.adapter.updateZipCode(item.getValue());
        }
    }
}
