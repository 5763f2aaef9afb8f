/*
 * Turns three kinds of input into a Navigator that opens the matching app screen, or null when
 * nothing fits: a web URL (forUrl), a layout template entry (forLayout) and a push message
 * (forNotification). forUrl lowercases the URL, accepts it only for known hosts, then tests the
 * path against an inline regex chain and then a GsonHolder pattern chain. forLayout and
 * forNotification pick a case from an enum resolved ignoring case. forLayout's Custom and Search
 * cases send links back through forUrl and fall back to a WebView. Login-dependent routes read the
 * auth cookie from LoginSessionManager, and each content kind is paired with the same
 * KeyValueLookup value in all three entry points.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.torlanix.R;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.layout.LayoutTargetInfo;
import com.torlanix.data.model.layout.LayoutTemplateData;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declares no fields, so each method works from its arguments and the static lookups it calls. The
 * only write to an argument is forLayout replacing a relative Link on the template it receives
 * with a host-qualified one.
 */
public final class DefaultLinkResolver implements NavigatorFactory {
    /**
     * Compiles regex, runs an unanchored find() on path and parses capture group groupNum as an
     * int, or returns -999 when nothing is found. Because find() searches anywhere, the first
     * slash-digit run wins: "/v2/official/coupon/detail/45" gives 45, since "/v2" has a letter
     * after its slash. With the two-group form "/(\d+)/(\d+)/{0,1}" and groupNum 2,
     * "/shop/articledetail/5/77" gives 77.
     */
    private static int extractId(String regex, int groupNum, String path) {
        int id;
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(path);
        if (m.find()) {
            String idStr = m.group(groupNum);
            new StringBuilder("id: ").append(Integer.valueOf(idStr));
            // Integer.valueOf throws NumberFormatException for a digit run too long for an int,
            // such as 99999999999. That exception leaves extractId instead of becoming -999, and
            // forUrl does not catch it.
            id = Integer.valueOf(idStr);
        } else {
            // -999 is the not-found marker every caller compares against. A parsed id can never
            // equal it, because the captured group holds digits only and so is never negative.
            id = -999;
        }
        return id;
    }

