/*
 * Sends the basket JSON to the server for calculation and keeps each request's subscription so the
 * owning view can cancel them; the response goes to a BasketSubscriber, which passes the Basket on
 * to the callback.
 */
package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public final class BasketController {


    /**
     * Cleared by BasketView when it detaches, which drops every pending calculation request.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Each call adds a new subscription; earlier ones stay subscribed, so the callback may run
     * once per call.
     */
    public void submitBasket(BasketResultCallback callback, String json) {
        // builds the second request argument from keyBytes
        byte seed = keyBytes[6];
        byte[] table = keyBytes;
        int length = 6 - seed * 4;
        int index = 0;
        int value = 50 - seed * 4;
        int tableIndex = 4 - seed * 2;
        byte[] chars = new byte[length];
        int lastIndex = length - 1;
        // Writes the running value, stops once the last slot is filled, and otherwise adds the
        // next table byte to the value.
        while (true) {
            chars[index] = (byte) value;
            if (index++ == lastIndex) {
                break;
            }
            value += table[tableIndex];
            tableIndex++;
        }
        // The String(byte[], int hibyte) constructor turns each byte into one char with a zero
        // high byte.
        String decoded = new String(chars, 0).intern();
        subscriptions.add(TorlaNixApiClient.fetchBasketListAfterCalculate(json, decoded)
                .subscribe(new BasketSubscriber(this, callback)));
    }


    private static final byte[] keyBytes = new byte[] { 124, 110, -117, -28, -4, 4, 0, -4, 2 };
}
