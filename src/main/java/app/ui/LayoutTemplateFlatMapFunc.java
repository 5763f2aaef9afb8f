package app.ui;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

import java.util.List;

import rx.functions.Func1;

/**
 * Middle step of the home load: keeps the loaded info modules, collects the category ids of the
 * recommend section from the layout templates, then goes on to the hot sale ranking (and from
 * there to the first recommend page).
 */
final class LayoutTemplateFlatMapFunc implements Func1 {
    private BaseRecommendFragment fragment;

    LayoutTemplateFlatMapFunc(BaseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object call(Object infoModules) {
        // The error fallback emits something other than a list; the blog section is then left out.
        this.fragment.infoModuleItems = infoModules instanceof List
                ? (List<InfoModuleItemOfficial>) infoModules : null;
        BaseRecommendFragment.fillCategoryIds(this.fragment, findRecommendTemplate());
        return BaseRecommendFragment.fetchHotSaleRanking(this.fragment);
    }

    /**
     * The recommend section's component names its templates by ad code; null when the home
     * template has no such section or nothing was loaded for it.
     */
    private LayoutTemplateCodeAndData findRecommendTemplate() {
        ShopHomeTemplate template = ShopApplication.getHomeTemplateHolder().template;
        if (template == null || template.ComponentList == null || this.fragment.templateDataList == null) {
            return null;
        }
        for (ShopHomeTemplateComponent component : template.ComponentList) {
            if (!"SpRcmdCatOfficial".equals(component.ComponentName) || StringHelper.isBlank(component.AdCode)) {
                continue;
            }
            for (LayoutTemplateCodeAndData data : this.fragment.templateDataList) {
                if (component.AdCode.equals(data.Code)) {
                    return data;
                }
            }
        }
        return null;
    }
}
