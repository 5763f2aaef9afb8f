/*
 * Lazily created process-wide instance holding a PageStateListener. The volatile field lets the
 * double-checked lock hand other threads a fully built object.
 */
package app.ui;

public class SharedInstance {
	public static volatile SharedInstance instance;

	public PageStateListener repository;

	public static SharedInstance getInstance() {
		if (instance == null) {
			synchronized (SharedInstance.class) {
				if (instance == null) {
					instance = new SharedInstance();
				}
			}
		}
		return instance;
	}
}
