/*
 * Receives the recommendation response for InfoModuleFragment2; showProgress decides whether the
 * fragment's refresh is marked finished or failed alongside the result.
 */
package app.ui;

import com.torlanix.data.model.infomodule.InfoModuleRecommandation;

final class InfoModuleSubscriber extends BaseSubscriber {
    private InfoModuleFragment2 presenter;
    private boolean showProgress;

    InfoModuleSubscriber(final InfoModuleFragment2 presenter, final boolean showProgress) {
        super();
        this.presenter = presenter;
        this.showProgress = showProgress;
    }

    @Override public final void onNext(final Object response) {
        // Any other response type throws ClassCastException here, before the refresh state is
        // touched.
        InfoModuleRecommandation recommandation = (InfoModuleRecommandation) response;
        if (this.showProgress) {
            InfoModuleFragment2.onRefreshFinished(this.presenter);
        }
        InfoModuleFragment2.showRecommendations(this.presenter,
                recommandation);
    }

    @Override public final void onError(final Throwable ex) {
        // Base handling runs first; without showProgress nothing else changes on error.
        super.onError(ex);
        if (this.showProgress) {
            InfoModuleFragment2.onRefreshFailed(this.presenter);
        }
    }
}
