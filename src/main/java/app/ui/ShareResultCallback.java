package app.ui;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/**
 * Result of a Facebook share posted through the API; only failures are logged.
 */
final class ShareResultCallback implements FacebookCallback<Sharer.Result> {
    private ShareHelper3 owner;

    ShareResultCallback(ShareHelper3 owner) {
        this.owner = owner;
    }

    /**
     * Success and cancel leave no trace. Only onError writes to the log, under this class's tag.
     */
    @Override
    public final void onSuccess(Sharer.Result result) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException error) {
        Log.w("ShareResultCallback", "Facebook share failed", error);
    }
}
