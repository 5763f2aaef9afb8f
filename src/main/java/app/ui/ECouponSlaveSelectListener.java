/*
 * Row action handler for the slave coupon picker. When an earlier row was selected, it moves the
 * checked flag from that row to the tapped one. It then records the tapped position, stores the
 * coupon's Id in the activity's selector and in the cart editor, sets the cart delivery type to
 * THIRD, and closes the activity.
 */
package app.ui;

final class ECouponSlaveSelectListener implements OnItemActionListener {
    private ECouponSlaveSelectActivity activity;

    ECouponSlaveSelectListener(ECouponSlaveSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemAction(Object item, int section) {
        ECouponDetailItem ecoupon;
        ecoupon = (ECouponDetailItem) item;
        // A value of -1 means no row was selected before. In that case no checked flag changes,
        // but the tapped row still becomes the selected position.
        if (activity.selectedPosition != -1) {
            ECouponDetailItem before = (ECouponDetailItem) activity.adapter.getItem(activity.selectedPosition);
            before.isChecked = false;

            // section is used as the adapter position of the tapped row.
            ECouponDetailItem cur = (ECouponDetailItem) activity.adapter.getItem(section);
            cur.isChecked = true;
        }
        activity.selectedPosition = section;


        int slaveId = ecoupon.detail.Id;
        activity.slaveSelector.setSelectedECouponSlaveId(slaveId);
        CartJsonEditor.getInstance().setECouponSlaveId(slaveId);
        CartJsonEditor.getInstance().deliveryType = CartJsonEditor.DeliveryTypes.THIRD;
        activity.finish();
    }
}
