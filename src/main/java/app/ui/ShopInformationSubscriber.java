/*
 * Builds the shop info pager once the shop information request succeeds. When the return code
 * equals ApiCode.API0001 and data is present, it creates three tabs in this order: summary,
 * shopping notice and customer service. Each tab gets a bundle built from the data. The adapter is
 * set on the fragment's view pager, the tab view is bound to that pager, and the progress bar is
 * hidden.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shopintroduction.ShopInformationData;

import java.util.ArrayList;

final class ShopInformationSubscriber extends BaseSubscriber {
    private ShopInfoFragment shopInfoFragment;

    ShopInformationSubscriber(ShopInfoFragment fragment) {
        this.shopInfoFragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        ShopInformation nyr = (ShopInformation) o;
        String returnCode = nyr.getReturnCode();

        // Any other return code, or null data, leaves the progress bar showing and sets no
        // adapter.
        if(ApiCode.API0001.toString().equals(returnCode)) {

            ShopInformationData data = nyr.getData();

            if (data != null) {

                ArrayList<ShopInfoTab> tabList = new ArrayList<>();
                tabList.add(new ShopInfoTab(ShopSummaryFragment.class.getName(), ShopInfoFragment.buildShopIntroduceBundle(shopInfoFragment, data), shopInfoFragment.getString(R.string.partial_shopinfo_title_1)));
                tabList.add(new ShopInfoTab(ShoppingNoticeFragment.class.getName(), ShopInfoFragment.buildShoppingNoticeBundle(shopInfoFragment, data), shopInfoFragment.getString(R.string.partial_shopinfo_title_3)));
                tabList.add(new ShopInfoTab(CustomerServiceFragment.class.getName(), ShopInfoFragment.buildCustomerServiceBundle(shopInfoFragment, data), shopInfoFragment.getString(R.string.partial_shopinfo_title_2)));

                ShopInfoPagerAdapter shopInfoPagerAdapter = new ShopInfoPagerAdapter(shopInfoFragment.getActivity(), shopInfoFragment.getChildFragmentManager(), tabList);
                shopInfoFragment.viewPager.setAdapter(shopInfoPagerAdapter);
                shopInfoFragment.shopInfoView.setViewPager(shopInfoFragment.viewPager);

                shopInfoFragment.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
