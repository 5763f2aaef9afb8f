/*
 * Builds a Navigator for a layout template item at a given position, for a URL, or for a
 * notification message.
 */
package app.ui;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.layout.LayoutTemplateData;

public interface NavigatorFactory {
	Navigator forLayout(LayoutTemplateData template, int position);

	Navigator forUrl(String url);

	Navigator forNotification(NotifyMessage message);
}
