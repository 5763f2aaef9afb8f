/*
 * Keeps a ContextReceiver in a public field and defines the callback through which that receiver
 * hands over each broadcast's Context.
 */
package app.ui;

import android.content.Context;

public final class ReceiverRegistry {

    /**
     * <code>ContextReceiver</code>
     */
    public ContextReceiver receiver;

    /**
     * Context callback
     *
     */
    public interface ContextCallback
    {
        /**
         * onContextReady
         *
         * @param context <code>Context</code>
         */
        void onContextReady(Context context);
    }
}
