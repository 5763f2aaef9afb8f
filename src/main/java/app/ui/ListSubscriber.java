package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;

final class ListSubscriber extends BaseSubscriber {
    private SalePageListFragment2 presenter;

    ListSubscriber(final SalePageListFragment2 presenter) {
        super();
        this.presenter = presenter;
    }

    /**
     * The unchecked cast assumes the stream emits a list of LayoutTemplateData (the category ad);
     * another element type fails only when an element is read.
     */
    @SuppressWarnings("unchecked")
    @Override public final void onNext(final Object t) {
        ArrayList<LayoutTemplateData> salePageResponse = (ArrayList<LayoutTemplateData>) t;
        SalePageListFragment2.addHeadSalePage(this.presenter, salePageResponse);
    }
}
