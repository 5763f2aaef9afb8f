/*
 * Forwards each ArticleModule from the stream it subscribes to to the callback given at
 * construction, and does nothing when that callback is null.
 */
package app.ui;

import com.torlanix.data.model.infomodule.articlelist.ArticleModule;

final class ArticleModuleSubscriber extends BaseSubscriber {

  private InfoModuleFragment fragment;
  private ArticleModuleCallback2 listener;

  ArticleModuleSubscriber(InfoModuleFragment fragment, ArticleModuleCallback2 listener) {
    this.fragment = fragment;
    this.listener = listener;
  }

  @Override public final void onNext(Object o) {
    // The cast throws ClassCastException if the stream emits anything other than an ArticleModule.
    ArticleModule articleModule = (ArticleModule) o;
    if (listener != null) listener.onModuleSelected(articleModule);
  }
}
