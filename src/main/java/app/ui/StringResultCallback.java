/*
 * Callback that delivers a single string result.
 */
package app.ui;

public interface StringResultCallback {
	
	public void onResult(String result);
}
