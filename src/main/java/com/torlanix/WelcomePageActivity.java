/*
 * Runs the launch screen, which waits for four independent start-up steps before handing off, or
 * shows an offline page when there is no network. Each online onResume calls resetAndLoad. That
 * clears the four readiness flags, starts the shop-settings request chain and fetches Facebook
 * deferred app-link data. Helper objects given this activity report progress through the static
 * setters, and GCM results arrive as EventBus events between onStart and onStop. tryNavigate posts
 * delayedTask on the main handler only once all four flags are true, after recording an
 * ad-tracking id from the launch intent.
 */
package com.torlanix;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.facebook.applinks.AppLinkData;
import com.torlanix.event.GCMFailEvent;
import com.torlanix.event.GCMRegEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.ui.ActivityHolder;
import app.ui.AdTrackingPrefs;
import app.ui.AnalyticsTracker;
import app.ui.AppConfig;
import app.ui.AppProfileMapper;
import app.ui.BaseToolbarActivity;
import app.ui.Constants;
import app.ui.DebugLogger;
import app.ui.DeferredLinkHandler;
import app.ui.ExtraStore;
import app.ui.FlagStore;
import app.ui.GcmRegistrar;
import app.ui.LoginSessionManager;
import app.ui.MemberPreferences;
import app.ui.NetworkUtils;
import app.ui.ShopApplication;
import app.ui.RedirectExtras;
import app.ui.ShopContractSubscriber;
import app.ui.TryNavigateTask;
import app.ui.UdidHelper;
import app.ui.VipMemberOwner;
import app.ui.WelcomeFlow;
import app.ui.WelcomeLongClickListener;
import app.ui.WelcomeNavigator;
import app.ui.WelcomeNotificationHandler;
import app.ui.WelcomeRegisterObserver;
import app.ui.WelcomeSubscriber;

import rx.subscriptions.CompositeSubscription;

public class WelcomePageActivity extends BaseToolbarActivity {

	private DebugLogger logger;

	/**
	 * Created with the activity on the main thread, so delayedTask runs there; onDestroy removes
	 * any post still pending.
	 */
	private final Handler mainHandler = new Handler();
	/**
	 * The four flags below form the readiness gate checked by tryNavigate: resetAndLoad sets them
	 * false, and the static setters set them true.
	 */
	private boolean gcmRegistered;
	private boolean cdnHostLoaded;
	private boolean facebookTriggered;
	private boolean shopContractLoaded;

	private WelcomeFlow offlineView;

	private ActivityHolder pageNavigator;
	private ExtraStore.Holder bundleHolder;
	private UdidHelper deepLinkHelper;

	private boolean torlanixReady = false;

