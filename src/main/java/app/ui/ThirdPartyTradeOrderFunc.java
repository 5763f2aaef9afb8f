/*
 * Saves the third-party trade order reply on the member wrapper and in shared preferences. It then
 * chooses which present-status requests to make from two KeyValueLookup flags and the member's VIP
 * level. It returns an Observable that joins the three results into one PresentStatusWrapper.
 */
package app.ui;

import android.content.SharedPreferences;

import com.torlanix.data.model.memberzone.ThirdPartyTradeOrderRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class ThirdPartyTradeOrderFunc implements Func1
{
  private VipMemberBaseFragment presenter;

  ThirdPartyTradeOrderFunc(VipMemberBaseFragment vipMemberBaseFragment)
  {
      this.presenter = vipMemberBaseFragment;
  }

  @Override
  public final Object call(Object tradeOrderRoot)
  {
      ThirdPartyTradeOrderRoot root = (ThirdPartyTradeOrderRoot) tradeOrderRoot;
      this.presenter.memberWrapper.thirdPartyTradeOrder = root;

      String json = GsonHolder.gson.toJson(root);
      SharedPreferences.Editor editor = ShopApplication.getInstance()
              .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", 0).edit();
      editor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.thirdpartytradeorderroot", json);
      editor.apply();

      Observable openCardObservable;
      Observable birthdayObservable;
      Observable openCardObservableForNonVip;

      // With neither flag set, all three sources are single nulls and no request is made.
      if (KeyValueLookup.hasNinthKey() || KeyValueLookup.hasEleventhKey())
      {

          // memberData, its datum and its VIP member must be non-null here.
          String  level = presenter.memberWrapper.memberData.getDatum().getVipMember().getStatusTypeDef();

          // a missing level counts as Normal
          if ((level == null) || (MemberLevel.Normal.label.equalsIgnoreCase(level))){

              openCardObservableForNonVip = TorlaNixApiClient.fetchNonVipOpenCardPresentStatus(630, AppUtil.getVersionName());

              openCardObservable = Observable.just(null);
              birthdayObservable = Observable.just(null);
          } else{

              openCardObservable = TorlaNixApiClient.fetchOpenCardPresentStatus(630, AppUtil.getVersionName());
              birthdayObservable = TorlaNixApiClient.fetchBirthdayPresentStatus(630, AppUtil.getVersionName());
              openCardObservableForNonVip = Observable.just(null);

          }

      }else{

          openCardObservable = Observable.just(null);
          birthdayObservable = Observable.just(null);
          openCardObservableForNonVip = Observable.just(null);
      }

      // .combineLatest 將三个api的属性组合后返回.
      PresentStatusCombiner presentStatusCombiner = new PresentStatusCombiner(this);

      // combineLatest emits only after each source has emitted once; a source that completes empty
      // would end the stream with no wrapper.
      return Observable.combineLatest(
              openCardObservableForNonVip, openCardObservable, birthdayObservable,
              presentStatusCombiner);

  }

}
