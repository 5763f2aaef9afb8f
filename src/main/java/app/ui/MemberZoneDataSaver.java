package app.ui;

import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.memberzone.v2.MemberWrapper;

import rx.functions.Func3;

/**
 * First step of the member zone load: starts a new member wrapper from the layout templates, the
 * CRM tier (null when CRM is off) and the VIP benefits, and saves them for offline use.
 */
final class MemberZoneDataSaver implements Func3 {
    private VipMemberBaseFragment fragment;

    MemberZoneDataSaver(VipMemberBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object layoutTemplates, Object tierData, Object benefits) {
        MemberWrapper wrapper = new MemberWrapper();
        wrapper.memberTierData = (CrmMemberTierData) tierData;
        wrapper.benefitsModel = (VipMemberBenefitsModel) benefits;
        // Set before anything else runs, because MemberResultMapper and VipDataSaver later read
        // fragment.memberWrapper.
        this.fragment.memberWrapper = wrapper;

        // Uses the fragment's store when present; otherwise a new one writes to the same
        // preferences.
        MemberZoneStore store = this.fragment.helper != null ? this.fragment.helper : new MemberZoneStore();
        store.save(MemberZoneStore.KEY_LAYOUT_TEMPLATE, layoutTemplates);
        // A null tier, as when CRM is off, removes the saved tier instead of keeping a stale one.
        store.save(MemberZoneStore.KEY_CRM_MEMBER_TIER, wrapper.memberTierData);
        store.save(MemberZoneStore.KEY_VIP_MEMBER_BENEFITS, wrapper.benefitsModel);
        return wrapper;
    }
}
