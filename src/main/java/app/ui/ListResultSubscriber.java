/*
 * Stores the layout templates emitted by a subscription on the shared MemberLoginData, then
 * forwards them to its layout callback if one is set. On error it lets the base subscriber handle
 * the error first, then hides the fragment's loading indicator.
 */
package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;
import java.util.ArrayList;

public final class ListResultSubscriber extends BaseSubscriber {

    private MemberLoginData presenter;

    public ListResultSubscriber(MemberLoginData presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object object) {
        // Unchecked cast, so an emission that is not an ArrayList throws ClassCastException here.
        ArrayList<LayoutTemplateData> layoutTemplates = (ArrayList<LayoutTemplateData>)object;
        presenter.layoutTemplates = layoutTemplates;
        if (presenter.layoutCallback != null) {
            presenter.layoutCallback.onLayoutTemplates(presenter.layoutTemplates);
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        presenter.fragment.hideLoading();
    }
}