    /**
     * Resolves a web URL to a route in fixed steps: lowercase, parse, host gate, ref-path gate,
     * the inline chain, then the GsonHolder chain. The first returning branch wins. A branch that
     * matches but builds nothing ends its chain without a route. Parse failures, foreign hosts,
     * unknown paths and some login states all give null. forLayout calls this for its Custom and
     * Search links.
     */
    @Override
    public final Navigator forUrl(String s) {
        // the question form gets the URL as it was passed in, not lowercased
        String originalUrl = s;
        if (s != null) {
            // Everything after this point sees the lowercased URL: the host gate, the path
            // patterns, the tab and sort parsing, and the search query. The inline patterns are
            // all written in lowercase for that reason.
            s = s.toLowerCase();
        }
        URI uri;
        try {
            uri = URI.create(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // An opaque URI such as "mailto:x" has a null path, so it stops here along with any null
        // result.
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        // The URL passes only if its host contains decodeFirst(), or decodeSecond(), or the
        // lowercased getThirteenthValue(); the last is tried only when hasTwelfthKey() is true. A
        // URL with no host fails all three tests and returns null.
        if ((uri.getHost() == null || uri.getHost().indexOf(ObfuscatedStrings.decodeFirst()) < 0)
                && (!KeyValueLookup.hasTwelfthKey() || uri.getHost() == null || uri.getHost().indexOf(KeyValueLookup.getThirteenthValue().toLowerCase()) < 0)
                && (uri.getHost() == null || uri.getHost().indexOf(ObfuscatedStrings.decodeSecond()) < 0)) {
            return null;
        }
        String path = uri.getPath();
        // Any path under /ref/ or /v2/official/ref/ must carry exactly the id 630, followed by
        // nothing, a slash or a non-space tail. "/ref/630/abc" continues, while "/ref/12" or
        // "/ref/" returns null here. Surviving ref paths reach the home route at the end of the
        // second chain.
        if (isRefPath(path)) {
            Pattern pattern = Pattern.compile("/(ref|v2/official/ref)/630(/|/\\S*|)");
            if (!pattern.matcher(path).matches()) {
                return null;
            }
        }
        // The first chain matches site paths written inline. It is checked before the GsonHolder
        // patterns, so an inline match that also fits an GsonHolder pattern is resolved here. The
        // exception is an inline branch whose id extraction fails: it returns nothing and falls
        // through to the second chain.
        if (path.matches("(/v2/official/|/)salepage/index/\\d+/{0,1}")) {
            boolean isSetObject;
            // For "/v2/official/salepage/index/123/" the find passes over the "/v2" and
            // "/salepage" segments, which have no digit after their slash, and captures 123.
            int salePageId = extractId("/(\\d+)/{0,1}", 1, path);
            if (salePageId != -999) {
                isSetObject = true;
            } else {
                isSetObject = false;
            }
            if (isSetObject) {
                // Category id -1 with Shop scope is the same extra set that the GsonHolder
                // sale-page branch and forLayout's SalePage case build for SalePageActivity.
                Bundle params = new Bundle();
                params.putInt("com.torlanix.product.extra.salePageId", salePageId);
                params.putInt("com.torlanix.product.extra.categoryId", -1);
                params.putSerializable("com.torlanix.product.extra.categoryType", ShopScope.Shop);
                ActivityNavigator nav = new ActivityNavigator();
                nav.enterAnim = R.anim.navi_main_enter_anim;
                nav.exitAnim = R.anim.navi_main_current_exit_anim;
                nav.activityClass = SalePageActivity.class;
                nav.extras = params;
                return nav;
            }
        } else if (path.matches("(/v2/official/\\d+/{0,1}|/\\d+/{0,1})")) {
            ActivityNavigator nav = new ActivityNavigator();
            nav.enterAnim = R.anim.navi_main_enter_anim;
            nav.exitAnim = R.anim.navi_main_current_exit_anim;
            nav.activityClass = HomeActivity.class;
            nav.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
            return nav;
        } else if (path.matches("/shop/home/\\d+/{0,1}")) {
            ActivityNavigator nav = new ActivityNavigator();
            nav.enterAnim = R.anim.navi_main_enter_anim;
            nav.exitAnim = R.anim.navi_main_current_exit_anim;
            nav.activityClass = HomeActivity.class;
            nav.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
            return nav;
        } else if (path.matches("/home/salepagecategory/\\d+/{0,1}")) {
            ActivityNavigator nav = new ActivityNavigator();
            nav.enterAnim = R.anim.navi_main_enter_anim;
            nav.exitAnim = R.anim.navi_main_current_exit_anim;
            nav.activityClass = HomeActivity.class;
            nav.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
            return nav;
        } else if (path.matches("(/v2/official/|/shop/)salepagecategory/\\d+/{0,1}")) {
            int categoryId = extractId("/(\\d+)/{0,1}", 1, path);
            if (categoryId != -999) {
                // Both parsers receive s, the whole lowercased URL including its query string, not
                // the path alone.
                Level2 level2 = AppConfig3.TrackingParams.parseTabMode(s);
                SalePageSortType sort = AppConfig3.TrackingParams.parseOrderType(s);
                return DialogFactory.buildCategoryLauncherWithOrder(categoryId, ShopScope.Shop, level2, sort);
            }
        } else if (path.matches("(/v2/official/|/)coupon/detail/\\d+/{0,1}")) {
            int couponId = extractId("/(\\d+)/{0,1}", 1, path);
            if (couponId != -999) {
                Bundle params = new Bundle();
                params.putInt("com.torlanix.coupon.couponId", couponId);
                params.putBoolean("com.torlanix.coupon.shopTaking", false);
                TargetActivityNavigator targetNav = new TargetActivityNavigator();
                targetNav.targetClass = CouponDetailFragment.class;
                targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                targetNav.enterAnim = R.anim.navi_main_enter_anim;
                targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                targetNav.extras = params;
                return targetNav;
            }
        } else if (path.matches("(/v2/official/|/)coupon/list/{0,1}")) {
            Bundle params = new Bundle();
            int tabMode = 0;
            params.putInt("com.torlanix.coupon.defaultTab", tabMode);
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = CouponTabFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            targetNav.extras = params;
            return targetNav;
        } else if (path.matches("(/v2/official/|/)article/detail/\\d+/{0,1}")) {
            int articleId = extractId("/(\\d+)/{0,1}", 1, path);
            if (articleId != -999) {
                return DialogFactory.buildInfoModuleDetailLauncher("article", articleId, KeyValueLookup.getSecondValue());
            }
        } else if (path.matches("(/v2/official/|/)video/detail/\\d+/{0,1}")) {
            int videoId = extractId("/(\\d+)/{0,1}", 1, path);
            if (videoId != -999) {
                return DialogFactory.buildInfoModuleDetailLauncher("video", videoId, KeyValueLookup.getThirdValue());
            }
        } else if (path.matches("(/v2/official/|/)album/detail/\\d+/{0,1}")) {
            int albumId = extractId("/(\\d+)/{0,1}", 1, path);
            if (albumId != -999) {
                return DialogFactory.buildInfoModuleDetailLauncher("album", albumId, KeyValueLookup.getFirstValue());
            }
        } else if (path.matches("(/v2/official/|/)search")) {
            // q is read from the lowercased URL, so the search text arrives in lowercase. A URL
            // with no q parameter passes null as the search content.
            String searchContent = Uri.parse(s).getQueryParameter("q");
            Level2 level2 = AppConfig3.TrackingParams.parseTabMode(s);
            SortType sort = AppConfig3.TrackingParams.parseSortType(s);
            // The -1, Shop scope and 630 are fixed. Only the query, tab mode and sort type come
            // from the URL.
            return DialogFactory.buildSearchLauncher(searchContent, -1, ShopScope.Shop, level2, sort, 630);
        } else if (path.matches("(/v2/official/|/)ecoupon/list/{0,1}")) {
            Bundle params = new Bundle();
            params.putInt("ecoupontabFragment.tab.key", 0);
            params.putBoolean("com.torlanix.extra.loadHomeBtn", false);
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = ECouponTabFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            targetNav.extras = params;
            return targetNav;
        } else if (path.matches("(/v2/official/|/)ecoupon/detail/\\d+/{0,1}")) {
            int eCouponId = extractId("/(\\d+)/{0,1}", 1, path);
            if (eCouponId != -999) {
                return DialogFactory.buildDetailLauncher(eCouponId, FragmentSource.FROM_ECOUPON);
            }
        } else if (path.matches("(/v2/official/|/)ecoupon/myecoupon/{0,1}")) {
            Bundle params = new Bundle();
            int tabType = 1;
            params.putInt("ecoupontabFragment.tab.key", tabType);
            params.putBoolean("com.torlanix.extra.loadHomeBtn", false);
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = ECouponTabFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            targetNav.extras = params;
            return targetNav;
        } else if (path.matches("/hotsaleranking/\\w+/{0,1}")) {
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = WeeklyRankingFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            return targetNav;
        } else if (path.startsWith("/shop/hotsaleranking/")) {
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = WeeklyRankingFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            return targetNav;
        } else if (path.matches("(/v2/|/)promotion/detail/\\d+/{0,1}")) {
            int promotionId = extractId("/(\\d+)/{0,1}", 1, path);
            if (promotionId != -999) {
                boolean openClipPromoCodeDialog = false;
                // false keeps the promo-code dialog closed. Every caller of buildPromotionLauncher
                // in this class passes false.
                return DialogFactory.buildPromotionLauncher(promotionId, openClipPromoCodeDialog);
            }
        } else if (path.matches("/shop/storelist/\\d+/{0,1}")) {
            boolean isSetObject;
            // For "/shop/storelist/42" the find skips "/shop" and "/storelist", which have no
            // digits, and returns 42.
            int shopId = extractId("/(\\d+)/{0,1}", 1, path);
            if (shopId != -999) {
                isSetObject = true;
            } else {
                isSetObject = false;
            }
            if (isSetObject) {
                Bundle params = new Bundle();
                params.putInt("com.torlanix.o2oshop.shoplist.ShopId", shopId);
                TargetActivityNavigator targetNav = new TargetActivityNavigator();
                // The extracted number is passed as the shop id. The GsonHolder location branches
                // below fix it at 630 instead.
                targetNav.targetClass = LocationPresenter.class;
                targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                targetNav.enterAnim = R.anim.navi_main_enter_anim;
                targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                targetNav.extras = params;
                return targetNav;
            }
        } else if (path.matches("(/v2/official/{0,1}|/{0,1})")) {
            ActivityNavigator nav = new ActivityNavigator();
            nav.enterAnim = R.anim.navi_main_enter_anim;
            nav.exitAnim = R.anim.navi_main_current_exit_anim;
            nav.activityClass = HomeActivity.class;
            nav.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
            return nav;
        } else if (path.matches("/shop/articledetail/\\d+/\\d+/{0,1}")) {
            int infoId = extractId("/(\\d+)/(\\d+)/{0,1}", 2, path);
            if (infoId != -999) {
                return DialogFactory.buildInfoModuleDetailLauncher("article", infoId, KeyValueLookup.getSecondValue());
            }
        } else if (path.matches("/shop/videodetail/\\d+/\\d+/{0,1}")) {
            int infoId = extractId("/(\\d+)/(\\d+)/{0,1}", 2, path);
            if (infoId != -999) {
                return DialogFactory.buildInfoModuleDetailLauncher("video", infoId, KeyValueLookup.getThirdValue());
            }
        } else if (path.matches("/shop/albumdetail/\\d+/\\d+/{0,1}")) {
            int infoId = extractId("/(\\d+)/(\\d+)/{0,1}", 2, path);
            if (infoId != -999) {
                return DialogFactory.buildInfoModuleDetailLauncher("album", infoId, KeyValueLookup.getFirstValue());
            }
        } else if (path.matches("/v2/shop/infomodulelist")) {
            String targetUrl = uri.toString();
            // With no '#', indexOf returns -1 and substring(0) yields the whole URL. That matches
            // none of the three anchors, so the chain ends and the GsonHolder chain is tried.
            String anchor = targetUrl.substring(targetUrl.indexOf("#") + 1);

            if (anchor.matches("/articlelist/{0,1}")) {
                return DialogFactory.buildInfoModuleLauncher(InfoModuleType.Article, KeyValueLookup.getSecondValue());
            }
            if (anchor.matches("/albumlist/{0,1}")) {
                return DialogFactory.buildInfoModuleLauncher(InfoModuleType.Album, KeyValueLookup.getFirstValue());
            }
            if (anchor.matches("/videolist/{0,1}")) {
                return DialogFactory.buildInfoModuleLauncher(InfoModuleType.Video, KeyValueLookup.getThirdValue());
            }
        } else if (path.matches("/v2/activity/\\d+/{0,1}")) {
            boolean isSetObject;
            int activityId = extractId("/(\\d+)/{0,1}", 1, path);
            if (activityId != -999) {
                isSetObject = true;
            } else {
                isSetObject = false;
            }
            if (isSetObject) {
                Bundle params = new Bundle();
                params.putInt("activityId", activityId);
                ActivityNavigator nav = new ActivityNavigator();
                nav.enterAnim = R.anim.navi_main_enter_anim;
                nav.exitAnim = R.anim.navi_main_current_exit_anim;
                nav.activityClass = ActivityDetailActivity.class;
                nav.extras = params;
                return nav;
            }
        } else if (path.matches("/tradesorder/tradesorderlist/{0,1}")) {
            // The auth cookie is absent when the user is logged out. A logged-out user gets a
            // launcher for the page, and a logged-in user gets null here. The GsonHolder branch for
            // the same screen below instead returns a redirect when the user is logged in.
            if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) == null) {
                return DialogFactory.buildClassLauncher(TradesOrderListFragment.class.getName(), null, false);
            } else {
                return null;
            }
        } else if (path.matches("/question/customerservicecenter/{0,1}")) {
            if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) == null) {
                return DialogFactory.buildClassLauncher(CustomerServiceFragment.class.getName(), null, false);
            } else {
                return null;
            }
        } else if (path.matches("/question/questioninsert/0")) {
            if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) == null) {
                Bundle params = new Bundle();
                params.putString("com.torlanix.extra.url", originalUrl);
                return DialogFactory.buildClassLauncher(QuestionInsertFragment.class.getName(), params, false);
            } else {
                return null;
            }
        } else if (path.matches("/v2/vipmember/profile/{0,1}")) {
            if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) == null) {
                return DialogFactory.buildClassLauncher(MemberZoneSettingFragment.class.getName(), null, false);
            } else {
                TargetActivityNavigator targetNav = new TargetActivityNavigator();
                targetNav.targetClass = MemberZoneSettingFragment.class;
                targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                targetNav.enterAnim = R.anim.navi_main_enter_anim;
                targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                return targetNav;
            }
        } else if (path.matches("/v2/promotion/list/{0,1}")) {
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = PromotionListFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            return targetNav;
        } else if (path.matches("/shop/\\d+/{0,1}")) {
            boolean isSetObject;
            int shopId = extractId("/(\\d+)/{0,1}", 1, path);
            if (shopId != -999) {
                isSetObject = true;
            } else {
                isSetObject = false;
            }
            if (isSetObject) {
                ActivityNavigator nav = new ActivityNavigator();
                nav.enterAnim = R.anim.navi_main_enter_anim;
                nav.exitAnim = R.anim.navi_main_current_exit_anim;
                nav.activityClass = HomeActivity.class;
                nav.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                return nav;
            }
        }

        // The second chain uses host-independent patterns from GsonHolder. It runs only when the
        // first chain returned nothing: either no inline regex matched, or an inline branch
        // matched but could not build a route.
        if (path.matches(GsonHolder.getSalePagePattern())) {
            boolean isSetObject;
            // Extraction uses a fixed "/salepage/<digits>" shape. A path accepted by the
            // GsonHolder pattern without that shape yields -999, builds no route, and reaches the
            // final null.
            int salePageId = extractId("/salepage/(\\d+)/{0,1}", 1, path);
            if (salePageId != -999) {
                isSetObject = true;
            } else {
                isSetObject = false;
            }
            if (isSetObject) {
                Bundle params = new Bundle();
                params.putInt("com.torlanix.product.extra.salePageId", salePageId);
                params.putInt("com.torlanix.product.extra.categoryId", -1);
                params.putSerializable("com.torlanix.product.extra.categoryType", ShopScope.Shop);
                ActivityNavigator nav = new ActivityNavigator();
                nav.enterAnim = R.anim.navi_main_enter_anim;
                nav.exitAnim = R.anim.navi_main_current_exit_anim;
                nav.activityClass = SalePageActivity.class;
                nav.extras = params;
                return nav;
            }
        } else if (path.matches(GsonHolder.getMallSalePageCategoryPattern())) {
            // The mall and shop category branches differ only in scope. Neither passes tab mode or
            // sort, unlike the inline category branch.
            int categoryId = extractId("/mallsalepagecategory/(\\d+)/{0,1}", 1, path);
            if (categoryId != -999) {
                return DialogFactory.buildCategoryLauncherWithOrder(categoryId, ShopScope.Mall, null, null);
            }
        } else if (path.matches(GsonHolder.getShopSalePageCategoryPattern())) {
            int categoryId = extractId("/shopsalepagecategory/(\\d+)/{0,1}", 1, path);
            if (categoryId != -999) {
                return DialogFactory.buildCategoryLauncherWithOrder(categoryId, ShopScope.Shop, null, null);
            }
        } else if (path.matches(GsonHolder.getLocationListPattern())) {
            int shopId = 630;
            Bundle params = new Bundle();
            params.putInt("com.torlanix.o2oshop.shoplist.ShopId", shopId);
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = LocationPresenter.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            targetNav.extras = params;
            return targetNav;
        } else if (path.matches(GsonHolder.getCouponListPattern())) {
            Bundle params = new Bundle();
            int tabMode = 0;
            params.putInt("com.torlanix.coupon.defaultTab", tabMode);
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = CouponTabFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            targetNav.extras = params;
            return targetNav;
        } else if (path.matches(GsonHolder.getCouponPattern())) {
            // Needs "/coupon/<digits>" in the path; the extras match the inline coupon-detail
            // branch, with shopTaking false.
            int couponId = extractId("/coupon/(\\d+)/{0,1}", 1, path);
            if (couponId != -999) {
                Bundle params = new Bundle();
                params.putInt("com.torlanix.coupon.couponId", couponId);
                params.putBoolean("com.torlanix.coupon.shopTaking", false);
                TargetActivityNavigator targetNav = new TargetActivityNavigator();
                targetNav.targetClass = CouponDetailFragment.class;
                targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                targetNav.enterAnim = R.anim.navi_main_enter_anim;
                targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                targetNav.extras = params;
                return targetNav;
            }
        } else if (path.matches(GsonHolder.getArticlePattern())) {
            // Article, video and album detail use the same kind strings and value pairing as the
            // inline detail branches.
            int articleId = extractId("/article/(\\d+)/{0,1}", 1, path);
            if (articleId != -999) {
                return DialogFactory.buildInfoModuleDetailLauncher("article", articleId, KeyValueLookup.getSecondValue());
            }
        } else if (path.matches(GsonHolder.getVideoPattern())) {
            int videoId = extractId("/video/(\\d+)/{0,1}", 1, path);
            if (videoId != -999) {
                return DialogFactory.buildInfoModuleDetailLauncher("video", videoId, KeyValueLookup.getThirdValue());
            }
        } else if (path.matches(GsonHolder.getAlbumPattern())) {
            int albumId = extractId("/album/(\\d+)/{0,1}", 1, path);
            if (albumId != -999) {
                return DialogFactory.buildInfoModuleDetailLauncher("album", albumId, KeyValueLookup.getFirstValue());
            }
        } else if (path.matches(GsonHolder.getEcouponPattern())) {
            int eCouponId = extractId("/ecoupon/(\\d+)/{0,1}", 1, path);
            if (eCouponId != -999) {
                return DialogFactory.buildDetailLauncher(eCouponId, FragmentSource.FROM_ECOUPON);
            }
        } else if (path.matches(GsonHolder.getEcouponListPattern())) {
            Bundle params = new Bundle();
            int tabType = 0;
            params.putInt("ecoupontabFragment.tab.key", tabType);
            params.putBoolean("com.torlanix.extra.loadHomeBtn", false);
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = ECouponTabFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            targetNav.extras = params;
            return targetNav;
        } else if (path.matches(GsonHolder.getMyEcouponPattern())) {
            Bundle params = new Bundle();
            int tabType = 1;
            params.putInt("ecoupontabFragment.tab.key", tabType);
            params.putBoolean("com.torlanix.extra.loadHomeBtn", false);
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = ECouponTabFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            targetNav.extras = params;
            return targetNav;
        } else if (path.matches(GsonHolder.getHotSaleDailyPattern())) {
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = WeeklyRankingFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            return targetNav;
        } else if (path.matches(GsonHolder.getHotSaleWeeklyPattern())) {
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = WeeklyRankingFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            return targetNav;
        } else if (path.matches(GsonHolder.getArticleListPattern())) {
            return DialogFactory.buildInfoModuleLauncher(InfoModuleType.Article, KeyValueLookup.getSecondValue());
        } else if (path.matches(GsonHolder.getVideoListPattern())) {
            return DialogFactory.buildInfoModuleLauncher(InfoModuleType.Video, KeyValueLookup.getThirdValue());
        } else if (path.matches(GsonHolder.getAlbumListPattern())) {
            return DialogFactory.buildInfoModuleLauncher(InfoModuleType.Album, KeyValueLookup.getFirstValue());
        } else if (path.matches(GsonHolder.getPromotionPattern())) {
            int promotionId = extractId("/promotion/(\\d+)/{0,1}", 1, path);
            if (promotionId != -999) {
                boolean openClipPromoCodeDialog = false;
                return DialogFactory.buildPromotionLauncher(promotionId, openClipPromoCodeDialog);
            }
        } else if (path.matches(GsonHolder.getLocationListPatternAlt())) {
            int shopId = 630;
            Bundle params = new Bundle();
            params.putInt("com.torlanix.o2oshop.shoplist.ShopId", shopId);
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = LocationPresenter.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            targetNav.extras = params;
            return targetNav;
        } else if (path.matches(GsonHolder.getHotSaleWeeklyPatternAlt())) {
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = WeeklyRankingFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            return targetNav;
        } else if (path.matches(GsonHolder.getArticleListPatternAlt())) {
            return DialogFactory.buildInfoModuleLauncher(InfoModuleType.Article, KeyValueLookup.getSecondValue());
        } else if (path.matches(GsonHolder.getVideoListPatternAlt())) {
            return DialogFactory.buildInfoModuleLauncher(InfoModuleType.Video, KeyValueLookup.getThirdValue());
        } else if (path.matches(GsonHolder.getAlbumListPatternAlt())) {
            return DialogFactory.buildInfoModuleLauncher(InfoModuleType.Album, KeyValueLookup.getFirstValue());
        } else if (path.matches(GsonHolder.getActivityPattern())) {
            boolean isSetObject;
            // Needs "/activity/<digits>"; it builds the same ActivityDetailActivity route as the
            // inline "/v2/activity" branch.
            int activityId = extractId("/activity/(\\d+)/{0,1}", 1, path);
            if (activityId != -999) {
                isSetObject = true;
            } else {
                isSetObject = false;
            }
            if (isSetObject) {
                Bundle params = new Bundle();
                params.putInt("activityId", activityId);
                ActivityNavigator nav = new ActivityNavigator();
                nav.enterAnim = R.anim.navi_main_enter_anim;
                nav.exitAnim = R.anim.navi_main_current_exit_anim;
                nav.activityClass = ActivityDetailActivity.class;
                nav.extras = params;
                return nav;
            }
        } else if (path.matches(GsonHolder.getTradesOrderListPattern())) {
            if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) == null) {
                return DialogFactory.buildClassLauncher(TradesOrderListFragment.class.getName(), null, false);
            } else {
                Bundle params = new Bundle();
                TargetRedirectNavigator redirectNav = TargetRedirectNavigator.create(TradesOrderListFragment.class);
                redirectNav.extras = params;
                return redirectNav;
            }
        } else if (path.matches(GsonHolder.getQuestionListPattern())) {
            // Same two-way login split as the orders branch, for the customer service fragment.
            if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) == null) {
                return DialogFactory.buildClassLauncher(CustomerServiceFragment.class.getName(), null, false);
            } else {
                Bundle params = new Bundle();
                TargetRedirectNavigator redirectNav = TargetRedirectNavigator.create(CustomerServiceFragment.class);
                redirectNav.extras = params;
                return redirectNav;
            }
        } else if (path.matches(GsonHolder.getLocationRewardPointPattern())) {
            // Needs "/locationrewardpoint/<digits>". With no id, neither the analytics event nor a
            // route is produced.
            int activityId = extractId("/locationrewardpoint/(\\d+)/{0,1}", 1, path);
            if (activityId != -999) {
                ShopApplication.getInstance();
                ShopApplication.getInstance();
                ShopApplication.getInstance();
                String category = "門市積點";
                String action = "message_press";
                String label = "收到簡訊時連結";
                // The event is sent with fixed category, action and label strings before the login
                // check, so it is recorded in both login states.
                AnalyticsTracker.trackUserEvent(category, action, label);

                // Both states pass the activity id. The logged-in navigator also sets the
                // reward-point tab key to 0.
                if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) == null) {
                    Bundle params = new Bundle();
                    params.putInt("rewardpoint.activity.id", activityId);
                    return DialogFactory.buildClassLauncher(RewardPointDetailPagerFragment.class.getName(), params, false);
                } else {
                    Bundle params = new Bundle();
                    int tabType = 0;
                    params.putInt("rewardpointFragment.tab.key", tabType);
                    params.putInt("rewardpoint.activity.id", activityId);
                    TargetActivityNavigator targetNav = new TargetActivityNavigator();
                    targetNav.targetClass = RewardPointDetailPagerFragment.class;
                    targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                    targetNav.enterAnim = R.anim.navi_main_enter_anim;
                    targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    targetNav.extras = params;
                    return targetNav;
                }
            }
        } else if (path.matches(GsonHolder.getPromotionListPattern())) {
            TargetActivityNavigator targetNav = new TargetActivityNavigator();
            targetNav.targetClass = PromotionListFragment.class;
            targetNav.action = "com.torlanix.CONTENT_REDIRECT";
            targetNav.enterAnim = R.anim.navi_main_enter_anim;
            targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
            return targetNav;
        } else if (path.equals(GsonHolder.getRefPath()) || (GsonHolder.getRefPath() + "/").equals(path)) {
            ActivityNavigator nav = new ActivityNavigator();
            nav.enterAnim = R.anim.navi_main_enter_anim;
            nav.exitAnim = R.anim.navi_main_current_exit_anim;
            nav.activityClass = HomeActivity.class;
            nav.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
            return nav;
        } else {
            // Ref paths that failed the 630 check already returned null near the top. A "/ref/630"
            // or "/v2/official/ref/630/..." path that matched nothing earlier opens home here.
            Pattern pattern = Pattern.compile("/(ref|v2/official/ref)/630(/|/\\S*|)");
            if (pattern.matcher(path).matches()) {
                ActivityNavigator nav = new ActivityNavigator();
                nav.enterAnim = R.anim.navi_main_enter_anim;
                nav.exitAnim = R.anim.navi_main_current_exit_anim;
                nav.activityClass = HomeActivity.class;
                nav.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                return nav;
            }
        }

        // Reached when no branch in either chain returned. That covers unknown paths, branches
        // whose id extraction gave -999, and an info-module anchor that matched no list.
        return null;
    }

    /**
     * Maps a layout template entry to a route by its TargetInfo.TargetType. Ids come from
     * TargetInfo.TargetId, and links from Link for the Custom and Search types. A parse failure of
     * the three caught kinds, an unknown type or an unhandled case gives null. startAnim is used
     * only as the first format argument of the shop-introduce URL.
     */
    @Override
    public final Navigator forLayout(LayoutTemplateData layoutTemplateData, int startAnim) {
        try {
            // layoutTemplateData and its TargetInfo are dereferenced here. A null for either
            // raises NullPointerException, which none of the three catch blocks below handles.
            LayoutTargetType type = AuthCookieInterceptor.findEnumIgnoreCase(
                    layoutTemplateData.TargetInfo.TargetType, LayoutTargetType.values());
            // Target types that match no LayoutTargetType name, ignoring case, produce no route.
            if (type == null) {
                return null;
            }

            switch (type) {
                case Custom: {
                    // With a Link present, the link is first normalised to carry a host, then
                    // checked for a non-630 ref id, then sent to forUrl, and finally opened in a
                    // WebView if forUrl finds no route.
                    if (layoutTemplateData.Link != null) {
                        URI linkUri = null;
                        try {
                            // If Link does not parse, linkUri stays null, both host checks below
                            // are skipped, and the unchanged Link goes on to forUrl and the
                            // fallback.
                            linkUri = URI.create(layoutTemplateData.Link);
                        } catch (IllegalArgumentException ignored) {
                        }

                        if (linkUri != null && linkUri.getHost() == null) {
                            layoutTemplateData.Link = "http://" + ObfuscatedStrings.decodeSecond() + layoutTemplateData.Link;
                        }

                        if (linkUri != null && linkUri.getHost() != null) {
                            String pattern = "http://(" + ObfuscatedStrings.decodeFirst() + "|" + KeyValueLookup.getThirteenthValue() + "|" + ObfuscatedStrings.decodeSecond() + ")/ref/(\\d+)(/{0,1}|/.*)";
                            if (layoutTemplateData.Link.matches(pattern)) {
                                Pattern p = Pattern.compile(pattern);
                                Matcher m = p.matcher(layoutTemplateData.Link);

                                // matches() already succeeded on the whole link, so the first
                                // find() spans all of it. The loop body therefore inspects one id,
                                // and a second find() returns false.
                                while (m.find()) {
                                    String shopId = m.group(2);
                                    // forUrl returns null for any ref id other than 630, so such
                                    // links are sent home here instead of reaching the WebView
                                    // fallback. "/ref/630" links continue to forUrl.
                                    if (!shopId.equals("630")) {
                                        ActivityNavigator nav2 = new ActivityNavigator();
                                        nav2.enterAnim = R.anim.navi_main_enter_anim;
                                        nav2.exitAnim = R.anim.navi_main_current_exit_anim;
                                        nav2.activityClass = HomeActivity.class;
                                        nav2.flags = 67108864;
                                        return nav2;
                                    }
                                }
                            }
                        }

                        // A NumberFormatException thrown from forUrl's id extraction is caught by
                        // this method's handlers and turns into null.
                        Navigator navigator = forUrl(layoutTemplateData.Link);
                        if (navigator != null) {
                            return navigator;
                        }

                        // The fallback receives the current Link, including the host prefix added
                        // above for a relative link.
                        String link = layoutTemplateData.Link;
                        Bundle params = new Bundle();
                        params.putString("com.torlanix.extra.url", link);
                        TargetRedirectNavigator redirectNav = TargetRedirectNavigator.create(WebViewFragment.class);
                        redirectNav.extras = params;
                        return redirectNav;
                    }

                    // With no Link, the shop-introduce URL is built by formatting the GsonHolder
                    // pattern with startAnim and 1, then opened in ShopIntroduceFragment.
                    String url = String.format(GsonHolder.getShopIntroducePattern(), startAnim, 1);
                    Bundle params = new Bundle();
                    params.putString("com.torlanix.extra.url", url);
                    TargetRedirectNavigator redirectNav = TargetRedirectNavigator.create(ShopIntroduceFragment.class);
                    redirectNav.extras = params;
                    return redirectNav;
                }
                case Coupon: {
                    // A TargetId that is null or not a number makes parseInt throw
                    // NumberFormatException, which is caught below and gives null. The same holds
                    // for each case here that parses TargetId.
                    int couponId = Integer.parseInt(layoutTemplateData.TargetInfo.TargetId);
                    CouponDetailFragment couponDetail = CouponDetailFragment.newInstance(couponId);
                    // Sets the same container and modal animations as buildModalRoute but does not
                    // set addToBackStack.
                    FragmentNavigator couponNav = FragmentNavigator.create();
                    couponNav.fragment = couponDetail;
                    couponNav.containerId = R.id.fragmentward;
                    couponNav.enterAnim = R.anim.navi_modal_enter_anim;
                    couponNav.exitAnim = R.anim.navi_modal_current_exit_anim;
                    couponNav.popEnterAnim = R.anim.navi_modal_pop_enter_anim;
                    couponNav.popExitAnim = R.anim.navi_modal_current_pop_exit_anim;
                    return couponNav;
                }
                case SalePage: {
                    Bundle params2 = new Bundle();
                    // Same extras as the URL sale-page route: the parsed TargetId, category -1 and
                    // Shop scope.
                    params2.putInt("com.torlanix.product.extra.salePageId", Integer.parseInt(layoutTemplateData.TargetInfo.TargetId));
                    params2.putInt("com.torlanix.product.extra.categoryId", -1);
                    params2.putSerializable("com.torlanix.product.extra.categoryType", ShopScope.Shop);
                    ActivityNavigator salePageNav = new ActivityNavigator();
                    salePageNav.enterAnim = R.anim.navi_main_enter_anim;
                    salePageNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    salePageNav.activityClass = SalePageActivity.class;
                    salePageNav.extras = params2;
                    return salePageNav;
                }
                case SalePageCategory: {
                    // Mall scope. The ShopSalePageCategory case below differs only in using Shop
                    // scope.
                    int categoryId1 = Integer.parseInt(layoutTemplateData.TargetInfo.TargetId);
                    ShopScope mall = ShopScope.Mall;
                    Level2 level2 = null;
                    LayoutTargetInfo info = layoutTemplateData.TargetInfo;
                    if (info != null && info.TargetProperty != null) {
                        // TargetProperty is read by fixed positions: the character at index 6 is
                        // the tab mode and index 2 is the sort type. A string shorter than 7
                        // characters throws StringIndexOutOfBoundsException, which is caught
                        // below and gives null.
                        level2 = Level2.parse(info.TargetProperty.substring(6, 7));
                    }
                    SalePageSortType sortType = null;
                    LayoutTargetInfo info2 = layoutTemplateData.TargetInfo;
                    if (info2 != null && info2.TargetProperty != null) {
                        // valueOf needs the single character at index 2 to be an exact constant
                        // name. Anything else throws IllegalArgumentException, caught below, so
                        // the whole entry gets null rather than a list with no sort.
                        sortType = SalePageSortType.valueOf(info2.TargetProperty.substring(2, 3));
                    }
                    return buildModalRoute(SalePageListFragment2.newInstance(categoryId1, mall, level2, sortType));
                }
                case ShopSalePageCategory: {
                    int categoryId2 = Integer.parseInt(layoutTemplateData.TargetInfo.TargetId);
                    ShopScope shop = ShopScope.Shop;
                    Level2 level3 = null;
                    LayoutTargetInfo info3 = layoutTemplateData.TargetInfo;
                    if (info3 != null && info3.TargetProperty != null) {
                        level3 = Level2.parse(info3.TargetProperty.substring(6, 7));
                    }
                    SalePageSortType sortType2 = null;
                    LayoutTargetInfo info4 = layoutTemplateData.TargetInfo;
                    if (info4 != null && info4.TargetProperty != null) {
                        sortType2 = SalePageSortType.valueOf(info4.TargetProperty.substring(2, 3));
                    }
                    return buildModalRoute(SalePageListFragment2.newInstance(categoryId2, shop, level3, sortType2));
                }
                case Promotion:
                    // Integer.valueOf is unboxed to int. A non-numeric id throws
                    // NumberFormatException and gives null.
                    return DialogFactory.buildPromotionLauncher(Integer.valueOf(layoutTemplateData.TargetInfo.TargetId), false);
                case HotSaleWeekly:
                    // HotSaleWeekly opens the ranking as a modal fragment, while the URL and
                    // notification paths open it through a content-redirect navigator.
                    return buildModalRoute(new WeeklyRankingFragment());
                case Search: {
                    // Search links get the same relative-link prefixing as Custom, but no ref-id
                    // check. A null Link breaks out of the switch and reaches the final null.
                    if (layoutTemplateData.Link != null) {
                        URI linkUri = null;
                        try {
                            linkUri = URI.create(layoutTemplateData.Link);
                        } catch (IllegalArgumentException ignored) {
                        }

                        if (linkUri != null && linkUri.getHost() == null) {
                            layoutTemplateData.Link = "http://" + ObfuscatedStrings.decodeSecond() + layoutTemplateData.Link;
                        }

                        Navigator navigatorSearch = forUrl(layoutTemplateData.Link);
                        if (navigatorSearch != null) {
                            return navigatorSearch;
                        }

                        String link = layoutTemplateData.Link;
                        Bundle params = new Bundle();
                        params.putString("com.torlanix.extra.url", link);
                        TargetRedirectNavigator redirectNav = TargetRedirectNavigator.create(WebViewFragment.class);
                        redirectNav.extras = params;
                        return redirectNav;
                    }
                    break;
                }
                case LocationList:
                    // Here the location list uses TargetId as the shop id. The URL and
                    // notification location routes fix it at 630.
                    return buildModalRoute(LocationPresenter.newInstance(Integer.parseInt(layoutTemplateData.TargetInfo.TargetId)));
                case Shop: {
                    // Shop entries build the same clear-top home route as the URL home branches.
                    ActivityNavigator fontHomeNav = new ActivityNavigator();
                    fontHomeNav.enterAnim = R.anim.navi_main_enter_anim;
                    fontHomeNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    fontHomeNav.activityClass = HomeActivity.class;
                    fontHomeNav.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                    return fontHomeNav;
                }
                case Article:
                    // type.name().toLowerCase() yields "article", "video" or "album", the same
                    // kind strings forUrl passes literally.
                    return buildModalRoute(InfoModuleDetailFragment.newInstance(type.name().toLowerCase(), Integer.parseInt(layoutTemplateData.TargetInfo.TargetId), KeyValueLookup.getSecondValue()));
                case Video:
                    return buildModalRoute(InfoModuleDetailFragment.newInstance(type.name().toLowerCase(), Integer.parseInt(layoutTemplateData.TargetInfo.TargetId), KeyValueLookup.getThirdValue()));
                case Album:
                    return buildModalRoute(InfoModuleDetailFragment.newInstance(type.name().toLowerCase(), Integer.parseInt(layoutTemplateData.TargetInfo.TargetId), KeyValueLookup.getFirstValue()));
                case PromotionList: {
                    TargetActivityNavigator pLNav = new TargetActivityNavigator();
                    pLNav.targetClass = PromotionListFragment.class;
                    pLNav.action = "com.torlanix.CONTENT_REDIRECT";
                    pLNav.enterAnim = R.anim.navi_main_enter_anim;
                    pLNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    return pLNav;
                }
                case Activity: {
                    // TargetId becomes the "activityId" extra, as in the URL activity routes.
                    Bundle params3 = new Bundle();
                    params3.putInt("activityId", Integer.parseInt(layoutTemplateData.TargetInfo.TargetId));
                    ActivityNavigator nav2 = new ActivityNavigator();
                    nav2.enterAnim = R.anim.navi_main_enter_anim;
                    nav2.exitAnim = R.anim.navi_main_current_exit_anim;
                    nav2.activityClass = ActivityDetailActivity.class;
                    nav2.extras = params3;
                    return nav2;
                }
                case ECoupon: {
                    int eCouponId = Integer.parseInt(layoutTemplateData.TargetInfo.TargetId);
                    // The eCoupon detail opens as a modal fragment tagged FROM_ECOUPON. The list
                    // case below opens tab 0 with the home button flag false.
                    return buildModalRoute(ECouponDetailFragment.newInstance(eCouponId, FragmentSource.FROM_ECOUPON, true));
                }
                case ECouponList:
                    return buildModalRoute(ECouponTabFragment.newInstance(0, false));
                // Enum constants without a case here, including any added later, produce null.
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            e.getMessage();
        } catch (IllegalArgumentException iae) {
            iae.getMessage();
        } catch (StringIndexOutOfBoundsException sioobe) {
            sioobe.getMessage();
        }

        // Reached after a break, a caught exception or an unhandled type.
        return null;
    }

    /**
     * Maps a push message to a route by its TargetType, resolved ignoring case. CustomField1
     * carries an id, a comma-separated list or a code depending on the type, and CustomField2 is
     * read only by the Coupon case. Any exception inside is wrapped, logged to Crashlytics and
     * turned into null, so callers never see a throw.
     */
    @Override
    public final Navigator forNotification(NotifyMessage message) {
        try {
            if (message == null || message.TargetType == null) {
                return null;
            }
            // Same case-insensitive enum lookup as forLayout. An unknown type name returns null
            // before any field is read.
            NotifyTargetType type = AuthCookieInterceptor.findEnumIgnoreCase(message.TargetType, NotifyTargetType.values());
            if (type == null) {
                return null;
            }

            String customField1 = message.CustomField1;
            String customField2 = message.CustomField2;
            Bundle params;
            switch (type) {
                case Custom: {
                    // The WebView URL is a fixed prefix followed by CustomField1 unchanged, so
                    // that field is expected to hold only the trailing path.
                    String url = "https://goo.gl/" + customField1;
                    params = new Bundle();
                    params.putString("com.torlanix.extra.url", url);
                    TargetRedirectNavigator redirectNav = TargetRedirectNavigator.create(WebViewFragment.class);
                    redirectNav.extras = params;
                    return redirectNav;
                }
                case Activity: {
                    params = new Bundle();
                    // The id is trimmed before parsing, so " 12 " gives 12. A null field throws
                    // and is caught by the outer handler.
                    params.putInt("activityId", Integer.parseInt(customField1.trim()));
                    ActivityNavigator activityNav = new ActivityNavigator();
                    activityNav.enterAnim = R.anim.navi_main_enter_anim;
                    activityNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    activityNav.activityClass = ActivityDetailActivity.class;
                    activityNav.extras = params;
                    return activityNav;
                }
                case Article:
                    // Info-module kinds use type.name().toLowerCase() and the same value pairing
                    // as the other two entry points: article second, album first, video third.
                    return DialogFactory.buildInfoModuleDetailLauncher(type.name().toLowerCase(), Integer.parseInt(customField1.trim()), KeyValueLookup.getSecondValue());
                case ArticleList:
                    return DialogFactory.buildInfoModuleLauncher(InfoModuleType.Article, KeyValueLookup.getSecondValue());
                case Album:
                    return DialogFactory.buildInfoModuleDetailLauncher(type.name().toLowerCase(), Integer.parseInt(customField1.trim()), KeyValueLookup.getFirstValue());
                case AlbumList:
                    return DialogFactory.buildInfoModuleLauncher(InfoModuleType.Album, KeyValueLookup.getFirstValue());
                case Video:
                    return DialogFactory.buildInfoModuleDetailLauncher(type.name().toLowerCase(), Integer.parseInt(customField1.trim()), KeyValueLookup.getThirdValue());
                case VideoList:
                    return DialogFactory.buildInfoModuleLauncher(InfoModuleType.Video, KeyValueLookup.getThirdValue());
                case MemberProfile: {
                    // Logged out gets a class launcher for ContentRedirectActivity with an empty
                    // Bundle. Logged in gets a content-redirect navigator targeting the same
                    // class.
                    if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) == null) {
                        return DialogFactory.buildClassLauncher(ContentRedirectActivity.class.getName(), new Bundle(), false);
                    }
                    TargetActivityNavigator targetNav = new TargetActivityNavigator();
                    targetNav.targetClass = ContentRedirectActivity.class;
                    targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                    targetNav.enterAnim = R.anim.navi_main_enter_anim;
                    targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    return targetNav;
                }
                case NotificationCenter: {
                    // The tab is passed as the string form of MessageType.NormalMessage, not as an
                    // ordinal.
                    MessageType messageType = MessageType.NormalMessage;
                    Bundle bundle = new Bundle();
                    bundle.putString("com.torlanix.notifytab.tab", messageType.toString());
                    TargetActivityNavigator targetNav = new TargetActivityNavigator();
                    targetNav.targetClass = MessageFragment.class;
                    targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                    targetNav.enterAnim = R.anim.navi_main_enter_anim;
                    targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    targetNav.extras = bundle;
                    return targetNav;
                }
                case TradesOrderList: {
                    // Orders and customer service follow the same login split as their GsonHolder
                    // branches in forUrl: a class launcher when logged out, a redirect with an
                    // empty Bundle when logged in.
                    if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) == null) {
                        return DialogFactory.buildClassLauncher(TradesOrderListFragment.class.getName(), null, false);
                    } else {
                        TargetRedirectNavigator redirectNav = TargetRedirectNavigator.create(TradesOrderListFragment.class);
                        redirectNav.extras = new Bundle();
                        return redirectNav;
                    }
                }
                case QuestionList: {
                    if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) == null) {
                        return DialogFactory.buildClassLauncher(CustomerServiceFragment.class.getName(), null, false);
                    } else {
                        TargetRedirectNavigator redirectNav = TargetRedirectNavigator.create(CustomerServiceFragment.class);
                        redirectNav.extras = new Bundle();
                        return redirectNav;
                    }
                }
                case LocationList: {
                    params = new Bundle();
                    // The shop id is fixed at 630, as in the URL location routes.
                    params.putInt("com.torlanix.o2oshop.shoplist.ShopId", 630);
                    TargetActivityNavigator targetNav = new TargetActivityNavigator();
                    targetNav.targetClass = LocationPresenter.class;
                    targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                    targetNav.enterAnim = R.anim.navi_main_enter_anim;
                    targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    targetNav.extras = params;
                    return targetNav;
                }
                case Invoice: {
                    // Unlike most login checks here, this tests for a present cookie, so the
                    // logged-in branch comes first. Both branches build the same URL.
                    if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) != null) {
                        String[] invoiceSplit = customField1.split(",");
                        params = new Bundle();
                        // CustomField1 must hold at least five comma-separated parts, for example
                        // "a,b,c,d,e", which fill the pattern in order. Fewer parts throw
                        // ArrayIndexOutOfBoundsException, which is logged and gives null; extra
                        // parts are ignored.
                        params.putString("com.torlanix.extra.url", String.format(GsonHolder.getInvoicePattern(), invoiceSplit[0], invoiceSplit[1], invoiceSplit[2], invoiceSplit[3], invoiceSplit[4]));
                        TargetRedirectNavigator redirectNav = TargetRedirectNavigator.create(InvoiceFragment.class);
                        redirectNav.extras = params;
                        return redirectNav;
                    } else {
                        String[] invoiceSplit = customField1.split(",");
                        params = new Bundle();
                        params.putString("com.torlanix.extra.url", String.format(GsonHolder.getInvoicePattern(), invoiceSplit[0], invoiceSplit[1], invoiceSplit[2], invoiceSplit[3], invoiceSplit[4]));
                        return DialogFactory.buildClassLauncher(InvoiceFragment.class.getName(), params, false);
                    }
                }
                case InvoiceV2: {
                    // Builds the detail query from parts: [0] is the code, [1] the source and [2]
                    // the base. "TS12,src,/inv" gives "/inv?tsCode=TS12&source=src". "ts" is
                    // tested first, so a code containing both "ts" and "tm" uses tsCode. A code
                    // containing neither leaves the string empty.
                    String[] invoiceSplit = customField1.split(",");
                    String urlInvoiceDetailUrl = "";
                    if (invoiceSplit[0].toLowerCase().contains("ts".toLowerCase())) {
                        urlInvoiceDetailUrl = String.format("%s?tsCode=%s&source=%s", invoiceSplit[2], invoiceSplit[0], invoiceSplit[1]);
                    } else if (invoiceSplit[0].toLowerCase().contains("tm".toLowerCase())) {
                        urlInvoiceDetailUrl = String.format("%s?tmCode=%s&source=%s", invoiceSplit[2], invoiceSplit[0], invoiceSplit[1]);
                    }

                    // Both login states pass the same URL from getInvoiceDetailUrl; only the
                    // navigator type differs.
                    if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) != null) {
                        params = new Bundle();
                        params.putString("com.torlanix.extra.url", GsonHolder.getInvoiceDetailUrl(urlInvoiceDetailUrl));
                        TargetRedirectNavigator redirectNav = TargetRedirectNavigator.create(InvoiceV2Fragment.class);
                        redirectNav.extras = params;
                        return redirectNav;
                    } else {
                        params = new Bundle();
                        params.putString("com.torlanix.extra.url", GsonHolder.getInvoiceDetailUrl(urlInvoiceDetailUrl));
                        return DialogFactory.buildClassLauncher(InvoiceV2Fragment.class.getName(), params, false);
                    }
                }
                case LocationRewardPoint: {
                    // The analytics event is sent before the login check with fixed strings, then
                    // either a class launcher or a tab-0 reward-point navigator is built around
                    // the same activity id.
                    ShopApplication.getInstance();
                    ShopApplication.getInstance();
                    ShopApplication.getInstance();
                    AnalyticsTracker.trackUserEvent("門市積點", "從推播點擊訊息", "收到推播時點訊息");
                    if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) == null) {
                        params = new Bundle();
                        params.putInt("rewardpoint.activity.id", Integer.parseInt(customField1.trim()));
                        return DialogFactory.buildClassLauncher(RewardPointDetailPagerFragment.class.getName(), params, false);
                    } else {
                        int rewardPointId = Integer.valueOf(customField1);
                        int tabType = 0;
                        Bundle bundle = new Bundle();
                        bundle.putInt("rewardpointFragment.tab.key", tabType);
                        bundle.putInt("rewardpoint.activity.id", rewardPointId);
                        TargetActivityNavigator targetNav = new TargetActivityNavigator();
                        targetNav.targetClass = RewardPointDetailPagerFragment.class;
                        targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                        targetNav.enterAnim = R.anim.navi_main_enter_anim;
                        targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                        targetNav.extras = bundle;
                        return targetNav;
                    }
                }
                case Coupon:
                    // A blank or null CustomField1 skips the coupon and returns null.
                    if (!StringHelper.isBlank(customField1)) {
                        int couponId = Integer.parseInt(customField1.trim());
                        // Exactly "taking", compared case-sensitively, sets shopTaking to true. A
                        // null or any other CustomField2 gives the plain coupon detail.
                        if (customField2 != null && customField2.equals("taking")) {
                            params = new Bundle();
                            params.putInt("com.torlanix.coupon.couponId", couponId);
                            params.putBoolean("com.torlanix.coupon.shopTaking", true);
                            TargetActivityNavigator takingNav = new TargetActivityNavigator();
                            takingNav.targetClass = CouponDetailFragment.class;
                            takingNav.action = "com.torlanix.CONTENT_REDIRECT";
                            takingNav.enterAnim = R.anim.navi_main_enter_anim;
                            takingNav.exitAnim = R.anim.navi_main_current_exit_anim;
                            takingNav.extras = params;
                            return takingNav;
                        } else {
                            params = new Bundle();
                            params.putInt("com.torlanix.coupon.couponId", couponId);
                            params.putBoolean("com.torlanix.coupon.shopTaking", false);
                            TargetActivityNavigator couponNav = new TargetActivityNavigator();
                            couponNav.targetClass = CouponDetailFragment.class;
                            couponNav.action = "com.torlanix.CONTENT_REDIRECT";
                            couponNav.enterAnim = R.anim.navi_main_enter_anim;
                            couponNav.exitAnim = R.anim.navi_main_current_exit_anim;
                            couponNav.extras = params;
                            return couponNav;
                        }
                    }
                    return null;
                case CouponList: {
                    params = new Bundle();
                    params.putInt("com.torlanix.coupon.defaultTab", 0);
                    TargetActivityNavigator targetNav = new TargetActivityNavigator();
                    targetNav.targetClass = CouponTabFragment.class;
                    targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                    targetNav.enterAnim = R.anim.navi_main_enter_anim;
                    targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    targetNav.extras = params;
                    return targetNav;
                }
                case MyCouponList: {
                    params = new Bundle();
                    // Tab 1 of the coupon tab fragment, where CouponList and the URL coupon routes
                    // use tab 0.
                    params.putInt("com.torlanix.coupon.defaultTab", 1);
                    TargetActivityNavigator targetNav = new TargetActivityNavigator();
                    targetNav.targetClass = CouponTabFragment.class;
                    targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                    targetNav.enterAnim = R.anim.navi_main_enter_anim;
                    targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    targetNav.extras = params;
                    return targetNav;
                }
                case Promotion:
                    // No trim here, unlike the other id parses; the unboxed value must be a plain
                    // number.
                    return DialogFactory.buildPromotionLauncher(Integer.valueOf(customField1), false);
                case PromotionList: {
                    TargetActivityNavigator targetNav = new TargetActivityNavigator();
                    targetNav.targetClass = PromotionListFragment.class;
                    targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                    targetNav.enterAnim = R.anim.navi_main_enter_anim;
                    targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    return targetNav;
                }
                case Search:
                    // Only the search text comes from the message. Scope, tab, sort and 630 are
                    // fixed.
                    return DialogFactory.buildSearchLauncher(customField1, -1, ShopScope.Shop, Level2.s, SortType.c, 630);
                case ShopHome: {
                    ActivityNavigator nav2 = new ActivityNavigator();
                    nav2.enterAnim = R.anim.navi_main_enter_anim;
                    nav2.exitAnim = R.anim.navi_main_current_exit_anim;
                    nav2.activityClass = HomeActivity.class;
                    nav2.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                    // Returns whatever setCompleted(true) returns on the home navigator, rather
                    // than the navigator variable itself.
                    return nav2.setCompleted(true);
                }
                case SalePage: {
                    // SalePageActivity.createArguments receives the same -1 category and Shop
                    // scope the other sale-page routes put into their bundles.
                    params = SalePageActivity.createArguments(Integer.parseInt(customField1.trim()), -1, ShopScope.Shop, null);
                    ActivityNavigator salePageNav = new ActivityNavigator();
                    salePageNav.enterAnim = R.anim.navi_main_enter_anim;
                    salePageNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    salePageNav.activityClass = SalePageActivity.class;
                    salePageNav.extras = params;
                    return salePageNav;
                }
                case MallSalePageCategory:
                    return DialogFactory.buildCategoryLauncherWithOrder(Integer.parseInt(customField1.trim()), ShopScope.Mall, null, null);
                case ShopSalePageCategory:
                    return DialogFactory.buildCategoryLauncherWithOrder(Integer.parseInt(customField1.trim()), ShopScope.Shop, null, null);
                case HotSaleDaily:
                    // Daily hot-sale messages produce no route, whereas the URL daily pattern
                    // opens the weekly ranking.
                    return null;
                case HotSaleWeekly: {
                    TargetActivityNavigator targetNav = new TargetActivityNavigator();
                    targetNav.targetClass = WeeklyRankingFragment.class;
                    targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                    targetNav.enterAnim = R.anim.navi_main_enter_anim;
                    targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    return targetNav;
                }
                case TradesOrderDetail: {
                    if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) != null) {
                        // CustomField1 must split into at least three comma-separated parts to
                        // fill the detail pattern; fewer parts throw, are logged, and give null.
                        String[] tradesOrderDetailSplit = customField1.split(",");
                        params = new Bundle();
                        params.putString("com.torlanix.extra.url", String.format(GsonHolder.getTradesOrderDetailPattern(), tradesOrderDetailSplit[0], tradesOrderDetailSplit[1], tradesOrderDetailSplit[2]));
                        TargetRedirectNavigator redirectNav = TargetRedirectNavigator.create(TradesOrderDetailFragment.class);
                        redirectNav.extras = params;
                        return redirectNav;
                    } else {
                        String[] tradesOrderDetailSplit = customField1.split(",");
                        params = new Bundle();
                        params.putString("com.torlanix.extra.url", String.format(GsonHolder.getTradesOrderDetailPattern(), tradesOrderDetailSplit[0], tradesOrderDetailSplit[1], tradesOrderDetailSplit[2]));
                        // When logged out, the navigator carries the login screen as activityClass
                        // and the order detail fragment plus its URL as the target.
                        FragmentRedirectNavigator loginNav = new FragmentRedirectNavigator();
                        loginNav.activityClass = LoginFragment2.class;
                        loginNav.action = "com.torlanix.CONTENT_REDIRECT";
                        loginNav.enterAnim = R.anim.navi_main_enter_anim;
                        loginNav.exitAnim = R.anim.navi_main_current_exit_anim;
                        loginNav.fragmentClass = TradesOrderDetailFragment.class;
                        loginNav.extras = params;
                        return loginNav;
                    }
                }
                case TradesOrderDetailV2: {
                    if (LoginSessionManager.getInstance(ShopApplication.getInstance()).memberData.cookieStore.getString("com.torlanix.cookie.auth", null) != null) {
                        params = new Bundle();
                        // V2 passes CustomField1 whole to getTradesOrderDetailUrl without
                        // splitting; the login split matches the V1 case.
                        params.putString("com.torlanix.extra.url", GsonHolder.getTradesOrderDetailUrl(customField1));
                        TargetRedirectNavigator redirectNav = TargetRedirectNavigator.create(TradesOrderDetailV2Fragment.class);
                        redirectNav.extras = params;
                        return redirectNav;
                    } else {
                        params = new Bundle();
                        params.putString("com.torlanix.extra.url", GsonHolder.getTradesOrderDetailUrl(customField1));
                        FragmentRedirectNavigator loginNav = new FragmentRedirectNavigator();
                        loginNav.activityClass = LoginFragment2.class;
                        loginNav.action = "com.torlanix.CONTENT_REDIRECT";
                        loginNav.enterAnim = R.anim.navi_main_enter_anim;
                        loginNav.exitAnim = R.anim.navi_main_current_exit_anim;
                        loginNav.fragmentClass = TradesOrderDetailV2Fragment.class;
                        loginNav.extras = params;
                        return loginNav;
                    }
                }
                case ECoupon:
                    // Integer.valueOf on an untrimmed field, as in Promotion; the route matches
                    // the URL ecoupon detail.
                    return DialogFactory.buildDetailLauncher(Integer.valueOf(customField1), FragmentSource.FROM_ECOUPON);
                case ECouponList: {
                    // The ecoupon list opens tab 0 and MyECoupon opens tab 1, both with
                    // loadHomeBtn false, matching the URL ecoupon branches.
                    params = new Bundle();
                    params.putInt("ecoupontabFragment.tab.key", 0);
                    params.putBoolean("com.torlanix.extra.loadHomeBtn", false);
                    TargetActivityNavigator targetNav = new TargetActivityNavigator();
                    targetNav.targetClass = ECouponTabFragment.class;
                    targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                    targetNav.enterAnim = R.anim.navi_main_enter_anim;
                    targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    targetNav.extras = params;
                    return targetNav;
                }
                case MyECoupon: {
                    params = new Bundle();
                    params.putInt("ecoupontabFragment.tab.key", 1);
                    params.putBoolean("com.torlanix.extra.loadHomeBtn", false);
                    TargetActivityNavigator targetNav = new TargetActivityNavigator();
                    targetNav.targetClass = ECouponTabFragment.class;
                    targetNav.action = "com.torlanix.CONTENT_REDIRECT";
                    targetNav.enterAnim = R.anim.navi_main_enter_anim;
                    targetNav.exitAnim = R.anim.navi_main_current_exit_anim;
                    targetNav.extras = params;
                    return targetNav;
                }
                default:
                    break;
            }

            // Reached only through the default case, since every other case returns.
            return null;
        } catch (Exception e) {
            // The cause is wrapped in a new Exception before logging. The method then returns
            // null, so a bad field never crashes the caller.
            Crashlytics.logException(new Exception(e));
            return null;
        }
    }

    /**
     * Reports whether url's path starts with "/ref/" or "/v2/official/ref/" and has no whitespace
     * after it. forUrl passes an already-decoded path, so a path holding a space, for example from
     * %20, fails URI.create here and counts as not a ref path.
     */
    private static boolean isRefPath(String url) {
        URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException e) {
            return false;
        }

        if (uri != null && uri.getPath() != null) {
            String path = uri.getPath();
            Pattern pattern = Pattern.compile("/(ref|v2/official/ref)/\\S*");
            Matcher matcher = pattern.matcher(path);
            return matcher.matches();
        } else {
            return false;
        }
    }

    /**
     * Wraps a fragment in a navigator for the shared fragment container with modal enter, exit and
     * pop animations. Unlike the coupon route in forLayout, it adds the transaction to the back
     * stack.
     */
    private static FragmentNavigator buildModalRoute(android.support.v4.app.Fragment fragment) {
        FragmentNavigator navigator = FragmentNavigator.create();
        navigator.fragment = fragment;
        navigator.containerId = R.id.fragmentward;
        navigator.addToBackStack = true;
        navigator.enterAnim = R.anim.navi_modal_enter_anim;
        navigator.exitAnim = R.anim.navi_modal_current_exit_anim;
        navigator.popEnterAnim = R.anim.navi_modal_pop_enter_anim;
        navigator.popExitAnim = R.anim.navi_modal_current_pop_exit_anim;
        return navigator;
    }
}
