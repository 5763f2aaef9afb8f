/*
 * Callback through which a chosen ArticleModule is reported to whoever listens.
 */
package app.ui;

import com.torlanix.data.model.infomodule.articlelist.ArticleModule;

public interface ArticleModuleSelectCallback {
	public void onModuleSelected(ArticleModule articleModule);
}
