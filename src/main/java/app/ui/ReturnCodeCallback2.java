/*
 * Quantity-update callback that asks the fragment's host to submit the cart only when the returned
 * code matches API0001.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class ReturnCodeCallback2 implements ReturnCodeCallback {

    private ShoppingCartFragment fragment;
    
    ReturnCodeCallback2(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ReturnCode returnCode) {
        // A ReturnCode string that is null or names any other code compares false, and nothing
        // happens.
        if (ApiCode.API0001.name().equals(returnCode.ReturnCode)) {
            fragment.callback.submitCart(new ShoppingCartCallback(fragment));
        }
    }

}
