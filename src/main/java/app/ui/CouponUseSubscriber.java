/*
 * Handles the result of a coupon-use request by showing a dialog on the owner's activity: the code
 * on success, otherwise the server message.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponUseStatus;

final class CouponUseSubscriber extends BaseSubscriber {
    private SubscribeDialogListener owner;

    CouponUseSubscriber(SubscribeDialogListener owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void onNext(Object data) {
        PhpCouponUseStatus result = (PhpCouponUseStatus)data;
        // Shows the state only on success with a non-empty code; a null result shows nothing.
        if(result != null && StringHelper.isSameAs(result.status, "success")) {
            // A success with an empty code ends silently, with no dialog.
            if(!result.code.isEmpty()) {
                BeaconCouponActivity.showResultDialog(this.owner.activity, result.code);
            }
        } else if(result != null) {
            // Any status other than success shows the server's msg text.
            BeaconCouponActivity.showMessageDialog(this.owner.activity, result.msg);
        }
    }
}
