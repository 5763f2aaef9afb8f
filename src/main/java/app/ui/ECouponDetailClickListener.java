/*
 * Handles taps in the e-coupon list opened from the shopping cart. A row tap records the coupon's
 * Id as the selected e-coupon slave id in both the cart manager and the CartJsonEditor singleton,
 * and sets delivery type THIRD. It then moves the highlight stroke from the previously selected
 * row to this one and finishes the activity. A tap on the more control opens ECouponDetailFragment
 * with slide animations and a back-stack entry.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

final class ECouponDetailClickListener
	implements ECouponViewHolder2.ECouponItemListener
{

	ECouponDetailClickListener(ECouponListSubscriber eCouponListSubscriber)
	{
		subscriber = eCouponListSubscriber;
	}

	@Override
	public final void onItemClick(View view, ECouponCouponDetail eCouponCouponDetail)
	{
		subscriber.outer.cartManager.setSelectedECouponSlaveId(eCouponCouponDetail.Id);
		CartJsonEditor.getInstance().setECouponSlaveId(eCouponCouponDetail.Id);
		CartJsonEditor.getInstance().deliveryType = CartJsonEditor.DeliveryTypes.THIRD;
        ECouponListAdapter adapter = subscriber.outer.adapter;
        // The earlier highlight is cleared first, so only one row carries the stroke at a time.
        if (adapter.selection.selectedView != null)
        {
            adapter.selection.selectedView.setBackgroundResource(0);
        }
        View root = view.findViewById(R.id.ecoupon_root);
        ShopApplication.getAppResources();
        TintHelper.setStrokeBackground(root, -1487478, 6);
        adapter.selection.selectedView = view.findViewById(R.id.ecoupon_root);
        subscriber.outer.getActivity().finish();
	}

	@Override
	public final void onMoreClick(View view)
	{
		ECouponDetailFragment detail = ECouponDetailFragment.newInstance(((ECouponCouponDetail)view.getTag()).ECouponId, FragmentSource.FROM_SHOPPING_CART, false);
		FragmentNavigator navigator = FragmentNavigator.create();
		navigator.addToBackStack = true;
		navigator.fragment = detail;
		navigator.enterAnim = R.anim.fncore_slide_in_left;
		navigator.exitAnim = R.anim.fncore_slide_out_left;
		navigator.popEnterAnim = R.anim.fncore_slide_in_right;
		navigator.popExitAnim = R.anim.fncore_slide_out_right;
		navigator.containerId = R.id.sliding_menu_fragment_container_scrollable;
		navigator.launch(subscriber.outer.getActivity());
	}

	private ECouponListSubscriber subscriber;
}
