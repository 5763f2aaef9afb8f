package app.ui;

import com.torlanix.data.model.infomodule.articlelist.ArticleModule;

/**
 * Receives an article module reply.
 */
interface ArticleModuleCallback2 {
    void onModuleSelected(ArticleModule module);
}
