/*
 * Holds a version record of url, data, version and token, which can be parsed from "key=value"
 * text. Static helpers alongside it normalise strings, fetch a navigator factory from the
 * application, build tinted badge and default icons, check certificate issuers and classify HTTP
 * methods. None of the helpers read instance state.
 */
package app.ui;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Scanner;

public class VersionInfo {

    public String url;

    public String data;

    public String version;

    public String token;

    public VersionInfo() {
    }

    public VersionInfo(String url, String data, String version) {
        super();
        this.url = url;
        this.data = data;
        this.version = version;
    }

    /**
     * Parses "key=value" lines for url, version and data.
     */
    public VersionInfo(char[] charArray) {
        super();

        StringBuilder  content = new StringBuilder (new String (charArray));
        Scanner propLines = new Scanner (content.toString());

        while (propLines.hasNextLine()) {
            String line = propLines.nextLine();
            // Keys are case-sensitive and must start the line, and the value after the equals sign
            // is trimmed. A later line for the same key overwrites an earlier one, and unknown
            // lines are ignored. For example, "version= 1.2 " gives "1.2".
            if (line.startsWith("url=")) {
                this.url = line.substring(4).trim();
            } else if (line.startsWith("version=")) {
                this.version = line.substring(8).trim();
            } else if (line.startsWith("data=")) {
                this.data = line.substring(5).trim();
            }
        }

        propLines.close();
    }

    /**
     * Get Version String
     */
    public String getVersion() {
        return version;
    }

    public String getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns "" for null or whitespace-only input. Any other string comes back untrimmed, so " a
     * " stays " a ".
     */
    public static String nullToEmpty(String input) {
        return (input == null || "".equals(input.trim()))? "": input;
    }

    /**
     * Returns null when there is no activity, no application, or the application does not
     * implement NavigatorProvider.
     */
    public static NavigatorFactory getSharedComponent(FragmentActivity activity) {
        if (activity == null) {
            return null;
        }

        Application application = activity.getApplication();
        if (application == null) {
            return null;
        }

        if (!(application instanceof NavigatorProvider)) {
            return null;
        }

        return ((NavigatorProvider) application).getFactory();
    }

    /**
     * Gets drawable badge icon
     */
    public static Drawable getBadgeDrawable() {
        // From Lollipop on, the icon is tinted with two colours through tintResourceDrawable.
        // Older versions get a single-colour drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            return TintHelper.tintResourceDrawable(2130837806, -3784075, -1487478);
        }

        ShopApplication.getAppResources();
        return TintHelper.createColoredDrawable(2130837806, -1487478);
    }

    /**
     * Gets drawable default icon
     */
    public static Drawable getDefaultDrawable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            return TintHelper.tintResourceDrawable(2130837821, -1710619, -1710619);
        }

        ShopApplication.getAppResources();
        return TintHelper.createColoredDrawable(2130837821, -1710619);
    }

    /**
     * True only when the certificate names the CA as its issuer and its signature verifies with
     * the CA's public key. A failed verification returns false instead of throwing.
     */
    public static boolean isIssuedBy(X509Certificate cert, X509Certificate caCert) {
        if(cert.getIssuerX500Principal().equals(caCert.getSubjectX500Principal())) {
            try {
                cert.verify(caCert.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Comparison is exact and case-sensitive, so "post" returns false.
     */
    public static boolean isInvalidatingMethod(String method) {
        return method.equals("POST") || method.equals("PATCH")
               || method.equals("PUT") || method.equals("DELETE")
               || method.equals("MOVE");
    }

    /**
     * Methods that carry a body. permitsBody widens this set: for example, "OPTIONS" is false here
     * but true there.
     */
    public static boolean hasRequestBody(String method) {
        return method.equals("POST") || method.equals("PUT") || method.equals("PATCH")
               || method.equals("PROPPATCH")  // WebDAV
               || method.equals("REPORT"); // CalDAV/CardDAV (defined in WebDAV ACL)
    }

    public static boolean permitsBody(String method) {
        return hasRequestBody(method) || method.equals("OPTIONS") || method.equals("DELETE")
               || method.equals("PROPFIND") || method.equals("MKCOL") || method.equals("LOCK");
    }
}
