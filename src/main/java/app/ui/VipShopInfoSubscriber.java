/*
 * Handles VIP shop info for member zone settings. It hides the present container and, on API0001
 * with a button name, shows that name in the status text.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.memberzone.VipShopInfo;

final class VipShopInfoSubscriber extends BaseSubscriber {

  private MemberZoneSettingFragment holder;

  VipShopInfoSubscriber(MemberZoneSettingFragment holder) {
    this.holder = holder;
  }

  @Override public final void onNext(Object o) {
    VipShopInfo vipShopInfo = (VipShopInfo) o;
    // The container is hidden for every response, before the return code check.
    holder.presentContainer.setVisibility(View.GONE);
    if (vipShopInfo.getReturnCode().equals(ApiCode.API0001.toString()) && vipShopInfo.getDatum() != null &&
        vipShopInfo.getDatum().getLocationBindingButtonName() != null) {
      holder.statusText.setText(vipShopInfo.getDatum().getLocationBindingButtonName());
    }
  }
}
