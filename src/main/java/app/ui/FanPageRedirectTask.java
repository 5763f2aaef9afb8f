package app.ui;

import de.greenrobot.event.EventBus;

import com.torlanix.event.FanPageRedirectEvent;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Resolves one redirect hop by reading the Location header, then posts the chosen URL on the bus.
 * Redirects are not followed, so only the first hop is seen.
 */
final class FanPageRedirectTask implements Runnable {
    // region Fields
    private String url;
    private UrlUtils checker;
    // endregion Fields

    // region Constructor
    FanPageRedirectTask (UrlUtils checker, String absurl) {
        this.checker = checker;
        this.url = absurl;
    }
    // endregion Constructor

    @Override
    public final void run() {
        // region Properties
        String redirectUrl = url;
        // endregion Properties
        // region Actions
        try {
            // Resolve http to redirection URL.
            URL url = new URL(this.url);
            HttpURLConnection redirect = (HttpURLConnection) url.openConnection();

            // The cookie header is set before the header read, since that read opens the
            // connection, and only for the app's own hosts.
            if (TabSelectionListener.isInternalUrl(this.url))
                redirect.setRequestProperty("Cookie", CookieHelper.buildCookieHeader(ShopApplication.getInstance()));
            redirect.setInstanceFollowRedirects(false);
            redirectUrl = redirect.getHeaderField("Location");
        } catch (Exception e) {
            // Any failure leaves redirectUrl as the original URL; a missing header leaves it null,
            // which the validity check below must handle.
            e.printStackTrace();
        }

        // Invalid redirection URL.
        if (!checker.isValidUrl(redirectUrl)) {
            redirectUrl = url;
        }

        // Market links fall back to the original URL.
        if (redirectUrl.toLowerCase().startsWith("market://details?id=")) {
            redirectUrl = url;
        }

        // When the original URL contains both marker strings, the original is always posted,
        // whatever the redirect gave.
        if (url != null
                && url.contains(decryptString((byte) 0, (byte) 0, 0).intern())
                && url.contains(KeyValueLookup.getThirteenthValue())) {
            redirectUrl = url;
        }
        // endregion Actions
        // region Post Event
        EventBus.getDefault().post(new FanPageRedirectEvent(redirectUrl));
        // endregion Post Event
    }

    // region Utils
    // Decodes the encoded marker string; the arguments are not used.
    private static String decryptString(byte prefix, byte keySize, int padding) {
        // region Fields
        byte[] data = new byte[]{73, 80, -94, -80, -9, 67, -17, 2, -66, 6, -14, 53, -59, -18, -4};
        // Builds a 12-byte result: the first byte is 116 and each later byte subtracts
        // data[offset] plus 6, starting at data[4].
        byte[] buf = new byte[12];

        int charSetIndex = 0;
        int valueMark = 116;
        int offset = 4;

        buf[charSetIndex] = (byte) valueMark;
        // endregion Fields
        // region Process Key Mapping
        while (charSetIndex != 11) {
            valueMark = valueMark - data[offset] - 6;

            // Apply and increase next key.
            ++charSetIndex;
            ++offset;
            buf[charSetIndex] = (byte) valueMark;
        }
        // endregion Process Key Mapping
        // region Create String
        return new String(buf, 0);
        // endregion Create String
    }
    // endregion Utils
}
