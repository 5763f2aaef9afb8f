/*
 * Watches each HTTP response. When a Set-Cookie header carries a cookie named auth, it stores that
 * value in the feature-flag store and rebuilds the application's userAgent field. The response is
 * returned unchanged.
 */
package app.ui;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.Iterator;

import okhttp3.Interceptor;
import okhttp3.Response;

public class AuthCookieInterceptor implements Interceptor {
	private ShopApplication app;

	AuthCookieInterceptor(ShopApplication app) {
		this.app = app;
	}

	public AuthCookieInterceptor() {}

	@Override
	public Response intercept(Chain chain) throws IOException {
		// check cookie in response
		Response response = chain.proceed(chain.request());
		if (!response.headers().values("Set-Cookie").isEmpty()) {
			for (String value : response.headers().values("Set-Cookie")) {
				// Only the first header whose text contains auth is parsed. The outer break ends
				// the scan even if none of its cookies is named exactly auth.
				if (value.contains("auth")) {
					for (HttpCookie cookie : HttpCookie.parse(value)) {
						if (cookie.getName().equals("auth")) {
							// The value is stored before the header string is rebuilt.
							FeatureFlags.getInstance(app).putString("com.torlanix.cookie.auth", cookie.getValue());
							app.userAgent = CookieHelper.buildCookieHeader(app);
							break;
						}
					}
					break;
				}
			}
		}
		return response;
	}

	// case-insensitive lookup of an enum constant by its string form
	public static <T> T findEnumIgnoreCase(String name, T[] values) {
		// A null name, a null array or no match gives null. Entries must be enum constants, or the
		// cast throws.
		if (name != null && values != null) {
			for (T value : values) {
				if (((Enum) value).toString().toLowerCase().equals(name.toLowerCase())) {
					return value;
				}
			}
		}
		return null;
	}
}
