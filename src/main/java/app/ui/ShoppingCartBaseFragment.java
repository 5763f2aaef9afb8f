/*
 * Base fragment for cart screens. It fetches the cart through the API client and hands results to
 * a ShoppingCartRequestSubscriber. Request subscriptions are collected in one
 * CompositeSubscription and dropped when the fragment stops.
 */
package app.ui;

import android.view.Menu;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class ShoppingCartBaseFragment extends BaseFragment
{
    private static int decodeSeed = 0;
    private static int decodeState = 1;
    private static final byte[] encodedData = {46, 92, -52, -112, 4, -4, 0, 4, -2};
    /**
     * Collects each request's subscription so onStop can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    ShoppingCartV4 shoppingCart;

    public final void requestCartData(final ShoppingCartActionSubscriber actionSubscriber) {
        CompositeSubscription subscription = subscriptions;
        byte start = (byte) (encodedData[6] - 1);
        byte base = (byte) encodedData[6];
        // The second argument is a string rebuilt at runtime from encodedData by decode. Its start
        // and base are taken from index 6 of the table, with start one less than base.
        subscription.add(TorlaNixApiClient.fetchShoppingCart(630, decode(start, base, (byte) base).intern()).subscribe(new ShoppingCartRequestSubscriber(this, actionSubscriber)));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calling clear on the composite unsubscribes pending requests but keeps it usable, so
        // requests made after a restart still get added.
        subscriptions.clear();
    }

    @Override
    public final ViewStateListener createMenuModel(final Menu menu) {
        return new MenuWrapper(menu);
    }

    // Rebuilds an obfuscated string from encodedData by successive subtraction
    private static String decode(byte start, byte base, byte length) {
        byte[] data = encodedData;
        int index = start + 4;
        int value = 50 - base * 2;
        int position = -1;
        // The output length is length*2+6 bytes, and the loop stops once the last slot is written.
        int size = length * 2 + 6;
        byte[] result = new byte[size];
        int last = size - 1;
        while (true) {
            position++;
            index++;
            result[position] = (byte) value;
            if (position == last) {
                break;
            }
            boolean writeNext;
            do {
                // Each step subtracts the next table byte from the running value. The inner loop
                // writes another byte straight away only while decodeSeed + 51 is even.
                value -= data[index];
                int next = decodeSeed + 51;
                decodeState = next % 128;
                writeNext = next % 2 == 0;
                if (writeNext) {
                    position++;
                    index++;
                    result[position] = (byte) value;
                    if (position == last) {
                        // This String constructor makes each character from one byte, with the
                        // high byte set to 0.
                        return new String(result, 0);
                    }
                }
            } while (writeNext);
        }
        return new String(result, 0);
    }
}
