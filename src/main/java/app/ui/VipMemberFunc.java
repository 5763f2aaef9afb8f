/*
 * Uses the stored VIP member reply to choose whether to fetch the third-party trades order
 * configuration or pass on a single null; the incoming value itself is ignored.
 */
package app.ui;

import android.widget.Toast;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class VipMemberFunc
  implements Func1
{
  private VipMemberBaseFragment presenter;

  VipMemberFunc(VipMemberBaseFragment vipMemberBaseFragment)
  {
      this.presenter = vipMemberBaseFragment;
  }

  @Override
  public final Object call(Object paramObject) {

      VipMemberDataRoot MemberWrapper = this.presenter.memberWrapper.memberData;
      Observable vipMemberFuncObservble;

      // API0001 fetches only for a location VIP; a non-VIP with API0001 falls to the last branch
      // and gets null.
      if (ApiCode.API0001.toString().equals(MemberWrapper.getReturnCode())
              && VipMemberBaseFragment.isLocationVip(presenter, MemberWrapper.getDatum())) {
          vipMemberFuncObservble = TorlaNixApiClient.fetchThirdPartyTradesOrderConfiguration(630);
      } else if (ApiCode.API0003.toString().equals(MemberWrapper.getReturnCode())) {
          // API0003 first shows the server message as a long toast, then follows the same VIP
          // check.
          Toast.makeText(presenter.getActivity(), MemberWrapper.getMessage(), Toast.LENGTH_LONG).show();

          vipMemberFuncObservble = VipMemberBaseFragment.isLocationVip(presenter, MemberWrapper.getDatum())
                  ? TorlaNixApiClient.fetchThirdPartyTradesOrderConfiguration(630)
                  : Observable.just(null);
      } else {
          vipMemberFuncObservble = Observable.just(null);
      }


      return vipMemberFuncObservble;
  }
}
