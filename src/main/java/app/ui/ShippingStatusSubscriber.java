/*
 * Stores the shipping status reply on the member wrapper, saves it as JSON in the shared member
 * preferences, and then reports the wrapper to the presenter as loaded.
 */
package app.ui;

import android.content.SharedPreferences;

import com.torlanix.data.model.memberzone.ShippingStatus;

final class ShippingStatusSubscriber extends BaseSubscriber {
  private VipMemberBaseFragment presenter;

  ShippingStatusSubscriber(VipMemberBaseFragment vipMemberBaseFragment)
  {
      this.presenter = vipMemberBaseFragment;
  }

  @Override
  public final void onNext(Object paramObject)
  {
      ShippingStatus shippingStatus = (ShippingStatus) paramObject;
      this.presenter.memberWrapper.shippingStatus = shippingStatus;
      // A null reply is not checked here; Gson writes it as the JSON text null.
      String json = GsonHolder.gson.toJson(shippingStatus);
      SharedPreferences.Editor editor = ShopApplication.getInstance()
              .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", 0).edit();
      editor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.shippingstatus", json);
      editor.apply();
      this.presenter.onMemberLoaded(this.presenter.memberWrapper);
  }
}
