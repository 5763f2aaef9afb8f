/*
 * Sends attribution events to AppsFlyerTracker and chains background continuations onto
 * TrackingUtils tasks. The static tracking methods build a map of event values and send it only
 * while KeyValueLookup.hasFourteenthKey() is true; when it is false they do nothing. The instance
 * side is a LocationCallback2: then() first waits on the optional lock, then passes a faulted or
 * cancelled task on unchanged, and otherwise runs the stored continuation on the background
 * executor.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerEvents implements LocationCallback2 {
    private TrackingUtils task;
    private LocationCallback2 continuation;
    private LockHolder lock;

    public AppsFlyerEvents(TrackingUtils task, LockHolder lock, LocationCallback2 continuation) {
        this.task = task;
        this.lock = lock;
        this.continuation = continuation;
    }

    @Override
    public final Object then(TrackingUtils task) throws Exception {
        // Entering and leaving the empty synchronized block makes this call wait until any other
        // thread holding lock.monitor releases it. When lock is null, no wait happens.
        if (lock != null) {
            synchronized (lock.monitor) {
            }
        }

        // Faults are checked before cancellation, so a task that reports both is passed on as an
        // error.
        if (task.isFaulted()) {
            return TrackingUtils.forError(task.getError());
        }

        if (task.isCancelled()) {
            return TrackingUtils.forCancellation();
        }

        // Only a task that neither faulted nor was cancelled reaches here. The result is the task
        // returned by continueWith, not a value computed here.
        return task.continueWith(continuation, TrackingUtils.BACKGROUND_EXECUTOR, null);
    }
    /**
     * AppsFlyerEvents constructor.
     */
    AppsFlyerEvents() {
    }

    /**
     * Add to Cart event.
     *
     * @param context    Context.
     * @param price      Price.
     * @param type       Apps Flyer standard event
     * @param id         Apps Flyer standard event
     * @param desc       Description.
     * @param currency   Currency.
     * @param quantity   Quantity.
     * @param enterPoint Enter point.
     */
    public static void trackAddToCart(Context context, double price, int type, int id, String desc, String currency, int quantity, String enterPoint) {
        if (KeyValueLookup.hasFourteenthKey()) {
            Map<String, Object> eventValue = new HashMap<>();
            // The price, type, id and quantity primitives are boxed into the map. For example,
            // 99.0 becomes a Double under "af_price".
            eventValue.put("af_price", price);
            eventValue.put("af_content_type", type);
            eventValue.put("af_content_id", id);
            eventValue.put("af_description", desc);
            eventValue.put("af_currency", currency);
            eventValue.put("af_quantity", quantity);
            eventValue.put("custom_addtocart_method", enterPoint);
            AppsFlyerTracker.getInstance().trackEvent(context, "af_add_to_cart", eventValue);
        }
    }

    /**
     * Initiated Checkout event.
     *
     * @param context  Context.
     * @param types    Contents types.
     * @param ids      Contents ids.
     * @param desc     Description.
     * @param quantity Quantity.
     * @param currency Currency.
     * @param price    Price.
     */
    public static void trackInitiateCheckout(Context context, List<Integer> types, List<Integer> ids, List<String> desc, List<Integer> quantity, String currency, List<Double> price) {
        if (KeyValueLookup.hasFourteenthKey()) {
            Map<String, Object> eventValue = new HashMap<>();
            // There is one product map for each element of types. An empty types list sends an
            // empty product array.
            Map<String, Object>[] products = new Map[types.size()];
            // The loop indexes ids, desc, price and quantity by the same i. Each of those lists
            // must be at least as long as types, or get(i) throws IndexOutOfBoundsException.
            for (int i = 0; i < types.size(); i++) {
                Map<String, Object> product = new HashMap<>();
                product.put("af_content_type", types.get(i));
                product.put("af_content_id", ids.get(i));
                product.put("af_description", desc.get(i));
                product.put("af_price", price.get(i));
                product.put("af_quantity", quantity.get(i));
                products[i] = product;
            }
            eventValue.put("af_currency", currency);
            // The currency goes once at the top level, not inside each product map.
            eventValue.put("product", products);
            AppsFlyerTracker.getInstance().trackEvent(context, "af_initiated_checkout", eventValue);
        }
    }

    /**
     * Handle Deep link.
     *
     * @param activity Current Activity.
     */
    public static void handleDeepLink(Activity activity) {
        if (KeyValueLookup.hasFourteenthKey()) {
            AppsFlyerTracker attributionTracker = AppsFlyerTracker.getInstance();
            // getDataString() may return null. String concatenation then logs the word "null"
            // instead of failing.
            AppLog.logDebug("getDeepLinkData with activity " + activity.getIntent().getDataString());
            // The tracker is initialised with the Application, not the Activity.
            attributionTracker.init(activity.getApplication());
        }
    }

}