	/**
	 * Holds every network subscription. clear() in resetAndLoad and onPause unsubscribes them and
	 * keeps the container usable for the next resume.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();
	private TryNavigateTask delayedTask = new TryNavigateTask(this);
 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		logger = DebugLogger.getInstance();
		logger.enabled = true;

		// Analytics is reset and switched off in AppConfig before trackWelcome and the campaign
		// tracking below.
		AnalyticsTracker.resetAnalytics();
		AppConfig.getInstance().analyticsEnabled = false;

		pageNavigator = new ActivityHolder(this);
		bundleHolder = new ExtraStore.Holder();

		AnalyticsTracker.trackWelcome(this);

		Intent intent = getIntent();
		if (intent != null) {
			Uri data = intent.getData();
			// Campaign data is reported only for a launch that carries a URI.
			if (data != null) {
				AnalyticsTracker.trackCampaign(data);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Registered here and unregistered in onStop, so the onEventMainThread handlers receive
		// GCM events only while the activity is started.
		EventBus.getDefault().register(this);
	}

    @Override
    public void onResume() {
        super.onResume();

        if (Constants.isStaging) {
            FlagStore.getInstance().setEnabled(false);
        }

        // The layout is chosen on every resume, so returning with a connection replaces the
        // offline page and starts loading again.
        if (NetworkUtils.isNetworkAvailable(this)) {
            setContentView(R.layout.activity_welcome_page);

            View mainPage = findViewById(R.id.welcome_main_page);
            ShopApplication.getAppResources();
            mainPage.setBackgroundColor(0xffe94d8a);
            findViewById(R.id.imageView_logo).setOnLongClickListener(
                    new WelcomeLongClickListener(this));

            resetAndLoad();
        }
        // offline
        else {
            setContentView(R.layout.activity_welcome_page_offline);

            offlineView = (WelcomeFlow) findViewById(R.id.welcome_toolbar_offline_flow);
            offlineView.setOnOffineClickListener(new WelcomeNavigator(this));
        }
    }

	private void resetAndLoad() {
		// Drops subscriptions left from an earlier round, so their callbacks stop before the flags
		// are reset for this one.
		subscriptions.clear();

		// A new UdidHelper is made for each round, and registerPushToken and getDeepLinkHelper
		// read this instance.
		deepLinkHelper = new UdidHelper(this);

		cdnHostLoaded = false;
		gcmRegistered = false;
		facebookTriggered = false;

		shopContractLoaded = false;
		loadShopSettings();

		AppLinkData.fetchDeferredAppLinkData(this, new DeferredLinkHandler(this));
	}

	private void loadShopSettings() {
		// The notification response passes through WelcomeNotificationHandler and then
		// AppProfileMapper before ShopContractSubscriber receives it. The subscription is kept so
		// that onPause can cancel it.
		subscriptions.add(TorlaNixApiClient
				.fetchAppNotification()
				.flatMap(new WelcomeNotificationHandler(this))
				.flatMap(new AppProfileMapper(this))
				.subscribe(new ShopContractSubscriber(this))
		);
	}

	@Override
	public void onPause() {
		super.onPause();

		subscriptions.clear();
	}

	@Override
	public void onStop() {
		super.onStop();

		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(GCMRegEvent event) {
		registerPushToken(event.mRegId, event.mType);
	}

	/**
	 * Type 0 registers this device's UDID under service id 630. Type 1 updates the token stored
	 * for the member GUID, and is skipped when the GUID is empty or regId is null. Any other type
	 * does nothing.
	 */
	private void registerPushToken(String regId, int type) {
		if (type == 0) {
			String terminalKey = deepLinkHelper.getUdid();
			int defaultServiceId = 630;

			subscriptions.add(TorlaNixApiClient
					.registerNotify(terminalKey, defaultServiceId, regId)
					.subscribe(new WelcomeSubscriber(this))
			);
		}
		else if (type == 1) {
			String guid = new MemberPreferences().getString("com.torlanix.app.guid");
			if (!guid.isEmpty() && regId != null) {
				subscriptions.add(TorlaNixApiClient
						.updateNotifyToken(guid, regId)
						.subscribe(new WelcomeRegisterObserver(this, regId))
				);
			}
		}
	}

	public void onEventMainThread(GCMFailEvent event) {
		// A failed registration takes the same path with an empty id, which still passes the null
		// check in the type 1 branch.
		registerPushToken("", event.mType);
	}

	@Override
	protected void onDestroy() {
		// Removed before teardown so that a navigation posted by tryNavigate but not yet run is
		// dropped.
		mainHandler.removeCallbacks(delayedTask);

		super.onDestroy();

		DebugLogger debugLogger = logger;
		try {
			debugLogger.logBuffer.delete(0, debugLogger.logBuffer.length());
		} catch (Exception e) {
			// clearing the log buffer is best effort
		}
		logger.enabled = false;
	}

	public static void startLogin(WelcomePageActivity activity) {
		new GcmRegistrar(activity).register(1);
	}

	public static void hideOfflineView(WelcomePageActivity activity) {
		if (activity.offlineView != null) {
			activity.offlineView.contentView.setVisibility(View.INVISIBLE);
		}
	}

	public static void startLoading(WelcomePageActivity activity) {
		activity.resetAndLoad();
	}

	public static void refreshAuthToken(WelcomePageActivity activity) {
		MemberPreferences preferences = new MemberPreferences();
		boolean hasAuthenticated = LoginSessionManager.getInstance(activity).isLogin();

		// Only a logged-in user whose member code is empty triggers the VipMemberOwner task.
		if (hasAuthenticated && "".equals(preferences.getMemberCode())) {
			Runnable r = new VipMemberOwner(activity);
			new Thread(r).run();
		}
	}

