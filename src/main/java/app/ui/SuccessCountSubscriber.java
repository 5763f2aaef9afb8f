/*
 * Counts responses whose return code equals the name of ApiCode.API5102 and reports that total to
 * the listener when the stream completes.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

public final class SuccessCountSubscriber extends BaseSubscriber {

    private BasketController controller;
    private PromotionCountListener countCallback;
    /**
     * Never reset, so each stream needs its own subscriber or the counts add up.
     */
    private int successCount = 0;

    public SuccessCountSubscriber(BasketController controller, PromotionCountListener countCallback) {
        this.controller = controller;
        this.countCallback = countCallback;
    }

    @Override
    public void onNext(Object o) {
        ReturnCode returnCode = (ReturnCode) o;
        // The constant's name is on the left, so a null return code string counts as no match
        // rather than throwing.
        if (ApiCode.API5102.name().equals(returnCode.ReturnCode)) {
            successCount ++;
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Reported only on completion; an Rx stream that ends with an error never calls
        // onCompleted, so no count is delivered.
        if (countCallback != null) {
            countCallback.onSuccessCount(successCount);
        }
    }

}
