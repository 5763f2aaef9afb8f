/*
 * Page for the e-coupon list that works through the wrapped Fragment: it inflates the list layout,
 * binds an adapter over memberList with itself as click listener, and on a tap opens the coupon's
 * detail screen through a redirect activity with slide animations.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

final class ECouponListFragment3 extends ECouponMemberPage
  implements AdapterView.OnItemClickListener
{
  private ECouponAdapter2 adapter;

  public ECouponListFragment3(Fragment fragment)
  {
    super(fragment);
  }

  @Override
  final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup)
  {
    return this.createView(R.layout.fragment_ecoupon_list, paramLayoutInflater, paramViewGroup);
  }

  @Override
  protected final void bindList() {
      this.adapter = new ECouponAdapter2(this.fragment, this.memberList);
      this.listView.setAdapter(this.adapter);
      this.listView.setOnItemClickListener(this);
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
          // The tap position indexes the first group's coupons directly, so memberList must hold
          // at least one group and the rows must line up with that group's list.
          Bundle passBundle = ECouponDetailFragment.createArguments(
                  this.memberList.ECouponList.get(0).ECouponList.get(position).ECouponId,
                  FragmentSource.FROM_ECOUPON);

          TargetActivityNavigator navigator = new TargetActivityNavigator();
          navigator.targetClass = ECouponDetailFragment.class;
          navigator.action = "com.torlanix.CONTENT_REDIRECT";
          navigator.enterAnim = R.anim.slide_right_in;
          navigator.exitAnim = R.anim.slide_right_out;
          navigator.extras = passBundle;
          navigator.launch(this.fragment.getActivity());

  }
}
