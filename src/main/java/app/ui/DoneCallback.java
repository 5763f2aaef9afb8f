package app.ui;

/**
 * Single-shot completion callback with no result value.
 */
public interface DoneCallback {
	/**
	 * Callback method when something is done
	 */
	public abstract void onDone();
}