	public static void tryNavigate(WelcomePageActivity activity) {
		activity.logger.log("mGetGCM " + activity.gcmRegistered + " mGetCDNHost "
				+ activity.cdnHostLoaded + " mIsFacebookTrigger "
				+ activity.facebookTriggered + " mIsGetShopContractSetting "
				+ activity.shopContractLoaded);

		// All four steps must have reported. For example, with gcmRegistered, cdnHostLoaded and
		// shopContractLoaded true but facebookTriggered false, nothing is posted, and a later call
		// has to try again.
		boolean isReady = activity.gcmRegistered && activity.cdnHostLoaded
				&& activity.facebookTriggered && activity.shopContractLoaded;

		if (isReady) {
			AdTrackingPrefs adTracking = new AdTrackingPrefs(activity);
			// A GCM launch records its frcode extra, or "direct" when that extra is missing or
			// empty. A launch whose scheme is "http" or the app's own scheme records "ref". Any
			// other launch leaves the stored id unchanged.
			boolean isFromGcm = (activity.getIntent().getExtras() != null
					&& activity.getIntent().getExtras()
							.containsKey("com.torlanix.welcomepageactivity.fromwhere") && activity
					.getIntent().getExtras().get("com.torlanix.welcomepageactivity.fromwhere")
					.equals("FromGcm"));

			if (isFromGcm) {
				String frCode = activity.getIntent().getStringExtra(
						"com.torlanix.welcomepageactivity.frcode");

				if (frCode != null && !frCode.isEmpty()) {
					adTracking.saveAdTrackingId(frCode);
				}
				else {
					adTracking.saveAdTrackingId("direct");
				}
			} else {
				String scheme = activity.getIntent().getScheme();
				boolean isFromBrowser = scheme != null && ("http".equals(scheme) || activity.getString(R.string.scheme).equals(scheme));
				
				if (isFromBrowser) {
					adTracking.saveAdTrackingId("ref");
				}	
			}
			
			activity.mainHandler.post(activity.delayedTask);
		}
	}

	public static boolean setGcmRegistered(WelcomePageActivity activity,
			boolean value) {
		// Each setter here marks its step done and returns true, so the next tryNavigate call sees
		// it.
		activity.gcmRegistered = true;
		return activity.gcmRegistered;
	}

	public static boolean setCdnHostLoaded(WelcomePageActivity activity,
			boolean value) {
		activity.cdnHostLoaded = true;
		return activity.cdnHostLoaded;
	}

	public static boolean setFacebookTriggered(WelcomePageActivity activity,
			boolean value) {
		activity.facebookTriggered = true;
		return activity.facebookTriggered;
	}

	public static boolean setShopContractLoaded(WelcomePageActivity activity,
			boolean value) {
		activity.shopContractLoaded = true;
		return activity.shopContractLoaded;
	}

	/**
	 * These accessors let the helper classes that receive this activity reach its private state.
	 */
	public static ActivityHolder getNavigator(WelcomePageActivity activity) {
		return activity.pageNavigator;
	}

	public static ExtraStore.Holder getBundleHolder(WelcomePageActivity activity) {
		return activity.bundleHolder;
	}

	public static UdidHelper getDeepLinkHelper(WelcomePageActivity activity) {
		return activity.deepLinkHelper;
	}

	public static Class getTargetClass(WelcomePageActivity activity) {
		return RedirectExtras.getTargetClass(activity.getIntent());
	}

	public static boolean setTorlanixReady(WelcomePageActivity activity,
			boolean ready) {
		activity.torlanixReady = ready;
		return activity.torlanixReady;
	}

	/**
	 * True only when the launch intent has extras containing RedirectExtras.HAS_PARENT_EXTRA; a
	 * null intent or missing extras gives false.
	 */
	public static boolean hasFacebookExtra(WelcomePageActivity activity) {
		return activity.getIntent() != null
				&& activity.getIntent().getExtras() != null
				&& activity.getIntent().getExtras()
						.containsKey(RedirectExtras.HAS_PARENT_EXTRA);
	}

	public static boolean hasFromWhereExtra(WelcomePageActivity activity) {
		return activity.getIntent() != null
				&& activity.getIntent().getExtras() != null
				&& activity.getIntent().getExtras()
						.containsKey(RedirectExtras.ACTIVITY_EXTRA);
	}
	
}
