/*
 * Maps a promotion detail response to the next request. On success it rebuilds the fragment's item
 * list in this order: image or spacer, optional member-tier title, detail, optional details,
 * header, then category row or separator. It also sets up the toolbar and the basket view, then
 * returns the request for the first page of sale pages. On any other return code it shows the
 * message and returns an empty Observable, so nothing follows.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class PromotionDetailMapper implements Func1 {

    final PromotionDetailFragment2 fragment;

    PromotionDetailMapper(PromotionDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object promotionData) {

        PromotionV2Detail promotionData1 = (PromotionV2Detail) promotionData;
        if (ApiCode.API0001.toString().equals(promotionData1.getReturnCode())) {
            // Both lists are cleared so a repeated load does not append to the previous results.
            fragment.items.clear();
            fragment.salePages.clear();
            boolean hasPromotionImage = promotionData1.getData().isHasPromotionImage();

            // With an image, the toolbar is set to LevelZero with a background drawable, and a
            // scroll listener sends the scroll offset to the host. Without an image, a spacer of
            // toolbar height is added first.
            if (hasPromotionImage) {
                fragment.items.add(new ImageUrlItem(promotionData1.getData().getPromotionImageUrl()));

                fragment.host.setToolbarLevel(NavigationLevel.LevelZero);
                ShopApplication.getAppResources();
                fragment.host.setToolbarColorWithAlpha(0, -1487478);
                fragment.host.setToolbarBackground(R.drawable.promotion_detail_mapper_drawable);
                fragment.recyclerView.addOnScrollListener(new PromotionScrollListener(this));
            } else {
                fragment.items.add(new SpacerItem(fragment.host.getToolbarHeight()));
                ShopApplication.getAppResources();
                fragment.host.setToolbarColor(-1487478);
            }

            boolean condition = PromotionConditionType.CrmMemberTierTotalPrice.name().equals(promotionData1.getData().getTypeDef());
            if (condition) {
                // Only the first member tier's card name is used, both in the basket view and in
                // the title item.
                String crmShopMemberCardName = ((PromotionTargetMemberTierList) promotionData1.getData().getPromotionTargetMemberTierList().get(0)).getCrmShopMemberCardName();

                fragment.basketView.setIsCrmMemberPromotion(true);
                fragment.basketView.setCrmMemberLevel(crmShopMemberCardName);
                fragment.basketView.setupData(fragment.getActivity(), fragment.promotionId, 630, fragment.isShoppingCart);

                fragment.items.add(new TitleItem(crmShopMemberCardName));
            } else {
                fragment.basketView.setupData(fragment.getActivity(), fragment.promotionId, 630, fragment.isShoppingCart);
            }

            fragment.items.add(new PromotionDetailItem2(promotionData1));

            // Non-regular promotions get a PromotionDetailsItem, which SaleCountdownViewHolder
            // binds to show a date or a countdown.
            if (!promotionData1.getData().isRegular()) {
                fragment.items.add(new PromotionDetailsItem(promotionData1));
            }

            fragment.items.add(new PromotionHeaderItem(promotionData1));

            // Sale-page promotions set up categories and add a NestedItem for the selected
            // category. Shop promotions add a separator. Any other value adds neither and leaves
            // pageType unchanged.
            if (TargetType.PromotionSalePage.toString().equalsIgnoreCase(promotionData1.getData().getTargetTypeDef())) {
                fragment.pageType = TargetType.PromotionSalePage;
                fragment.setupCategories(promotionData1);
                fragment.items.add(new NestedItem(fragment.selectedCategory));
            } else if (TargetType.Shop.toString().equalsIgnoreCase(promotionData1.getData().getTargetTypeDef())) {
                fragment.pageType = TargetType.Shop;
                fragment.items.add(new SeparatorItem());
            }

            // The items present at this point become the headers that PromotionDetailSubscriber3
            // counts.
            return TorlaNixApiClient.fetchPromoteSalePageList(630, fragment.promotionId, 0, PromotionDetailFragment2.pageIndex, 100);

        } else {
            fragment.showAlertDialog(promotionData1.getMessage());
            return Observable.empty();
        }
    }

}
