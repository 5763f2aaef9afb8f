/*
 * Routes a selection from the VIP dropdown by its column name. A LocationState value sets the form
 * adapter's state, a LocationDistrict value updates its zip code, and any other column, including
 * a null one, is ignored.
 */
package app.ui;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;

final class LocationFilterListener implements VipKeyInDropDownDialog.OnVipSelectListener {

    private MemberZoneSettingFragment2 owner;

    LocationFilterListener(MemberZoneSettingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSelected(VipMemberItemCommon itemCommon) {
        String columnName = itemCommon.getColumnName();
        if ("LocationState".equals(columnName)) {
            owner.formView.adapter.setLocationState(itemCommon.getValue());
        } else if ("LocationDistrict".equals(columnName)) {
            owner.formView.adapter.updateZipCode(itemCommon.getValue());
        }
    }
}
