/*
 * Predicate that accepts a layout template only when its Code equals the blog template code.
 */
package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;

final class SpBlogTemplateFilter implements CollectionUtils.Predicate {
    private BaseRecommendFragment fragment;

    SpBlogTemplateFilter(BaseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Object o) {
        LayoutTemplateCodeAndData template = (LayoutTemplateCodeAndData) o;
        // matches needs the whole Code to fit, and this pattern has no regex metacharacters, so it
        // acts as exact equality.
        return template.Code.matches("MobileHome_SpBlogOfficial");
    }
}
