/*
 * Callback receiving the number of responses in a finished stream that carried the counted return
 * code.
 */
package app.ui;

public interface PromotionCountListener {

    void onSuccessCount(int successCount);

}
