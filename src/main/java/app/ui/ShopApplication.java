/*
 * Application entry point whose onCreate sets up platform helpers and crash reporting, builds the
 * server configuration, then builds the shared HTTP clients and Retrofit services and hands them
 * to TorlaNixApiClient. The configuration comes first because GsonHolder, the client builders and
 * the Retrofit base URLs all read it. Two OkHttp clients are built: a shared one, and one whose
 * network interceptors add AuthCookieInterceptor, used only by the login service. The static
 * instance assigned during onCreate backs every static accessor, so those accessors fail before
 * onCreate has run. The home template holder is filled from a region-specific raw JSON resource at
 * startup and can be swapped later through setHomeTemplate.
 */
package app.ui;

import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.FacebookSdk;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.torlanix.data.Builder;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.TrackService;
import com.torlanix.retrofit.apiservice.WebApiService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** 小舖 Android App 的主要 Application 類別。
 * <p>App 啟動時會執行本類別的 onCreate() 方法，初始化所有設定</p>*/
public class ShopApplication extends MultiDexApplication implements NavigatorProvider {


    /** 小舖 App 的 ShopApplication 物件實體*/
    private static ShopApplication instance;

    /**
     * Stays empty until near the end of onCreate, where it is set from
     * CookieHelper.buildCookieHeader.
     */
    public String userAgent = "";

    /**
     * Network interceptors for both HTTP clients; a Stetho interceptor is added only when mock
     * mode is on, and the login client gets a copy of this list rather than the list itself.
     */
    private ArrayList networkInterceptors = new ArrayList<>();
    private ArrayList interceptors = new ArrayList<>();

    /** OkHttpClient for the server APIs */
    OkHttpClient httpClient;
    /** AppConfig3 server config */
    AppConfig3 serverConfig;
    DebugLogger configHelper;
    /**
     * Client for the login service, built with the same config and application interceptors as
     * httpClient plus AuthCookieInterceptor among its network interceptors.
     */
    private OkHttpClient interceptingClientHolder;

    /**
     * Byte table read by decodeString; onCreate also indexes it directly to derive the lengths,
     * offsets and keys passed to decodeString.
     */
    private static final byte[] encodedData = new byte[] { (byte)41, (byte)54, (byte)-77, (byte)93, (byte)-4, (byte)11, (byte)-8, (byte)-14, (byte)55, (byte)-17, (byte)2, (byte)-54, (byte)-21, (byte)-6, (byte)60, (byte)-65, (byte)-12, (byte)-9, (byte)67, (byte)-17, (byte)2, (byte)-66, (byte)6, (byte)-14, (byte)53, (byte)-59, (byte)-18, (byte)-4, (byte)-2, (byte)-10, (byte)-6, (byte)-2, (byte)-8, (byte)12, (byte)-3, (byte)-5, (byte)-21, (byte)1, (byte)53, (byte)-17, (byte)2, (byte)-66, (byte)6, (byte)-14, (byte)53, (byte)-59, (byte)-18, (byte)-4, (byte)-21, (byte)1, (byte)49, (byte)-2, (byte)-17, (byte)2, (byte)-66, (byte)6, (byte)-14, (byte)53, (byte)-59, (byte)-18, (byte)-4, (byte)-4, (byte)-18, (byte)-12, (byte)-1, (byte)-5, (byte)-5, (byte)58, (byte)-17, (byte)2, (byte)-66, (byte)6, (byte)-14, (byte)53, (byte)-59, (byte)-18, (byte)-4, (byte)-41, (byte)6, (byte)-4, (byte)-25, (byte)5, (byte)-12, (byte)-5, (byte)27, (byte)-30, (byte)-14, (byte)5, (byte)-9, (byte)-19 }; private static int stateA = 0; private static int stateB = 1;
    /**
     * Builds a string of length + 6 characters: the first is key + 50, and each later one is the
     * previous value minus the next table byte minus 6, cut to a byte. It reads length + 5 bytes
     * starting at offset + 4, so that range must lie inside the table or
     * ArrayIndexOutOfBoundsException is thrown. Each byte becomes one char between 0 and 255, and
     * the result is interned.
     */
    private static String decodeString(int length, int offset, short key) {
        int outIndex = -1;
        int ch = key + 50;
        int outLength = length + 6;
        byte[] data = encodedData;
        int inIndex = offset + 4;
        byte[] output = new byte[outLength];
        int lastIndex = outLength - 1;
        while (true) {
            outIndex++;
            output[outIndex] = (byte) ch;
            if (outIndex == lastIndex) {
                return new String(output, 0).intern();
            }
            byte b = data[inIndex];
            int state = stateA + 101;
            stateB = state % 128;
            inIndex++;
            ch = -b + ch - 6;
        }
    }

