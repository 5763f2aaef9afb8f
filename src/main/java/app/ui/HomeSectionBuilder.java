/*
 * Builds the flat list of home list rows section by section: each add method appends to the shared
 * items list, so rows appear in the order the methods are called. The blog, ranking and recommend
 * methods add a header row followed by one row per data entry, each row tied to a component
 * wrapping the same template component. The layout method hands row creation to a factory. The
 * constructor keeps its inputs in fields, while the add methods work on the arguments passed to
 * them.
 */
package app.ui;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.ranking.SaleRankingData;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;
import com.torlanix.data.model.shopinfo.ShopIntroduceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Helper class to help builder to build the section.
 */
public final class HomeSectionBuilder {

    ShopIntroduceEntity introduceEntity;
    List<InfoModuleItemOfficial> infoModuleItems;
    SaleRanking saleRanking;
    RecommendSalePageListReturnCode salePageListCode;
    HashMap<String, ArrayList<LayoutTemplateData>> templateMap;
    /**
     * Rows collected so far; starts empty and only grows, since no method here removes entries.
     */
    ArrayList<HomeListItem> items;
    /**
     * Stays null until addRecommendSection runs.
     */
    ShopHomeTemplateComponent recommendComponent;

    
    /**
     * Constructor of HomeSectionBuilder.
     */
    public HomeSectionBuilder(
            ShopIntroduceEntity introduceEntity,
            List<InfoModuleItemOfficial> infoModuleItems,
            SaleRanking saleRanking,
            RecommendSalePageListReturnCode salePageListCode,
            HashMap<String, ArrayList<LayoutTemplateData>> templateMap) {
        this.introduceEntity = introduceEntity;
        this.infoModuleItems = infoModuleItems;
        this.saleRanking = saleRanking;
        this.salePageListCode = salePageListCode;
        this.templateMap = templateMap;
        this.items = new ArrayList<>();
    }

    /**
     * Add the info module items
     */
    void addBlogSection(ShopHomeTemplateComponent component, List<InfoModuleItemOfficial> items) {
        // A null list adds nothing, but an empty non-null list still adds the header row with no
        // entries after it.
        if (items != null) {
            HomeSectionBuilder builder = this;
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            String title = "\u4e3b\u984c\u63a8\u85a6";
            // Header built with showMore true; the int argument becomes its background color, the
            // same value the other section headers use.
            SectionHeaderComponent sectionHeaderComponent = new SectionHeaderComponent(
                    component, title, -986896, true);
            builder.items.add(new SectionItem(null, sectionHeaderComponent));
            for (InfoModuleItemOfficial item : items) {
                // Each entry gets its own InfoModuleComponent over the same template component, so
                // all these rows share one key and name.
                InfoModuleComponent c = new InfoModuleComponent(component);
                InfoModuleItem2 infoModuleItem = new InfoModuleItem2<>(item, "");

                builder.items.add(new CollectionItem(infoModuleItem, c));
            }
        }
    }

    void addRankingSection(ShopHomeTemplateComponent component, SaleRanking saleRanking) {
        // Skips the section when the ranking, its data or the list is missing or empty, so no lone
        // header is added.
        if (saleRanking != null && saleRanking.data != null && !saleRanking.data.isEmpty()) {
            HomeSectionBuilder builder = this;
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            String title = "\u71b1\u92b7\u6392\u884c\u699c";
            SectionHeaderComponent sectionHeaderComponent = new SectionHeaderComponent(component, title, -986896, true);
            builder.items.add(new SectionItem(null, sectionHeaderComponent));

            TypedArray ranks = ShopApplication.getAppResources().obtainTypedArray(
                    R.array.activity_ranking_array);
            int rankingSize = saleRanking.data.size();
            for (int i = 0; i < rankingSize; i++) {
                RankingComponent c = new RankingComponent(component);
                SaleRankingData item = saleRanking.data.get(i);
                // The i-th ranking entry is paired with the i-th drawable of the resource array.
                Drawable d = ranks.getDrawable(i);
                SaleRankingItem2 saleRankingItem = new SaleRankingItem2<>(item, d);

                builder.items.add(new HotSaleRankingItem(saleRankingItem, c));
            }
            // Releases the TypedArray once all drawables are read, as the Android API requires.
            ranks.recycle();
        }
    }

    void addRecommendSection(ShopHomeTemplateComponent component, RecommendSalePageListReturnCode salePageListCode) {
        // recommendComponent is set even when there is no recommend data.
        this.recommendComponent = component;
        ShopApplication.getAppResources();
        if (salePageListCode != null && salePageListCode.Data != null && !salePageListCode.Data.isEmpty()) {
            ShopApplication.getAppResources();
            String title = "\u6700\u65b0\u63a8\u85a6\u5546\u54c1";
            // Unlike the blog and ranking headers, this header is built with showMore false.
            SectionHeaderComponent sectionHeaderComponent = new SectionHeaderComponent(component, title, -986896, false);
            this.items.add(new SectionItem(null, sectionHeaderComponent));

            for (SalePageShort item : salePageListCode.Data) {
                SalePageComponent w = new SalePageComponent(component);
                SalePageItem4 salePageItem = new SalePageItem4<>(item, "");

                this.items.add(new SalePageItem(salePageItem, w));
            }
        }
    }

    void addLayoutSection(LayoutTemplateFactory factory, ShopHomeTemplateComponent
            component, HashMap<String, ArrayList<LayoutTemplateData>> templateMap) {
        String key = component.AdCode;
        // A null or whitespace-only AdCode yields no templates, as does a key absent from the map;
        // for example an AdCode not present in templateMap gives null and adds no rows.
        ArrayList<LayoutTemplateData> layoutTemplates = (key == null || "".equals(
                key.trim())) ? null : templateMap.containsKey(key) ? templateMap
                .get(key) : null;
        if (layoutTemplates != null && !layoutTemplates.isEmpty()) {
            for (LayoutTemplateData layoutTemplate : layoutTemplates) {
                // One row per template, in list order, each created by the factory from the shared
                // component.
                this.items.add(factory.createItem(component, layoutTemplate));
            }
        }
    }
}
