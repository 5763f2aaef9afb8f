/*
 * Holds the host names, shop id, SSL and logging flags, cipher, logger and app version that other
 * code reads, normally copied from a Builder. The nested TrackingParams parses deep-link query
 * strings into list mode and sort enums. When built with a Context, it also collects a fixed set
 * of event tracking fields into a map.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.torlanix.data.Builder;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class AppConfig3 {

    public boolean sslEnabled;
    public String apiHostName;
    public String api2HostName;
    public String cdnHostName;
    public String trackHostName;
    public String websiteDomainName;
    public String appDomainName;
    public String ecouponHostName;
    public int shopId;
    public boolean loggable;
    public CryptoHelper aesCipher;
    public AppUtil logger;
    public String appVersion;
    public boolean hasLocationMemberModule;

    public boolean overrideHostNameVerify;

    /**
     * Leaves every field at its Java default, so shopId is 0 and isMallShop returns true.
     */
    AppConfig3() {
    }

    /**
     * Each value is read once here. The fields stay public, so callers may still change them
     * later, as setCdnHostName does for the CDN host.
     */
    public AppConfig3(Builder fetcherConfig) {
        this.shopId = fetcherConfig.getShopId();
        this.apiHostName = fetcherConfig.getApiServerHostName();
        this.api2HostName = fetcherConfig.getApi2ServerHostName();
        this.cdnHostName = fetcherConfig.getCdnServerHostName();
        this.ecouponHostName = fetcherConfig.getEcouponServerHostName();
        this.trackHostName = fetcherConfig.getTrackServerHostName();
        this.websiteDomainName = fetcherConfig.getWebsiteDomainName();
        this.appDomainName = fetcherConfig.getAppDomainName();
        this.sslEnabled = fetcherConfig.isSslEnabled();
        this.aesCipher = fetcherConfig.getAesCipher();
        this.logger = fetcherConfig.getLogger();
        this.loggable = fetcherConfig.isLoggable();
        this.appVersion = fetcherConfig.getAppVer();
        this.overrideHostNameVerify = fetcherConfig.isOverrideHostNameVerify();
        this.hasLocationMemberModule = fetcherConfig.hasLocationMemberModule();
    }

    /**
     * A shopId of 0 marks the mall configuration; GsonHolder uses this to choose between the mall
     * and the per-shop UTM query.
     */
    public boolean isMallShop() {
        return this.shopId == 0;
    }

    public void setCdnHostName(String configureCdnHostname) {
        this.cdnHostName = configureCdnHostname;
    }

    public static class TrackingParams {
        HashMap params;

        /**
         * Reads the "m" query parameter and matches it against the lower-cased l (list), b (big card) or s (small grid)
         * names. Returns null when it is absent or matches none of them.
         */
        public static Level2 parseTabMode(String uriString) {
            Level2 listMode = null;
            // Uri.parse throws NullPointerException for a null string, and getQueryParameter
            // throws UnsupportedOperationException for an opaque URI such as "mailto:x"; both
            // cases end in null. The comparison is case-sensitive, so "m=L" gives null.
            try {
                Uri uri = Uri.parse(uriString);
                String mode = uri.getQueryParameter("m");
                if(Level2.l.toString().toLowerCase().equals(mode)) {
                    listMode = Level2.l;
                }else if(Level2.b.toString().toLowerCase().equals(mode)) {
                    listMode = Level2.b;
                }else if(Level2.s.toString().toLowerCase().equals(mode)) {
                    listMode = Level2.s;
                }
            } catch(UnsupportedOperationException | NullPointerException e) {
                return null;
            }
            return listMode;
        }

        /**
         * Reads the "o" parameter lower-cased as a SalePageSortType constant name. A missing
         * parameter gives null; a name that matches no constant also gives null.
         */
        public static SalePageSortType parseOrderType(String uriString) {
            SalePageSortType orderType = null;
            try {
                Uri uri = Uri.parse(uriString);
                // Lower-casing happens before the lookup, so "?o=ABC" and "?o=abc" resolve the
                // same way. The two caught exceptions come from toLowerCase on a missing value and
                // from valueOf on an unknown name.
                orderType = SalePageSortType.valueOf(uri.getQueryParameter("o").toLowerCase());
            } catch(NullPointerException | IllegalArgumentException ex) {
            }
            return orderType;
        }

        /**
         * Parses the same way as parseOrderType and reads the same "o" parameter, but resolves it
         * against SortType, so one URI can yield both values.
         */
        public static SortType parseSortType(String uriString) {
            SortType sortType = null;
            try {
                Uri uri = Uri.parse(uriString);
                sortType = SortType.valueOf(uri.getQueryParameter("o").toLowerCase());
            } catch(NullPointerException | IllegalArgumentException ex) {
            }
            return sortType;
        }

        /**
         * Fills params with the fields of one tracking hit. Every value is captured at
         * construction, so ht is the creation time in milliseconds, and later screen or locale
         * changes are not reflected.
         */
        public TrackingParams(Context context) {
            this.params = new HashMap();
            String appVersion = "";
            String pkgId = "";

            // If the package cannot be found, aid and av are sent as empty strings.
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = info.versionName;
                pkgId = info.packageName;
            } catch(PackageManager.NameNotFoundException e) {
            }

            this.params.put("aid", pkgId);
            this.params.put("av", appVersion);
            this.params.put("cid", new MemberPreferences().getString("com.torlanix.app.guid"));
            this.params.put("ht", String.valueOf(Calendar.getInstance().getTimeInMillis()));
            // Screen size in pixels as width "x" height, for example "1080x1920".
            this.params.put("sr", context.getResources().getDisplayMetrics().widthPixels + "x" + context.getResources().getDisplayMetrics().heightPixels);
            this.params.put("t", "event");
            params.put("tid", "UA-00000000-0");
            String memberCode = new MemberPreferences().getMemberCode();
            // uid is left out only for an empty member code; a null code is still put into the
            // map.
            if (!"".equals(memberCode)){
                params.put("uid", memberCode);
            }
            Locale loc = Locale.getDefault();
            // Language and country are joined by a dash, e.g. "en-US"; a locale with no country
            // gives "en-".
            this.params.put("ul", loc.getLanguage() + "-" + loc.getCountry());
            this.params.put("v", "1");
        }

        /**
         * Leaves params null.
         */
        public TrackingParams() {
        }
    }
}
