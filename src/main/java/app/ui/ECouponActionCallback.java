/*
 * Callback for reporting a coupon action's result as plain text, as a result code with an event
 * name, or as a text pair.
 */
package app.ui;

public interface ECouponActionCallback {

    void onText(String text);

    void onResultCode(int resultCode, String eventName);

    void onPair(String buttonText, String labelText);
}
