package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Maps a recommended-category template entry to the id of the category it targets.
 */
final class CategoryIdMapper implements CollectionUtils.Mapper {
    private BaseRecommendFragment fragment;

    CategoryIdMapper(BaseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object map(Object item) {
        // Items must be LayoutTemplateData with TargetInfo set; otherwise this throws
        // ClassCastException or NullPointerException.
        return ((LayoutTemplateData) item).TargetInfo.TargetId;
    }
}
