package app.ui;

import com.torlanix.data.model.memberzone.VipMemberData;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

/**
 * Stores the member's type, name and card barcode from the VIP member info, then refreshes the
 * side bar so the member rows show them. Any return code other than API0001 changes nothing.
 */
final class VipMemberInfoSubscriber extends BaseSubscriber {
    private SideBarFragment fragment;

    VipMemberInfoSubscriber(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        VipMemberDataRoot root = (VipMemberDataRoot) o;
        if (root == null || !ApiCode.API0001.toString().equals(root.getReturnCode())) {
            return;
        }
        VipMemberData datum = root.getDatum();
        if (datum == null) {
            return;
        }
        VipMemberPreferences prefs = fragment.memberSession;
        if (datum.getVipMember() != null) {
            prefs.saveMemberType(root);
        }
        if (datum.getVipMemberInfo() != null) {
            prefs.saveMemberName(root);
        }
        if (datum.getVipShopMemberCard() != null) {
            new MemberPreferences().setCardId(datum.getVipShopMemberCard().getId());
        }
        prefs.saveBarcode(datum.getVipShopMemberCard());
        prefs.saveBarcodeType(datum.getVipShopMemberCard());

        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
