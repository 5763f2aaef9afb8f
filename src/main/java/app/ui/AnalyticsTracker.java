/*
 * Static entry points that turn shop events (product views, cart, checkout, purchase, search,
 * registration, screens) into hits for Google Analytics, Facebook and AppsFlyer. The Google
 * Analytics trackers live in the shared map AnalyticsTracker2.trackers, which initTrackers fills
 * with one app tracker and one global tracker. Every method that loops over that map needs
 * initTrackers to have run first. Cart-based methods flatten the cart's groups into parallel lists
 * with one entry per sale page, all in the same order, so index i in each list describes the same
 * cart line. Several methods send their AppsFlyer event only when
 * KeyValueLookup.hasFourteenthKey() returns true.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.product.SalePageWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AnalyticsTracker
{
	/**
	 * Resource id of the currency name; each method reads the string again through
	 * ShopApplication.getAppResources().
	 */
	private static int currencyNameResId = R.string.shoppingcart_coupon_currency;

	public static int getTypeOne() {
		return 1;
	}

	public static int getTypeTwo() {
		return 2;
	}

	public static int getTypeFour() {
		return 4;
	}

	/**
	 * Reports a finished order in three steps: the Facebook purchase log, then an AppsFlyer
	 * af_purchase event with one map per cart line, then AnalyticsTracker2.sendPurchase.
	 * paramString is passed to all three calls, and AppsFlyer receives it as
	 * custom_transaction_id.
	 */
	public static void trackPurchase(FragmentActivity paramFragmentActivity, ShoppingCartV4 paramShoppingCartV4, String paramString)
	{
		ArrayList localArrayList1 = getSourceCategoryIds(paramShoppingCartV4);
		ArrayList localArrayList2 = getSalePageIds(paramShoppingCartV4);
		ArrayList localArrayList3 = getTitles(paramShoppingCartV4);
		ArrayList localArrayList7 = getQuantities(paramShoppingCartV4);
		String str = ShopApplication.getAppResources().getString(currencyNameResId);
		// The total item count is taken from the cart data, not summed from the quantity list.
		int i = paramShoppingCartV4.getShoppingCartData().getTotalQty();
		toJsonArray(localArrayList1);
		// Facebook receives the ids as an array string such as ["12","34"] and the titles as one
		// string such as "(12)Tea,(34)Cup".
		FacebookEvents.logPurchase2(paramFragmentActivity, toJsonArray(localArrayList2), joinProductTitles(localArrayList3, localArrayList2), str, i, paramShoppingCartV4, paramString);
        // Revenue goes to AppsFlyer as the string form of the cart's total payment.
        String totalPayment = String.valueOf(paramShoppingCartV4.getShoppingCartData().getTotalPayment());
        if (KeyValueLookup.hasFourteenthKey()) {
            Map<String, Object> valueMap = new HashMap();
            // One map per cart line, sized by the category-id list. The other three lists are
            // indexed in step with it, which holds because all four come from the same walk over
            // the cart.
            Map[] products =  new Map[localArrayList1.size()];

            for (int i2=0; i2< localArrayList1.size(); i2++) {
                Map<String, Object> singleProduct = new HashMap();
                singleProduct.put("af_content_type", localArrayList1.get(i2));
                singleProduct.put("af_content_id", localArrayList2.get(i2));
                singleProduct.put("af_description", localArrayList3.get(i2));
                singleProduct.put("af_quantity", localArrayList7.get(i2));
                products[i2] = singleProduct;
            }

            valueMap.put("af_currency", str);
            valueMap.put("af_revenue", totalPayment);
            valueMap.put("product", products);
            valueMap.put("custom_transaction_id", paramString);
            AppsFlyerTracker.getInstance().trackEvent(paramFragmentActivity, "af_purchase", valueMap);
        }
        ShopApplication.getAppResources().getString(currencyNameResId);
		AnalyticsTracker2.sendPurchase(paramString,paramShoppingCartV4);
	}

	/**
	 * Reports the start of checkout. The loop first builds one label per cart line, pairing id and
	 * title; id 12 with title "Tea" gives "(12)Tea". It then sends the Facebook initiated-checkout
	 * log and the AppsFlyer initiate-checkout event.
	 */
	public static void trackCartView(Context paramContext, ShoppingCartV4 paramShoppingCartV4)
	{
		ArrayList categoryIds = getSourceCategoryIds(paramShoppingCartV4);
		ArrayList salePageIds = getSalePageIds(paramShoppingCartV4);
		ArrayList titles = getTitles(paramShoppingCartV4);
		ArrayList labels = new ArrayList();
		// The loop runs to the longer list, so titles and ids must have the same length; they do,
		// because both come from the same cart walk.
		int i = Math.max(titles.size(), salePageIds.size());
		for (int j = 0; ; j++)
		{
			// This is the exit branch, reached once every label is built. An empty cart sends both
			// events with empty lists.
			if (j >= i)
			{
				ArrayList averagePayments = getAveragePayments(paramShoppingCartV4);
				ArrayList quantities = getQuantities(paramShoppingCartV4);
				int totalQty = paramShoppingCartV4.getShoppingCartData().getTotalQty();
				String salePageIdsJson = toJsonArray(salePageIds);
				String productTitles = joinProductTitles(titles, salePageIds);
				String currency = ShopApplication.getAppResources().getString(currencyNameResId);
				FacebookEvents.logInitiatedCheckout(paramContext, salePageIdsJson, productTitles, currency, totalQty, paramShoppingCartV4);
				AppsFlyerEvents.trackInitiateCheckout(paramContext, categoryIds, salePageIds, labels, quantities, currency, averagePayments);
				return;
			}
			String title = (String)titles.get(j);
			// The id is cast to Integer for %d, so each sale page id in the list must be an
			// Integer.
			labels.add(String.format("(%d)%s", new Object[] { (Integer)salePageIds.get(j), title }));
		}
	}

	/**
	 * Sends one Google Analytics screen-view hit, marked as checkout step 1, that carries every
	 * cart line as a product. Each product's name has the form "(id)title", its price is the
	 * line's average payment and its quantity is the line quantity.
	 */
	public static void trackCheckoutProducts(ShoppingCartV4 paramShoppingCartV4)
	{
		Product localProduct;
		ProductAction localProductAction = new ProductAction("checkout");
		localProductAction.setCheckoutStep(1);
		HitBuilders.ScreenViewBuilder localScreenViewBuilder = new HitBuilders.ScreenViewBuilder().setProductAction(localProductAction);
		Iterator localIterator1 = paramShoppingCartV4.getShoppingCartData().getSalePageGroupList().iterator();
		// The outer loop walks the groups. When the groups run out, the else branch sends the
		// builder to each tracker and returns.
		while (true)
		{
			if (localIterator1.hasNext())
			{
				Iterator localIterator2 = ((SalePageGroupList)localIterator1.next()).getSalePageList().iterator();
				while (localIterator2.hasNext())
				{
					SalePageList localSalePageList = (SalePageList)localIterator2.next();
					String salePageId = localSalePageList.getSalePageId().toString();
					String name = String.format("(%s)%s", new Object[] { salePageId, localSalePageList.getTitle() });
					double price = localSalePageList.getAveragePayment();
					int qty = localSalePageList.getQty();
					localProduct = new Product().setId(salePageId).setName(name).setPrice(price).setQuantity(qty);
					localScreenViewBuilder.addProduct(localProduct);
				}
			}
			else
			{
				Iterator localIterator = AnalyticsTracker2.trackers.keySet().iterator();
				while (localIterator.hasNext())
				{
					Tracker localTracker = (Tracker)AnalyticsTracker2.trackers.get((AnalyticsTracker2.TrackerType)localIterator.next());
					// The builder is built again for each tracker; its products and action are the
					// same for every send.
					localTracker.send(localScreenViewBuilder.build());
				}
				return;
			}
		}
	}

    /**
     * Steps 2 and 3 go through AnalyticsTracker2.sendCheckout; step 1 is sent by
     * trackCheckoutProducts.
     */
    public static void trackCheckoutStepTwo(ShoppingCartV4 paramShoppingCartV4) {
        AnalyticsTracker2.sendCheckout(paramShoppingCartV4, 2);
    }

    public static void trackCheckoutStepThree(ShoppingCartV4 paramShoppingCartV4) {
        AnalyticsTracker2.sendCheckout(paramShoppingCartV4, 3);
    }

    /**
     * Only Facebook receives this event; string is passed unchanged to logAddPaymentInfo.
     */
    public static void trackActivityEvent(FragmentActivity paramFragmentActivity, String string) {
        FacebookEvents.logAddPaymentInfo(paramFragmentActivity, string);
    }

    /**
     * Reports an add-to-cart to Facebook and AppsFlyer using the wrapper's price, category, id and
     * title. alertQuantity and a fixed label go to AppsFlyerEvents; trackBuyNow makes the same
     * AppsFlyer call with a different label.
     */
    public static void trackAddToCart(Context paramContext, SalePageWrapper salepageWrapper, int alertQuantity)
    {
        double price = salepageWrapper.price;
        int shopCategoryId = salepageWrapper.shopCategoryId;
        int salePageId = salepageWrapper.salePageId;
        String title = salepageWrapper.title;
        String currency = ShopApplication.getAppResources().getString(currencyNameResId);
        FacebookEvents.logAddToCart(paramContext, price, salePageId, title, currency);

        AppsFlyerEvents.trackAddToCart(paramContext, price, shopCategoryId, salePageId, title, currency, alertQuantity, "加入購物車");
    }

	/**
	 * Makes the same AppsFlyer call as trackAddToCart, but with its own fixed label. Facebook
	 * receives the whole wrapper plus the promotion code through logAddToCartFromSalePage.
	 */
	public static void trackBuyNow(Context paramContext, SalePageWrapper salepageWrapper, int alertQuantity, String promotionCode)
	{
		double price = salepageWrapper.price;
		int shopCategoryId = salepageWrapper.shopCategoryId;
		int salePageId = salepageWrapper.salePageId;
		String title = salepageWrapper.title;
		String currency = ShopApplication.getAppResources().getString(currencyNameResId);
		FacebookEvents.logAddToCartFromSalePage(paramContext, salepageWrapper, promotionCode);

		AppsFlyerEvents.trackAddToCart(paramContext, price, shopCategoryId, salePageId, title, currency, alertQuantity, "立即結帳");
	}

	/**
	 * Reports a product page view to Facebook, AppsFlyer and AnalyticsTracker2. paramBoolean picks
	 * the page label sent with the product detail: true gives the label for a product page opened
	 * from the cart, false gives the plain product-page label.
	 */
	public static void trackProductView(SalePageActivity paramSalePageActivity, SalePageWrapper salePageWrapper, @Nullable String promotionCode, boolean paramBoolean)
	{
		double price = salePageWrapper.price;
		int shopCategoryId = salePageWrapper.shopCategoryId;
		int salePageId = salePageWrapper.salePageId;
		String title = salePageWrapper.title;
        String pageLabel;
        if (paramBoolean) {
            ShopApplication.getInstance();
            pageLabel = "購物車內商品頁";
        } else {
            ShopApplication.getInstance();
            pageLabel = "商品頁";
        }
        FacebookEvents.logContentView(paramSalePageActivity, price, salePageId, title, ShopApplication.getAppResources().getString(currencyNameResId), promotionCode);

        String currency = ShopApplication.getAppResources().getString(currencyNameResId);
        Map localMap = new HashMap();
        localMap.put("af_price", price);
        localMap.put("af_content_type", shopCategoryId);
        localMap.put("af_content_id", salePageId);
        localMap.put("af_description", title);
        localMap.put("af_currency", currency);
        // This AppsFlyer event is sent whatever hasFourteenthKey() returns.
        AppsFlyerTracker.getInstance().trackEvent(paramSalePageActivity, "af_content_view", localMap);

		AnalyticsTracker2.sendProductDetail(salePageId, title, price, pageLabel);
	}

	/**
	 * Registration by phone. Facebook is always told. AppsFlyer gets af_complete_registration only
	 * when hasFourteenthKey() is true, with a fixed method label that differs from the one in
	 * trackFacebookRegistration.
	 */
	public static void trackRegistration(MainActivity mainActivity)
	{
		FacebookEvents.logMobileRegistration(mainActivity);
        if (KeyValueLookup.hasFourteenthKey()) {
            Map<String, Object> localMap = new HashMap();
            localMap.put("af_registration_method", "手機登入註冊");
            AppsFlyerTracker.getInstance().trackEvent(mainActivity, "af_complete_registration", localMap);
        }
	}

	/**
	 * Same flow as trackRegistration, using Facebook's registration log and the method label for
	 * Facebook sign-up.
	 */
	public static void trackFacebookRegistration(MainActivity mainActivity)
	{
		FacebookEvents.logFacebookRegistration(mainActivity);
        if (KeyValueLookup.hasFourteenthKey()) {
            Map<String, Object> localMap = new HashMap();
            localMap.put("af_registration_method", "FB登入註冊");
            AppsFlyerTracker.getInstance().trackEvent(mainActivity, "af_complete_registration", localMap);
        }
	}

	/**
	 * str may be null. It is passed as is to Facebook, and to AppsFlyer as af_search_string.
	 */
	public static void trackSearch(Context paramContext, @Nullable String str)
	{
		FacebookEvents.logSearch(paramContext, str);
        if (KeyValueLookup.hasFourteenthKey()) {
            Map<String, Object> localMap = new HashMap();
            localMap.put("af_search_string", str);
            AppsFlyerTracker.getInstance().trackEvent(paramContext, "af_search", localMap);
        }
	}

	/**
	 * Facebook receives price, id, title and currency. AppsFlyer receives the same values plus the
	 * shop category id as af_content_type.
	 */
	public static void trackAddToWishlist(FragmentActivity paramFragmentActivity, SalePageWrapper salepageWrapper)
	{
		double price = salepageWrapper.price;
		int shopCategoryId = salepageWrapper.shopCategoryId;
		int salePageId = salepageWrapper.salePageId;
		String title = salepageWrapper.title;
		String currency = ShopApplication.getAppResources().getString(currencyNameResId);
		FacebookEvents.logAddToWishlist(paramFragmentActivity, price, salePageId, title,currency);
        if (KeyValueLookup.hasFourteenthKey()) {
            Map<String, Object> localMap = new HashMap();
            localMap.put("af_price", price);
            localMap.put("af_content_type", shopCategoryId);
            localMap.put("af_content_id", salePageId);
            localMap.put("af_description", title);
            localMap.put("af_currency", currency);
            AppsFlyerTracker.getInstance().trackEvent(paramFragmentActivity, "af_add_to_wishlist", localMap);
        }
	}

    /**
     * Sends AppsFlyer af_list_view with the ids of no more than the first three sale pages; an
     * empty list sends an empty af_content_list. The raw list is cast for the loop, so its
     * elements must be SalePageShort.
     */
    public static void trackListView(FragmentActivity paramFragmentActivity, ArrayList salePageList) {
        if (KeyValueLookup.hasFourteenthKey()) {
            ArrayList localArrayList = new ArrayList();
            for (SalePageShort localSalePageProperties : (ArrayList<SalePageShort>)salePageList) {
                localArrayList.add(localSalePageProperties.SalePageId);
                // The loop stops after the third id, so a list of ten pages sends only its first
                // three ids, in list order.
                if (localArrayList.size() == 3) {
                    break;
                }
            }
            Map<String, Object> localMap = new HashMap();
            localMap.put("af_content_list", localArrayList);
            AppsFlyerTracker.getInstance().trackEvent(paramFragmentActivity, "af_list_view", localMap);
        }
    }

    /**
     * First sends the screen through AnalyticsTracker2.sendScreenView. Then each tracker gets a
     * second screen-view hit with custom dimension 5 set to s.
     */
    public static void trackScreenView(String screenName, String s, String s2)
    {
        AnalyticsTracker2.sendScreenView(screenName, s, s2);

        Map<String, String> map = new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(5, s)
                .build();

        for (AnalyticsTracker2.TrackerType trackerType: AnalyticsTracker2.trackers.keySet())
        {
            ((Tracker) AnalyticsTracker2.trackers.get(trackerType)).send(map);
        }

    }

	/**
	 * Sets the screen name on every tracker. The name stays on each tracker for the hits sent
	 * after it, until it is set again.
	 */
	public static void setScreenName2(String screenName)
    {
        for (AnalyticsTracker2.TrackerType trackerType : AnalyticsTracker2.trackers.keySet()){
            ((Tracker) AnalyticsTracker2.trackers.get(trackerType)).setScreenName(screenName);
        }
    }

	/**
	 * Passes the three values to AnalyticsTracker2.sendScreenView in the same order as
	 * trackScreenView, but sends no extra hit.
	 */
	public static void trackCustom(String customDimensionValue, String screenName, String parameterKeyName)
	{
		AnalyticsTracker2.sendScreenView(customDimensionValue,  screenName, parameterKeyName);
	}


	/**
	 * Sends a bare screen-view hit to each tracker; the screen name is whatever setScreenName2 set
	 * last.
	 */
	public static void sendScreenView()
	{
		for (AnalyticsTracker2.TrackerType trackerType : AnalyticsTracker2.trackers.keySet())
		{
			((Tracker) AnalyticsTracker2.trackers.get(trackerType)).send(new HitBuilders.ScreenViewBuilder().build());
		}
	}

	/**
	 * Sends a screen view hit with the given "&cd" value.
	 */
	public static void sendScreenViewWithDimension(String dimensionKey)
    {
        for (AnalyticsTracker2.TrackerType trackerType : AnalyticsTracker2.trackers.keySet())
        {
            ((Tracker) AnalyticsTracker2.trackers.get(trackerType)).send(new HitBuilders.ScreenViewBuilder()
                    .set("&cd", dimensionKey)
                    .build()
            );
        }
    }

    /**
     * Forwards the three strings to AnalyticsTracker2.sendEvent in the order category, action,
     * label, the same order sendApiEvent uses.
     */
    public static void trackUserEvent(String paramString1, String paramString2, String paramString3)
    {
        AnalyticsTracker2.sendEvent(paramString1, paramString2, paramString3);
    }

    /**
     * Sends an event hit with category and action only, and no label, to each tracker.
     */
    public static void trackEventCategory(String category, String action)
    {
        for (AnalyticsTracker2.TrackerType trackerType : AnalyticsTracker2.trackers.keySet())
        {
            ((Tracker) AnalyticsTracker2.trackers.get(trackerType)).send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .build()
            );
        }
    }

	/**
	 * map is applied last through setAll, so an entry that uses the key of the category, action or
	 * label overwrites the value set before it.
	 */
	public static void trackEventAll(String category, String action, String label, Map<String, String> map)
	{
		for (AnalyticsTracker2.TrackerType trackerType : AnalyticsTracker2.trackers.keySet())
		{
			((Tracker) AnalyticsTracker2.trackers.get(trackerType)).send(new HitBuilders.EventBuilder()
					.setCategory(category).setAction(action).setLabel(label).setAll(map)
					.build()
			);
		}

	}

	/**
	 * The strings go to category, variable and label in that order. value is unboxed for setValue,
	 * so it must not be null.
	 */
	public static void trackTiming(String variable, String s2, String s3, Long value)
	{
		for (AnalyticsTracker2.TrackerType trackerType : AnalyticsTracker2.trackers.keySet())
		{
			((Tracker) AnalyticsTracker2.trackers.get(trackerType)).send(new HitBuilders.TimingBuilder()
							.setCategory(variable).setValue(value).setVariable(s2).setLabel(s3)
							.build()
			);
		}
	}

	/**
	 * Copies the UTM parameters and gclid from a link uri onto each tracker, so later hits carry
	 * the campaign. Only parameters present in the uri are set; a missing one keeps whatever value
	 * the tracker already had. For example, ?utm_source=mail&utm_medium=push sets &cs and &cm and
	 * leaves the rest unchanged.
	 */
	public static void trackCampaign(Uri uri)
	{
		for (AnalyticsTracker2.TrackerType trackerType : AnalyticsTracker2.trackers.keySet())
		{
			Tracker tracker = AnalyticsTracker2.trackers.get(trackerType);

			String utm_campaign = uri.getQueryParameter("utm_campaign");
			if (utm_campaign != null)
			{
				tracker.set("&cn", utm_campaign);
			}

			String utm_source = uri.getQueryParameter("utm_source");
			if (utm_source != null)
			{
				tracker.set("&cs", utm_source);
			}

			String utm_medium = uri.getQueryParameter("utm_medium");
			if (utm_medium != null)
			{
				tracker.set("&cm", utm_medium);
			}

			String utm_content = uri.getQueryParameter("utm_content");
			if (utm_content != null)
			{
				tracker.set("&cc", utm_content);
			}

			String utm_term = uri.getQueryParameter("utm_term");
			if (utm_term != null)
			{
				tracker.set("&ck", utm_term);
			}

			String gclid = uri.getQueryParameter("gclid");
			if (gclid != null)
			{
				tracker.set("&gclid", gclid);
			}
		}
	}

	/**
	 * Builds the two Google Analytics trackers and registers them in AnalyticsTracker2.trackers,
	 * then starts AppsFlyer when hasFourteenthKey() is true. Calling it again replaces the map
	 * with new trackers.
	 */
	public static void initTrackers(Application application)
	{
		if (AnalyticsTracker2.trackers != null)
		{
			AnalyticsTracker2.trackers.clear();
		}
		AnalyticsTracker2.trackers = new HashMap();
		List enumarray = new ArrayList();
		enumarray.add(AnalyticsTracker2.TrackerType.APP_TRACKER);
        enumarray.add(AnalyticsTracker2.TrackerType.GLOBAL_TRACKER);

		for (AnalyticsTracker2.TrackerType trackerType : (List<AnalyticsTracker2.TrackerType>) enumarray)
		{
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
			// Double quotes are removed from each setting before it is parsed or used as a
			// property id.
			String is_debugger	= "false".replaceAll("\"", "");
			String use_log	= "true".replaceAll("\"", "");
            String google_analytics_id =  "UA-00000000-1".replaceAll("\"", "");
            String global_tracker = "UA-00000000-2".replaceAll("\"", "");
			analytics.setDryRun(Boolean.parseBoolean(is_debugger));
			// Hits are queued on the device and sent every 1800 seconds.
			analytics.setLocalDispatchPeriod(1800);
			Tracker tracker;

			// APP_TRACKER and GLOBAL_TRACKER get different property ids, and only the global
			// tracker is renamed below.
			if (trackerType == AnalyticsTracker2.TrackerType.APP_TRACKER) {
                tracker = analytics.newTracker(google_analytics_id);
            } else {
                tracker = analytics.newTracker(global_tracker);
            }
			// Advertising-id collection is on only when the config's loggable flag is false.
			tracker.enableAdvertisingIdCollection(!GsonHolder.getConfig().loggable);
            if (trackerType == AnalyticsTracker2.TrackerType.GLOBAL_TRACKER) {
                // Hits from the global tracker carry the app name "All_Example Shop".
                String t = "All_" + "Example Shop";
                tracker.setAppName(t);
            }
			if (Boolean.parseBoolean(use_log))
			{
				// Each pass wraps the current default handler. After both passes, an uncaught
				// exception is reported through the global tracker, then through the app tracker,
				// and is then passed to the handler that was in place before.
				Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(tracker, Thread.getDefaultUncaughtExceptionHandler(), application));
			}
			if (tracker != null)
			{
				setMemberDimensions(tracker);
			}
			AnalyticsTracker2.trackers.put(trackerType, tracker);
		}

		if (KeyValueLookup.hasFourteenthKey()) {
	        // AppsFlyer is started with the key from KeyValueLookup.getFifteenthValue() and the
	        // GCM project number from resources.
	        AppsFlyerTracker.getInstance().startTracking(application, KeyValueLookup.getFifteenthValue());
	        AppsFlyerTracker.getInstance().setGcmProjectNumber(application.getString(R.string.google_cloud_messaging_ID));
	        AppsFlyerTracker.getInstance().setSenderId("YOUR_GCM_SENDER_ID");
	    }
	}

	/**
	 * Member dimensions (user id, id kind, login state) on one tracker, read from the stored
	 * member code and login state.
	 */
	private static void setMemberDimensions(Tracker tracker)
	{
		//Dimension
		MemberPreferences memberCache	=	new MemberPreferences();
		// The login state comes from LoginSessionManager and is sent as "1" or "0" in dimensions 3
		// and 4.
		boolean isLogin	=	LoginSessionManager.getInstance(ShopApplication.getInstance()).isLogin();

		String	logged	=	isLogin ? "1"	 : "0";
		String memberCode	=	memberCache.getMemberCode();

		String hitCategory	=	null;
		String bestId	=	null;
		// An empty member code means a guest: the id kind is GUID and the id is empty. A null code
		// is not equal to "", so it takes the MID branch.
		if("".equals(memberCode))
		{
		    bestId	=	"";
		    hitCategory	=	"GUID";
		}
		else
		{
		    bestId	=	memberCode;
		    hitCategory	=	"MID";
		    tracker.set("&uid",	memberCode);
		    tracker.set("&cd1",	memberCode);
		}


		tracker.set("&cd2",	hitCategory);
		tracker.set("&cd3",	logged);
		// Dimension 4 joins id, kind and login state. Code "M42" while logged in gives
		// "M42//MID//1"; a logged-out guest gives "//GUID//0".
		tracker.set("&cd4",	bestId+"//"+hitCategory+"//"+logged);
	}

	/**
	 * Puts the current member dimensions on every tracker, for example after a login.
	 */
	public static void updateMemberInfo(Context context)
	{
		for (AnalyticsTracker2.TrackerType trackerType : AnalyticsTracker2.trackers.keySet())
		{
			setMemberDimensions((Tracker) AnalyticsTracker2.trackers.get(trackerType));
		}
	}

	/**
	 * Only re-initializes the Facebook events; the Google Analytics trackers are left as they are.
	 */
	public static void resetAnalytics()
	{
		FacebookEvents.initialize();
	}

    /**
     * Flattens the cart into one sale page id per line, walking the groups in order and the lines
     * within each group in order. An empty cart gives an empty list. The four helpers below walk
     * the cart the same way, so their lists line up by index.
     */
    private static ArrayList getSalePageIds(ShoppingCartV4 shoppingCart) {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator1 = shoppingCart.getShoppingCartData().getSalePageGroupList().iterator();
        while (true) {
            if (!localIterator1.hasNext())
                return localArrayList;
            Iterator localIterator2 = ((SalePageGroupList)localIterator1.next()).getSalePageList().iterator();
            while (localIterator2.hasNext()) {
                SalePageList localSalePageList = (SalePageList)localIterator2.next();
                localArrayList.add(localSalePageList.getSalePageId());
            }
        }
    }

	/**
	 * Same walk as getSalePageIds, collecting each line's source shop category id.
	 */
	private static ArrayList getSourceCategoryIds(ShoppingCartV4 shoppingCart) {
		ArrayList localArrayList = new ArrayList();
		Iterator localIterator1 = shoppingCart.getShoppingCartData().getSalePageGroupList().iterator();
		while(true)
		{
			if (!localIterator1.hasNext()) {
				return localArrayList;
			}

			Iterator localIterator2 = ((SalePageGroupList)localIterator1.next()).getSalePageList().iterator();
			while (localIterator2.hasNext()) {
				SalePageList localSalePageList = (SalePageList)localIterator2.next();
				localArrayList.add(localSalePageList.getSourceShopCategoryId());
			}
		}
	}


	/**
	 * Same walk as getSalePageIds, collecting each line's title.
	 */
	private static ArrayList getTitles(ShoppingCartV4 shoppingCart) {
		ArrayList localArrayList = new ArrayList();
		Iterator localIterator1 = shoppingCart.getShoppingCartData().getSalePageGroupList().iterator();
		while (true) {
			if (!localIterator1.hasNext())
				return localArrayList;
			Iterator localIterator2 = ((SalePageGroupList)localIterator1.next()).getSalePageList().iterator();
			while (localIterator2.hasNext()){
				SalePageList localSalePageList = (SalePageList)localIterator2.next();
				localArrayList.add(localSalePageList.getTitle());
			}
		}
	}

	/**
	 * Same walk as getSalePageIds, collecting each line's average payment.
	 */
	private static ArrayList getAveragePayments(ShoppingCartV4 shoppingCart)
	{
	    ArrayList localArrayList = new ArrayList();
	    Iterator localIterator1 = shoppingCart.getShoppingCartData().getSalePageGroupList().iterator();
	    while (true)
	    {
	        if (!localIterator1.hasNext())
	            return localArrayList;
            Iterator localIterator2 = ((SalePageGroupList)localIterator1.next()).getSalePageList().iterator();
            while (localIterator2.hasNext())
            {
                SalePageList localSalePageList = (SalePageList)localIterator2.next();
                localArrayList.add(localSalePageList.getAveragePayment());
            }
	    }

	}

	/**
	 * Same walk as getSalePageIds, collecting each line's quantity.
	 */
	private static ArrayList getQuantities(ShoppingCartV4 shoppingCart)
	{
		ArrayList localArrayList = new ArrayList();
		Iterator localIterator1 = shoppingCart.getShoppingCartData().getSalePageGroupList().iterator();
		while (true)
		{
			if (!localIterator1.hasNext())
				return localArrayList;
			Iterator localIterator2 = ((SalePageGroupList)localIterator1.next()).getSalePageList().iterator();
			while (localIterator2.hasNext())
			{
				SalePageList localSalePageList = (SalePageList)localIterator2.next();
				localArrayList.add(localSalePageList.getQty());
			}
		}
	}

	/**
	 * Joins ids and titles as "(id)title" with commas between them. Ids [12, 34] and titles
	 * ["Tea", "Cup"] give "(12)Tea,(34)Cup", and empty lists give "". Indexing runs to the longer
	 * list, so both lists must have the same length.
	 */
	private static String joinProductTitles(List<String> paramList, List<Integer> paramList2)
	{
		int i = Math.max(paramList.size(), paramList2.size());
		StringBuilder localStringBuilder = new StringBuilder();
		for (int j = 0; ; j++)
		{
			if (j >= i)
				return localStringBuilder.toString();
			String title = paramList.get(j);
			localStringBuilder.append(String.format("(%d)%s", new Object[] { paramList2.get(j), title }));
			// No comma is added after the last entry.
			if (j < i - 1)
				localStringBuilder.append(",");
		}
	}

	/**
	 * Uses the same "(id)title" form as the cart labels; id 12 with title "Tea" gives "(12)Tea".
	 */
	static String formatProductName(String title, int salePageId)
	{
		return String.format("(%d)%s", new Object[] { Integer.valueOf(salePageId), title });
	}

	/**
	 * Wraps each element's toString in double quotes and puts them inside brackets. [12, 34] gives
	 * ["12","34"] and an empty list gives "[]". A null element throws on toString.
	 */
	private static String toJsonArray(List<?> list)
	{
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder.append("[");
		for (int i = 0; ; i++)
		{
			if (i >= list.size())
				return localStringBuilder.append("]").toString();
			Object localObject = list.get(i);
			localStringBuilder.append("\"");
			localStringBuilder.append(localObject.toString());
			localStringBuilder.append("\"");
			if (i < list.size() - 1)
				localStringBuilder.append(",");
		}
	}

	/**
	 * Sends the event twice: once through AnalyticsTracker2.sendEvent, and once as a trace through
	 * the API client. The trace params start from AppConfig3.TrackingParams for the activity and
	 * then get ea, ec and el. Each map entry is added under "cbd." plus its key, so key step
	 * becomes cbd.step; a null map adds nothing.
	 */
	public static void sendApiEvent(WelcomePageActivity activity, String category, String action, String label, HashMap map)
	{
		AnalyticsTracker2.sendEvent(category, action, label);
		AppConfig3.TrackingParams params = new AppConfig3.TrackingParams(activity);
		params.params.put("ea", action);
		params.params.put("ec", category);
		params.params.put("el", label);
		if(map != null) {
			for(Iterator it = map.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				params.params.put("cbd." + entry.getKey(), entry.getValue());
			}
		}
		// subscribe starts the trace request, and its response goes to an EmptySubscriber.
		TorlaNixApiClient.collectTrace(params.params).subscribe(new EmptySubscriber());
	}

    /**
     * Deep-link handling is left entirely to AppsFlyerEvents.handleDeepLink.
     */
    public static void trackWelcome(WelcomePageActivity paramWelcomePageActivity) {
        AppsFlyerEvents.handleDeepLink(paramWelcomePageActivity);
    }

    /**
     * Sends a Google Analytics "add" product action to each tracker, with one product that has an
     * id, a "(id)title" name and a price. No quantity is set.
     */
    public static void trackAddProduct(SalePageWrapper salepageWrapper) {
        double price = salepageWrapper.price;
        int salePageId = salepageWrapper.salePageId;
        String title = salepageWrapper.title;
        String formattedProductName = formatProductName(title, salePageId);
        Product localProduct = new Product().setId(String.valueOf(salePageId)).setName(formattedProductName).setPrice(price);
        ProductAction localProductAction = new ProductAction("add");
        HitBuilders.ScreenViewBuilder localScreenViewBuilder = new HitBuilders.ScreenViewBuilder().addProduct(localProduct).setProductAction(localProductAction);
        for (AnalyticsTracker2.TrackerType localTrackerType : AnalyticsTracker2.trackers.keySet())
            ((Tracker)AnalyticsTracker2.trackers.get(localTrackerType)).send(localScreenViewBuilder.build());
    }
}
