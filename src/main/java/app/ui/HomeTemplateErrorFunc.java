package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

/**
 * When the layout templates or the blog modules cannot be loaded, the home page is still built:
 * template sections are left out and the load goes on with nothing in place of the info modules.
 */
final class HomeTemplateErrorFunc implements Func1<Throwable, Observable> {
    private BaseRecommendFragment fragment;

    HomeTemplateErrorFunc(BaseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable call(Throwable error) {
        if (this.fragment.templateDataList == null) {
            this.fragment.templateDataList = new ArrayList<LayoutTemplateCodeAndData>();
        }
        return Observable.just(new Object());
    }
}
