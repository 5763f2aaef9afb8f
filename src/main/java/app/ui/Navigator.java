/*
 * A navigation target that is started from a context and carries a completion flag that callers
 * set and read.
 */
package app.ui;

import android.content.Context;

public interface Navigator {
	public Navigator setCompleted(boolean completed);
	public void launch(Context context);
	public boolean isCompleted();
}
