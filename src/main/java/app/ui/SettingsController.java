/*
 * Process-wide holder for settings that makes readers wait until a load has run. initialize builds
 * a single SettingsLoader from the onboarding context and the settings info. loadFromCache or
 * loadSkipCache then fetches Settings, stores them in settingsRef and releases the one-count
 * latch, after which awaitSettings returns the stored value without blocking. initialize must run
 * before either load method, since both read the loader it creates.
 */
package app.ui;

import android.content.Context;

import io.fabric.sdk.android.Onboarding;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class SettingsController
{
    private boolean initialized;
    private SettingsLoader controller;
    private final CountDownLatch settingsLatch;
    /**
     * Public, so callers can read the latest value without waiting; each later load replaces it.
     */
    public final AtomicReference<Settings> settingsRef;

    private SettingsController()
    {
        this.settingsRef = new AtomicReference<>();
        this.settingsLatch = new CountDownLatch(1);
        this.initialized = false;
    }

    /**
     * Holder idiom: the instance is created when InstanceHolder is first used, and JVM class
     * initialization makes that creation happen once across threads.
     */
    public static final class InstanceHolder
    {
        private static final SettingsController instance = new SettingsController();

        InstanceHolder() {}

        public static SettingsController getInstance() { return instance; }
    }

    /**
     * Callback shape for code that computes a value from Settings.
     */
    public static abstract interface SettingsConsumer<T>
    {
        public abstract T usingSettings(Settings paramSettings);
    }

    public final synchronized SettingsController initialize(Onboarding onboarding, SettingsInfo settingsInfo, SettingsCallback spiCall, String sdkVersion, String buildInstanceIdentifier, String crashlyticsVersion)
    {
        // Repeat calls return at once, so the loader is built only on the first call, and the
        // arguments of later calls are ignored.
        if (this.initialized)
        {
            return this;
        }
        if (controller == null)
        {
            Context context = onboarding.getContext();
            String appIdentifier = settingsInfo.identifier;
            AppIdProvider appIdProvider = new AppIdProvider();
            String appId = appIdProvider.getAppId(context);
            BuildVersionFormatter buildVersionFormatter = settingsInfo.versionFormatter;
            String buildVersionSource = settingsInfo.versionSource;
            String buildVersion = buildVersionFormatter.format(buildVersionSource);
            CacheStore cacheStore = new CacheStore();
            ExpirationPolicy expirationPolicy = new ExpirationPolicy();
            OnboardingWrapper onboardingWrapper = new OnboardingWrapper(onboarding);
            String locale = AppUtils.getLocale(context);
            // Formatting the endpoint with Locale.US keeps the substitution of the app identifier
            // independent of the device locale.
            Locale cachedSettings = Locale.US;
            String eventSettings = "https://settings.crashlytics.com/spi/v2/platforms/android/apps/%s/settings";
            Object[] params2 = new Object[1];
            params2[0] = appIdentifier;
            eventSettings = String.format(cachedSettings, eventSettings, params2);
            SpiSettingsRequest spiSettingsRequest = new SpiSettingsRequest(onboarding, crashlyticsVersion, eventSettings, spiCall);

            String buildId = settingsInfo.computeBuildVersion(appId, appIdentifier);
            String[] params = new String[1];
            params[0] = AppUtils.getDeviceId(context);
            String deviceId = AppUtils.join(params);

            // The formatted build version is parsed, and its level becomes the request's sdkLevel.
            VersionParser.ParsedVersion spiVersion = VersionParser.parse(buildVersion);
            int sdkLevel = spiVersion.level;
            // SettingsRequest assigns its fields by position. Here its deviceId field receives
            // appId, appId receives buildId, buildVersion receives deviceId, installId receives
            // buildInstanceIdentifier and platform receives sdkVersion.
            SettingsRequest settingsRequest = new SettingsRequest(appId, buildId, deviceId, buildInstanceIdentifier, sdkVersion, sdkLevel, locale);
            controller = new SettingsLoader(onboarding, settingsRequest, cacheStore, expirationPolicy, onboardingWrapper, spiSettingsRequest);
        }
        initialized = true;
        return this;
    }

    public final Settings awaitSettings()
    {
        try
        {
            // Blocks until a load method counts down; with a count of one, the first load releases
            // every current and future waiter.
            settingsLatch.await();
            Settings settings = settingsRef.get();
            return settings;
        }
        catch (InterruptedException ex)
        {
            Logs.logWarning();
            return null;
        }
    }

    public final synchronized boolean loadFromCache()
    {
        boolean result = true;
        // The latch is released even when nothing was cached, so waiters wake and see null; the
        // return value reports whether settings were found.
        Settings settings = controller.getCachedSettings();
        settingsRef.set(settings);
        settingsLatch.countDown();
        if (settings == null) {
            result = false;
        }
        return result;
    }

    public final synchronized boolean loadSkipCache()
    {
        boolean result = true;
        // Bypasses the cache lookup. A null result logs a warning, is still stored and still
        // releases waiters.
        Settings settings = controller.getSettings(CacheStrategy.SKIP_CACHE_LOOKUP);
        settingsRef.set(settings);
        settingsLatch.countDown();
        if (settings == null)
        {
            Logs.logWarning();
            result = false;
        }
        return result;
    }

}
