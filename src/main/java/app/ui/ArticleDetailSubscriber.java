package app.ui;

import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;

final class ArticleDetailSubscriber extends BaseSubscriber {
    private ItemsCallback callback;
    private InfoModuleFragment owner;

    ArticleDetailSubscriber(final InfoModuleFragment owner, final ItemsCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onNext(final Object o) {
        final InfoModuleArticleDetail detail = (InfoModuleArticleDetail) o;
        if (this.callback != null) {
            InfoModuleFragment.access$2300(this.owner, this.callback, detail, InfoModuleType.ARTICLE);
        }
    }
}
