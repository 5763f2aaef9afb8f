/*
 * Receives the member's current reward points and writes them into the fragment's gift adapter. It
 * then redraws the list so each gift's affordability is checked again against the new balance.
 */
package app.ui;

import com.torlanix.data.model.reward.MemberRewardPointRoot;

final class MemberPointsSubscriber extends BaseSubscriber<MemberRewardPointRoot> {

  private RewardPointGiftFragment fragment;

  MemberPointsSubscriber(RewardPointGiftFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onNext(MemberRewardPointRoot memberRewardPointRoot) {
    // Only a return code equal to API0001 together with a non-null datum updates the balance; any
    // other response leaves the shown points unchanged.
    if (ApiCode.API0001.toString().equals(memberRewardPointRoot.getReturnCode())) {
      if (memberRewardPointRoot.getDatum() != null) {
        fragment.adapter.myPoint = memberRewardPointRoot.getDatum().getMemberRewardPoint();
        fragment.adapter.notifyDataSetChanged();
      }
    }
  }
}
