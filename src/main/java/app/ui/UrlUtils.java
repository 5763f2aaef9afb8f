/*
 * Reports whether a string parses as a java.net.URL. A MalformedURLException is printed and makes
 * the result false.
 */
package app.ui;

import java.net.MalformedURLException;
import java.net.URL;

public final class UrlUtils {
    static boolean isValidUrl(String url) {
        boolean isValid = true;
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            isValid = false;
        }
        return isValid;
    }
}
