/*
 * Predicate that accepts a layout template only when its Code equals the recommend-category code.
 */
package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;

final class RcmdCatTemplateFilter implements CollectionUtils.Predicate {
    private BaseRecommendFragment fragment;

    RcmdCatTemplateFilter(BaseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Object o) {
        LayoutTemplateCodeAndData template = (LayoutTemplateCodeAndData) o;
        // matches needs the whole Code to fit, and this pattern has no regex metacharacters, so it
        // acts as exact equality.
        return template.Code.matches("MobileHome_SpRcmdCatOfficial");
    }
}
