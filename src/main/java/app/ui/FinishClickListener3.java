/*
 * Closes the whole hosting activity of CouponUseFragment when its view is clicked, not only the
 * fragment.
 */
package app.ui;

import android.view.View;

final class FinishClickListener3 implements View.OnClickListener
{
  private CouponUseFragment fragment;

  FinishClickListener3(CouponUseFragment fragment)
  {
      this.fragment = fragment;
  }

  @Override
  public final void onClick(View paramView) {

      this.fragment.getActivity().finish();
  }
}
