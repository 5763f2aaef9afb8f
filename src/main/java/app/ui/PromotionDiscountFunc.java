/*
 * Maps a promotion discount reply to the member wrapper, storing the discount on it and saving it
 * as JSON in shared preferences only when the reply is non-null with return code API0001.
 */
package app.ui;

import android.content.SharedPreferences;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

import rx.functions.Func1;

final class PromotionDiscountFunc
  implements Func1
{
  private VipMemberBaseFragment presenter;

  PromotionDiscountFunc(VipMemberBaseFragment vipMemberBaseFragment)
  {
      this.presenter = vipMemberBaseFragment;
  }

  @Override
  public final Object call(Object paramObject) {

      PromotionDiscount discount = (PromotionDiscount) paramObject;

      if ((discount != null) && (ApiCode.API0001.toString().equals(discount.getReturnCode()))) {
          this.presenter.memberWrapper.promotionDiscount = discount;

          // 將 discount 存在 SharedPreferences 裡面.
          String json = GsonHolder.gson.toJson(discount);
          // Mode 0 keeps the file private to the app, and apply writes to disk in the background.
          SharedPreferences.Editor editor = ShopApplication.getInstance()
                  .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", 0).edit();
          editor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.crmmemberpromotion", json);
          editor.apply();
      }

      // Any other reply still passes the wrapper on, keeping its earlier promotionDiscount value.
      return presenter.memberWrapper;

  }
}
