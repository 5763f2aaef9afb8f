package app.ui;

/**
 * Callback listener interface object
 *
 */
public interface ActionCallback
{
	/**
	 * When the operation is complete the callback method is called
	 */
	void onComplete();
}
