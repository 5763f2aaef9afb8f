/*
 * Callback pair that marks the beginning and the end of a load.
 */
package app.ui;

public interface LoadListener {
	void onBegin();
	void onEnd();
}
