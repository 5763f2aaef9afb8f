/*
 * Broadcast receiver that passes the Context of each broadcast it receives on to a callback.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ContextReceiver extends BroadcastReceiver
{

    /**
     * <code>ReceiverRegistry</code>
     */
    @SuppressWarnings("unused")
    private ReceiverRegistry registry;

    /**
     * <code>ReceiverRegistry.ContextCallback</code>
     */
    private ReceiverRegistry.ContextCallback callback;

    /**
     * Constructor
     */
    public ContextReceiver(ReceiverRegistry registry, ReceiverRegistry.ContextCallback callback)
    {
        this.registry = registry;
        this.callback = callback;
    }

    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override public final void onReceive(Context context, Intent intent)
    {
        // The intent is never read, so any broadcast this receiver is registered for fires the
        // callback; the callback must be non-null.
        callback.onContextReady(context);
    }
}
