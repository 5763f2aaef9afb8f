/*
 * Pair of callbacks reporting that a load has started and that it has completed.
 */
package app.ui;

public interface LoadStateListener {

	void onLoadStarted();

	void onLoadCompleted();
}
