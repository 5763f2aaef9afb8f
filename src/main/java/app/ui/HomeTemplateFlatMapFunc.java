package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

/**
 * First step of the home load: keeps the loaded layout templates, then asks for the info modules
 * (articles, albums, videos) of the home template's blog section. Without a blog section it goes
 * on with nothing, and the blog section is left out.
 */
final class HomeTemplateFlatMapFunc implements Func1 {
    private BaseRecommendFragment fragment;

    HomeTemplateFlatMapFunc(BaseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object call(Object templates) {
        // Anything but an ArrayList, null included, becomes an empty list, so findBlogTemplate can
        // always iterate templateDataList.
        this.fragment.templateDataList = templates instanceof ArrayList
                ? (ArrayList<LayoutTemplateCodeAndData>) templates
                : new ArrayList<LayoutTemplateCodeAndData>();
        LayoutTemplateCodeAndData blogTemplate = findBlogTemplate();
        if (blogTemplate == null || blogTemplate.Data == null || blogTemplate.Data.isEmpty()) {
            // Emits one placeholder so the next step still runs; an empty Observable would end the
            // chain without a value.
            return Observable.just(new Object());
        }
        return TorlaNixApiClient.fetchInfoModuleOfficial(
                BaseRecommendFragment.createInfoModuleValues(this.fragment, blogTemplate));
    }

    /** The templates named by the ad code of the home template's "SpBlog" component. */
    private LayoutTemplateCodeAndData findBlogTemplate() {
        ShopHomeTemplate template = ShopApplication.getHomeTemplateHolder().template;
        if (template == null || template.ComponentList == null) {
            return null;
        }
        for (ShopHomeTemplateComponent component : template.ComponentList) {
            // Only "SpBlog" components with a non-blank ad code count, and the first template
            // whose code matches wins.
            if (!"SpBlog".equals(component.ComponentName) || StringHelper.isBlank(component.AdCode)) {
                continue;
            }
            for (LayoutTemplateCodeAndData data : this.fragment.templateDataList) {
                // AdCode is non-blank here, so equals is called on a real string and a null
                // data.Code simply fails to match.
                if (component.AdCode.equals(data.Code)) {
                    return data;
                }
            }
        }
        return null;
    }
}
