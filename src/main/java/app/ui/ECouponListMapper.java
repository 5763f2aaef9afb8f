/*
 * Rx mapping step that takes a shop e-coupon list response, stores it on ECouponListFragment and
 * switches to a member coupon status request. On a success code with shops present, it shows the
 * list, drops coupons failing FirstDownloadPredicate and shops failing HasECouponPredicate, and
 * saves the list when it holds new coupons. It then returns the status Observable, keyed by the
 * Facebook profile id, or by "0" when logged out. Otherwise it shows the empty view, stops
 * refreshing when asked, and returns an empty Observable, so the chain completes without a status
 * call.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class ECouponListMapper implements Func1 {

  private ECouponListFragment fragment;
  private boolean reloadOnFinish;

  ECouponListMapper(ECouponListFragment fragment, boolean reloadOnFinish) {
    this.fragment = fragment;
    this.reloadOnFinish = reloadOnFinish;
  }

  @Override public final Object call(Object o) {
    ECouponShopECouponList shopECouponList = (ECouponShopECouponList) o;
    fragment.shopECouponList = shopECouponList;
    // Calling equals on the constant sends a null ReturnCode to the failure branch.
    if (ApiCode.API0001.toString().equals(fragment.shopECouponList.ReturnCode)) {
      if (fragment.shopECouponList != null
          && fragment.shopECouponList.ShopECouponList != null
          && fragment.shopECouponList.ShopECouponList.size() > 0) {
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.emptyView.setVisibility(View.GONE);

        CouponPreferences preferences = new CouponPreferences(fragment.getActivity());
        ECouponListFragment couponListFragment = fragment;
        PromoKeywords typeChecker = fragment.couponTypeHelper;
        ECouponShopECouponList list = fragment.shopECouponList;

        for (ECouponShopECoupon shopECoupon : list.ShopECouponList) {
          // Coupons are filtered inside each shop before the shops are filtered, so the shop pass
          // runs on the trimmed lists.
          CollectionUtils.removeUnmatched(shopECoupon.ECouponList, new FirstDownloadPredicate(typeChecker));
        }

        CollectionUtils.removeUnmatched(list.ShopECouponList, new HasECouponPredicate(typeChecker));
        couponListFragment.shopECouponList = list;

        CouponPreferences preferences1 = preferences;
        ECouponListFragment fragment1 = fragment;
        // The list is saved only when CouponPreferences finds new coupons in it.
        if (preferences1.hasNewECoupon(fragment1.shopECouponList)) {
          preferences1.saveECouponList(fragment1.shopECouponList);
        }

        if (FacebookManager.isLoggedIn()) {
          String ecouponIds = fragment.buildECouponIdList();
          FacebookManager facebookManager = fragment.statusFilter;
          return TorlaNixApiClient.fetchMemberECouponStatusList(ecouponIds,
              FacebookManager.getProfile() != null ? FacebookManager.getProfile().getId() : "");
        } else {
          return TorlaNixApiClient.fetchMemberECouponStatusList(fragment.buildECouponIdList(), "0");
        }
      } else {
        fragment.loadingBar.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.recyclerView.setVisibility(View.GONE);
      }
    } else {
      fragment.loadingBar.setVisibility(View.GONE);
      fragment.emptyView.setVisibility(View.VISIBLE);
      fragment.recyclerView.setVisibility(View.GONE);
      // Only the failed-response branch calls applySecondaryEmptyState. The success-but-empty
      // branch does not.
      fragment.applySecondaryEmptyState();
    }

    if (reloadOnFinish)
      fragment.stopRefreshing();

    return Observable.empty();
  }
}
