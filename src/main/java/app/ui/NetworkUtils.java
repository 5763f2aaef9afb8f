package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;

/**
 * Continuation adapter that is queued on a pending task. When that task finishes, then() hands the
 * work to the stored executor. It also hosts a network check.
 */
public class NetworkUtils<TTaskResult, TContinuationResult>
		implements LocationCallback2<TTaskResult, Void> {

	NetworkUtils(TrackingUtils<TTaskResult> task, TrackingUtils<TContinuationResult>.AdTrackingType tcs, final LocationCallback2<TTaskResult, TrackingUtils<TContinuationResult>> continuation, Executor executor, ToggleHolder.ToggleCallback callback) {
		this.task = task;
		this.completionSource = tcs;
		this.continuation = continuation;
		this.executor = executor;
		this.callback = callback;
	}

	@Override
	public final Void then(TrackingUtils<TTaskResult> task) throws Exception {
		// The completed task passed in is forwarded along with the completion source, the
		// continuation and the callback; the stored task field is not used here.
		executor.execute(new TaskContinuation(
				callback,
				completionSource,
				continuation,
				task
		));
		// A null return is required because the result type is Void.
		return null;
	}

	public NetworkUtils() {
	}

	private TrackingUtils<TTaskResult> task;
	private TrackingUtils<TContinuationResult>.AdTrackingType completionSource;
	private LocationCallback2<TTaskResult, TrackingUtils<TContinuationResult>> continuation;
	private Executor executor;
	private ToggleHolder.ToggleCallback callback;


	/**
	 * The result is true only when an active network exists and is connected or connecting; with
	 * no active network, getActiveNetworkInfo returns null and the result is false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}



}