    /**
     * Created by getFactory on its first call and reused after that.
     */
    private DefaultLinkResolver contextProvider = null;

    /** 小舖 App 的主頭部快取物件*/
    private ShopHomeTemplateHolder homeTemplateHolder;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        configHelper = DebugLogger.getInstance();

        SafeModeHolder safeMode = SafeModeHolder.INSTANCE;

        // CookieSyncManager is created only below Lollipop; on Lollipop and later the switch value
        // 33 skips it.
        switch ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? 33 : 14) {
            case 33:
                break;
            default:
                CookieSyncManager.createInstance(this);
                stateA = (stateB + 67) % 128;
        }
        // Stetho is initialised only in mock mode; case 34 falls through into the empty case 78.
        switch ((!Constants.isMockEnabled) ? 78 : 34) {
            case 34:
                stateB = (stateA + 57) % 128;
                Stetho.initializeWithDefaults(this);
            case 78:

        }
        final EventBusOptions busOptions = EventBusProvider.getBus();
        busOptions.enabled = false;
        busOptions.start();

        //reference to the application
        instance = this;

        // Installs a 50 MiB platform HttpResponseCache under cache/http through reflection; if the
        // class or method is missing or the install fails, the exception is swallowed and startup
        // goes on without the cache.
        File httpCacheDir = new File(getCacheDir(), "http");
        long httpCacheSize = 50 * 1024 * 1024; // 50 MiB
        try {
            Class.forName("android.net.http.HttpResponseCache")
                    .getMethod("install", File.class, long.class)
                    .invoke(null, httpCacheDir, httpCacheSize);
        } catch (Exception httpResponseCacheNotAvailable) {
        }

        FacebookSdk.sdkInitialize(getApplicationContext());

        /*
         * Crashlytics 相關設定
         * */

        CrashReporter.init(this, new Crashlytics.Builder().disabled(false).build());

        // The stored card id and full name tag crash reports; a card id of -1 or an empty name
        // counts as unset and that tag is skipped.
        MemberPreferences memberPreferences = new MemberPreferences();
        VipMemberPreferences vipMemberPreferences = new VipMemberPreferences(this);

        if (memberPreferences.getCardId().longValue() != -1L)
            Crashlytics.setUserIdentifier("MemberCardId:" + memberPreferences.getCardId());

        if (!vipMemberPreferences.preferences.getString("com.login.member.fullname", "").equals(""))
            Crashlytics.setUserName(vipMemberPreferences.preferences.getString("com.login.member.fullname", ""));

        // Crash reports carry shop id 630 and the server host names as custom keys. The API, API2,
        // CDN and e-coupon strings use the same decodeString arguments as the matching builder
        // calls below, and the API and CDN keys share identical arguments, so they always hold the
        // same string.
        Crashlytics.getInstance().core.setInt("Constants.SHOP_ID", 630);
        Crashlytics.getInstance().core.setString("Constants.API_SERVER_HOST_NAME", decodeString((byte) -encodedData[29], 29, (short) 69));
        CrashlyticsCore core = Crashlytics.getInstance().core;
        // The offset is the length with bits 0x24 set, and the key is that offset plus 3; the same
        // three values are passed again to api2Server.
        byte api2Length = (byte) -encodedData[6];
        byte api2Offset = (byte) (api2Length | 0x24);
        core.setString("Constants.API2_SERVER_HOST_NAME", decodeString(api2Length, api2Offset, (byte) (api2Offset + 3)));
        Crashlytics.getInstance().core.setString("Constants.CDN_SERVER_HOST_NAME", decodeString((byte) -encodedData[29], 29, (short) 69));
        Crashlytics.getInstance().core.setString("Constants.ECOUPON_SERVER_HOST_NAME", decodeString((byte) encodedData[5], (byte) (encodedData[67] - 1), (short) 51));
        Crashlytics.getInstance().core.setString("Constants.WEB_SERVER_HOST_NAME", decodeString((byte) encodedData[22], (byte) (encodedData[33] + 1), (byte) -encodedData[21]));

        // The table value at index 37 minus one serves as the app-version length and key, and also
        // as the track domain's offset.
        byte appVerLength = (byte) (encodedData[37] - 1);
        byte moduleKeyLength = (byte) -encodedData[6];
        // SSL is on unless beta mode is enabled, host-name verification is overridden only in
        // offline mode, and the member location module flag is true when cacheHelper already holds
        // the decoded key.
        Builder serverConfigBuilder = new Builder(630)
                .webApiServer(decodeString((byte) -encodedData[29], 29, (short) 69))
                .appDomainServer(ObfuscatedStrings.decodeSecond())
                .api2Server(decodeString(api2Length, api2Offset, (byte) (api2Offset + 3)))
                .cdnServer(decodeString((byte) -encodedData[29], 29, (short) 69))
                .ecouponServer(decodeString((byte) encodedData[5], (byte) (encodedData[67] - 1), (short) 51))
                .websiteDomain(ObfuscatedStrings.decodeFirst())
                .trackDomain(decodeString((byte) -encodedData[6], (byte) (encodedData[37] - 1), (byte) -encodedData[21]))
                .aesCipher(new CryptoHelper(Constants.keyBytes, Constants.prefixBytes, Constants.saltBytes))
                .setLogger(new AppUtil(Log.DEBUG))
                .appVer(decodeString(appVerLength, (byte) (appVerLength | 0x18), (byte) (encodedData[37] - 1)))
                .enableDataDroidLog(Constants.isDebug)
                .enableSSL(Constants.isBetaEnabled ? false : true)
                .isOverrideHostNameVerify(Constants.isOfflineMode)
                .locationMemberModule(Constants.cacheHelper.containsKey(decodeString(moduleKeyLength, (byte) (moduleKeyLength | 0x41), (byte) (encodedData[84] - 1))));
        // serverConfig must be built before GsonHolder.setConfig and the HTTP clients below, which
        // read it.
        serverConfig = serverConfigBuilder.build();


        // setup serverConfig
        GsonHolder.setConfig(serverConfig);
        interceptors.add(new UserAgentInterceptor(this));
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new LogListener(this));
        int logLevel = LoggingInterceptor.Level.DEFAULT;
        if (logLevel == 0) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        loggingInterceptor.level = logLevel;
        interceptors.add(loggingInterceptor);
        AnalyticsTracker.initTrackers(this);
        if (Constants.isMockEnabled)
            networkInterceptors.add(new StethoInterceptor());
        // Shared client for every service except login; it reads serverConfig and both interceptor
        // lists, so all three must be ready by this point.
        this.httpClient = ArticleDetailItem.buildHttpClient(this.serverConfig, interceptors, networkInterceptors); // for server apis

        ImageLoader2.init(this, R.drawable.android_default_img);

        /*
         * single instance of services
         */
        TrackService trackService = new Retrofit.Builder()
                .baseUrl("https://"+ serverConfig.trackHostName)
                .client(this.httpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.createGsonBuilder().create()))
                .addCallAdapterFactory(ResultCallbacks.create())
                .build().create(TrackService.class);

        WebApiService webApiService = new Retrofit.Builder()
                .baseUrl("https://"+ serverConfig.apiHostName)
                .client(this.httpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.createGsonBuilder().create()))
                .addCallAdapterFactory(ResultCallbacks.create())
                .build().create(WebApiService.class);

        Api2Service api2Service = new Retrofit.Builder()
                .baseUrl("https://"+ serverConfig.api2HostName)
                .client(this.httpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.createGsonBuilder().create()))
                .addCallAdapterFactory(ResultCallbacks.create())
                .build().create(Api2Service.class);

        ECouponService eCouponService = new Retrofit.Builder()
                .baseUrl("https://"+ serverConfig.ecouponHostName)
                .client(this.httpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.createGsonBuilder().create()))
                .addCallAdapterFactory(ResultCallbacks.create())
                .build().create(ECouponService.class);

        CdnService cdnService = AlbumModuleItem.createService(this.serverConfig, this.httpClient);

        FacebookApiService facebookApiService = new Retrofit.Builder()
                .baseUrl("https://graph.facebook.com/v2.6/")
                .client(this.httpClient)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.createGsonBuilder().create()))
                .addCallAdapterFactory(ResultCallbacks.create())
                .build().create(FacebookApiService.class);

        // A new list is used so that adding AuthCookieInterceptor leaves the shared
        // networkInterceptors list, and so httpClient, unchanged.
        List interceptorsForLogin = new ArrayList<>();
        interceptorsForLogin.addAll(networkInterceptors);
        interceptorsForLogin.add(new AuthCookieInterceptor(this));

        this.interceptingClientHolder = ArticleDetailItem.buildHttpClient(this.serverConfig, interceptors, interceptorsForLogin);// for Login api
        // Uses the same API host as webApiService, but through the cookie-adding client.
        LoginApiService loginApiService = new Retrofit.Builder()
                .baseUrl("https://"+ serverConfig.apiHostName)
                .client(this.interceptingClientHolder)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.createGsonBuilder().create()))
                .addCallAdapterFactory(ResultCallbacks.create())
                .build().create(LoginApiService.class);

        // All seven services are passed in one call, so each one must be built before this line.
        TorlaNixApiClient.initialize(webApiService, api2Service, eCouponService, trackService, cdnService, facebookApiService, loginApiService);

        this.homeTemplateHolder = new ShopHomeTemplateHolder();

        // build user agent
        userAgent = CookieHelper.buildCookieHeader(this);

        // readJsonResource returns null if reading the raw resource throws IOException.
        instance.homeTemplateHolder.template = GsonHolder.gson.fromJson(readJsonResource(), ShopHomeTemplate.class);
    }

        /**
         * Picks the _tw raw resource when the region from KeyValueLookup equals LocaleInfo.A and
         * the _oth one otherwise, then returns its contents decoded with the platform default
         * charset, or null after printing the IOException.
         */
        public String readJsonResource(){
            InputStream inputStream;
            if(KeyValueLookup.getRegionForKey().equals(LocaleInfo.A)){
                inputStream = getResources().openRawResource(R.raw.shop_home_v2_tw);
            }else{
                inputStream = getResources().openRawResource(R.raw.shop_home_v2_oth);
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                byte buf[] = new byte[inputStream.available()];
                inputStream.read(buf);
                byteArrayOutputStream.write(buf);
                byteArrayOutputStream.close();
                inputStream.close();
                return byteArrayOutputStream.toString();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }


    /**
     * 取得 ShopApplication 這個 instance
     *
     * @return ShopApplication instance
     */
    public static ShopApplication getInstance() {
        return instance;
    }

    public static ShopApplication getApplication() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate sets instance; DateUtil and
     * SpacingItemDecoration depend on it.
     */
    public static Resources getAppResources() {
        return instance.getResources();
    }


    public static AppConfig3 getServerConfig() {
        return instance.serverConfig;
    }

    @Override
    public final NavigatorFactory getFactory() {
        if (contextProvider == null) {
            contextProvider = new DefaultLinkResolver();
        }
        return contextProvider;
    }

    public static ShopHomeTemplateHolder getHomeTemplateHolder() {
        return instance.homeTemplateHolder;
    }

    /**
     * Puts in a new holder instead of changing the current one, so a caller still holding the
     * holder it got from getHomeTemplateHolder keeps seeing the old template.
     */
    public static void setHomeTemplate(ShopHomeTemplate template) {
        ShopHomeTemplateHolder holder = new ShopHomeTemplateHolder();
        holder.template = template;
        instance.homeTemplateHolder = holder;
    }

}
