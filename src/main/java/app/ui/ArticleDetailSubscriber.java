/*
 * Receives an article-detail result and, when a callback was given, hands it to ModuleFragmentBase
 * through access$2300, tagged as the ARTICLE module type.
 */
package app.ui;

import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;

final class ArticleDetailSubscriber extends BaseSubscriber {
    private ItemsCallback callback;
    private ModuleFragmentBase owner;

    ArticleDetailSubscriber(final ModuleFragmentBase owner, final ItemsCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onNext(final Object o) {
        // The cast assumes the stream emits InfoModuleArticleDetail; any other type throws
        // ClassCastException.
        final InfoModuleArticleDetail detail = (InfoModuleArticleDetail) o;
        // With a null callback the result is dropped.
        if (this.callback != null) {
            ModuleFragmentBase.access$2300(this.owner, this.callback, detail, InfoModuleType.ARTICLE);
        }
    }
}
