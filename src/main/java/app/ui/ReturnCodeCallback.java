/*
 * Callback that receives the ReturnCode from a cart quantity update.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

public interface ReturnCodeCallback {

	public abstract void onResult(ReturnCode returnCode);

}
