/*
 * Loads a shop's recommended home page and turns it into list items. loadHomeData chains the
 * layout-template fetch through three RxJava functions into RecommendSubscriber.
 * RecommendSubscriber stores the sale-page result and calls buildSections, which turns the shop
 * home template's components into items that are handed to the subclass through setItems. Paging
 * runs on startIndex: createRecommendRequest sends it with a page size of 50, and onRefresh resets
 * it to 0 and reloads. The static helpers take the fragment as an argument and write its
 * package-private fields, so the chain functions and subscribers share state through this
 * instance.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.apirequest.InfoModuleOfficialValues;
import com.torlanix.data.model.apirequest.RecommendSalePageListValue;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;
import com.torlanix.data.model.shopinfo.ShopIntroduceEntity;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public abstract class BaseRecommendFragment extends SwipeRefreshFragment implements EndlessScrollListener.LoadMoreListener {

	/**
	 * Offset of the next recommend page. RecommendSubscriber raises it by 50 after a non-empty
	 * page, and onRefresh and onDestroyView set it back to 0.
	 */
	protected int startIndex = 0;
	ShopIntroduceEntity introduceEntity;

	/**
	 * Raw list sent as the request's cidList. fillCategoryIds clears it and then refills it.
	 */
	ArrayList cidList = new ArrayList();
	List<InfoModuleItemOfficial> infoModuleItems;
	SaleRanking saleRanking;
	HomeSectionBuilder templateBuilder;
	ArrayList<LayoutTemplateCodeAndData> templateDataList;
	RecommendSalePageListReturnCode salePageListCode;
	/**
	 * Position of the "SectionHeader_SpRcmdCatOfficial" item in the built list, or 0 when there is
	 * no such item.
	 */
	int sectionIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The fragment must be created with arguments holding a ShopIntroduction under this key,
		// because both values are dereferenced without a null check.
		Bundle args = getArguments();
		ShopIntroduction si = args.getParcelable("com.torlanix.extra.shopIntroduction");
		introduceEntity = si.ShopIntroduceEntity_2;
	}

	protected final void loadHomeData() {
		// onErrorResumeNext sits between the two flatMaps. A failure in the template fetch or in
		// HomeTemplateFlatMapFunc is therefore replaced by HomeTemplateErrorFunc's observable, and
		// LayoutTemplateFlatMapFunc still runs on that fallback.
		addSubscription(TorlaNixApiClient.fetchShopAllHomeLayoutTemplate(630)
		    .flatMap(new HomeTemplateFlatMapFunc(this))
		    .onErrorResumeNext(new HomeTemplateErrorFunc(this))
		    .flatMap(new LayoutTemplateFlatMapFunc(this))
		    .subscribe(new RecommendSubscriber(this)));
	}

	@Override
	public void onDestroyView() {
		// Reset so that a re-created view starts again from the first page.
		startIndex = 0;

		super.onDestroyView();
	}

	protected abstract void clearItems();

	protected abstract void setItems(ArrayList<HomeListItem> items);

	protected abstract void refreshAdapter();

	@Override
	public void onRefresh() {
		// The spinner is hidden at once, before the reload's data arrives, and the old items are
		// cleared first so the rebuilt list does not stack on them.
		clearItems();
		startIndex = 0;
		swipeRefreshLayout.setRefreshing(false);
		loadHomeData();
	}

	@Override
	public final void onLoadMore() {
		// Requests the page that starts at the current startIndex.
		addSubscription(TorlaNixApiClient.fetchRecommendSalePageList(createRecommendRequest()).subscribe(new LoadMoreSubscriber(this)));
	}

	/**
	 * Asks for 50 sale pages, newest first, from startIndex on, limited to the categories in
	 * cidList.
	 */
	final RecommendSalePageListValue createRecommendRequest() {
		RecommendSalePageListValue v = new RecommendSalePageListValue();
		v.shopId = 630;
		v.orderby = "Newest";
		v.startIndex = startIndex;
		v.maxCount = 50;
		v.cidList = cidList;
		return v;
	}

	/**
	 * Returns the first match in a linear scan. For items [Banner,
	 * SectionHeader_SpRcmdCatOfficial, ...] it returns 1. A missing header also returns 0, which
	 * looks the same as a header at the top.
	 */
	private static int findSectionIndex(ArrayList<HomeListItem> items) {
		for (int i = 0; i < items.size(); i++) {
			HomeListItem item = items.get(i);

			if (item.getKey().equals("SectionHeader_SpRcmdCatOfficial")) {
				return i;
			}
		}

		return 0;
	}


	/**
	 * Keys each template's data by its Code. If a Code repeats, the later entry replaces the
	 * earlier one, as HashMap.put does. templateDataList must already be set.
	 */
	final HashMap<String, ArrayList<LayoutTemplateData>> buildTemplateMap() {
		HashMap<String, ArrayList<LayoutTemplateData>> map = new HashMap<String, ArrayList<LayoutTemplateData>>();
		for (LayoutTemplateCodeAndData t : templateDataList) {
			map.put(t.Code, t.Data);
		}

		return map;
	}

	/**
	 * Errors are replaced by RankingErrorFunc's observable before the flatMap, so
	 * RankingFlatMapFunc runs on the fallback as well.
	 */
	static Observable fetchHotSaleRanking(BaseRecommendFragment fragment) {
		return TorlaNixApiClient.fetchHotSaleRanking(630, 4, "weekly")
		    .onErrorResumeNext(new RankingErrorFunc(fragment))
		    .flatMap(new RankingFlatMapFunc(fragment));
	}

	// Builds the home items from the components of the shop home template
	static void buildSections(BaseRecommendFragment fragment) {
		// The template can be null; the builder's items are then used as the builder starts with
		// them.
		ShopHomeTemplate shopHomeTemplate = ShopApplication.getHomeTemplateHolder().template;

		// The builder takes the fragment's fields as they are right now, so the introduction, info
		// modules, ranking, sale-page code and templates must be loaded before this call.
		fragment.templateBuilder = new HomeSectionBuilder(fragment.introduceEntity, fragment.infoModuleItems, fragment.saleRanking, fragment.salePageListCode, fragment.buildTemplateMap());
		if (shopHomeTemplate != null) {
			// Components are handled in template order, and any name not matched below adds
			// nothing.
			for (ShopHomeTemplateComponent component : shopHomeTemplate.ComponentList) {
				HomeSectionBuilder builder = fragment.templateBuilder;
				String name = component.ComponentName;
				if (name.equals("PromotionFlipper")) {
					ShopIntroduceEntity entity = builder.introduceEntity;
					ArrayList<ECouponDetail> coupons = new ArrayList<>();
					ArrayList<Promotion> otherPromotions = new ArrayList<>();
					ArrayList<Promotion> promotions = new ArrayList<>();
					// collectActive fills the three lists, and the coupon item is added only when
					// it returns true.
					if (new ECouponPromotionProcessor().collectActive(entity, coupons, promotions, otherPromotions)) {
						BrandComponent info = new BrandComponent(component);
						ECouponItem2 data = new ECouponItem2(coupons, promotions, otherPromotions);
						builder.items.add(new BrandItem(data, info));
					}
				} else if (name.equals("SpBlog")) {
					builder.addBlogSection(component, builder.infoModuleItems);
				} else if (name.equals("HotSaleRank")) {
					builder.addRankingSection(component, builder.saleRanking);
				} else if (name.equals("SpRcmdCatOfficial")) {
					builder.addRecommendSection(component, builder.salePageListCode);
				} else if (name.equals("SpCarousel")) {
					HashMap<String, ArrayList<LayoutTemplateData>> map = builder.templateMap;
					String adCode = component.AdCode;
					ArrayList<LayoutTemplateData> list;
					// A blank or unknown AdCode, or an empty list, adds no carousel item.
					if (adCode != null && !"".equals(adCode.trim()) && map.containsKey(adCode)) {
						list = map.get(adCode);
					} else {
						list = null;
					}
					if (list != null && !list.isEmpty()) {
						LayoutTemplateComponent info = new LayoutTemplateComponent(component);
						LayoutTemplateHolder data = new LayoutTemplateHolder<>(630, "", list);
						builder.items.add(new LayoutTemplateItem(data, info));
					}
				} else if (name.matches("SpTheme\\wAd")) {
					builder.addLayoutSection(new LayoutSections.ThemeAd(), component, builder.templateMap);
				} else if (name.matches("SpTheme\\wPd")) {
					builder.addLayoutSection(new LayoutSections.ThemeProduct(), component, builder.templateMap);
				} else if (name.matches("SpHotSpot\\wAd")) {
					builder.addLayoutSection(new LayoutSections.HotSpotAd(), component, builder.templateMap);
				} else if (name.matches("SpHotSpot\\wText")) {
					builder.addLayoutSection(new LayoutSections.HotSpotText(), component, builder.templateMap);
				} else if (name.equals("SpBanner")) {
					builder.addLayoutSection(new LayoutSections.Banner(), component, builder.templateMap);
				} else if (name.equals("SpImage")) {
					builder.addLayoutSection(new LayoutSections.Image(), component, builder.templateMap);
				}
			}
		}

		ArrayList<HomeListItem> items = fragment.templateBuilder.items;

		// Computed from the finished list before it goes to the subclass.
		fragment.sectionIndex = findSectionIndex(items);

		fragment.setItems(items);
	}

	static void fillCategoryIds(BaseRecommendFragment fragment, LayoutTemplateCodeAndData data) {
		// Cleared on every call, so null data leaves the list empty.
		fragment.cidList.clear();
		if (data != null) {
			Collection source = data.Data;
			CollectionUtils.Mapper mapper = new CategoryIdMapper(fragment);
			Collection target = fragment.cidList;
			if (source == null || target == null) {
				return;
			}
			// Each source element becomes one id through CategoryIdMapper, and source order is
			// kept.
			for (Object item : source) {
				target.add(mapper.map(item));
			}
		}
	}

	/**
	 * Builds one client entry for each template data item, in list order, copying the target id,
	 * target type and order. data and its Data must be non-null.
	 */
	static InfoModuleOfficialValues createInfoModuleValues(BaseRecommendFragment fragment, LayoutTemplateCodeAndData data) {
		InfoModuleOfficialValues values = new InfoModuleOfficialValues();
		values.shopId = 630;
		int size = data.Data.size();
		for (int i = 0; i < size; i++) {
			LayoutTemplateData item = data.Data.get(i);
			InfoModuleClientOfficial official = new InfoModuleClientOfficial();
			official.InfoModuleId = item.TargetInfo.TargetId;
			official.InfoModuleType = item.TargetInfo.TargetType;
			official.Order = item.Order;
			values.infoModuleClients.add(official);
		}
		return values;
	}

	static void appendRecommendItems(BaseRecommendFragment fragment, RecommendSalePageListReturnCode code) {
		HomeSectionBuilder builder = fragment.templateBuilder;
		// Items are added only when the template had a recommend component and the result has
		// data. They go after the existing items.
		if (builder.recommendComponent != null && code != null && code.Data != null && !code.Data.isEmpty()) {
			for (SalePageShort salePage : code.Data) {
				SalePageComponent info = new SalePageComponent(builder.recommendComponent);
				SalePageItem4<SalePageShort> wrapper = new SalePageItem4<>(salePage, "");
				builder.items.add(new SalePageItem(wrapper, info));
			}
		}
		// Called even when nothing was added.
		fragment.refreshAdapter();
	}

}
