/*
 * OkHttp interceptor that gives every request a User-Agent built from the app version and a helper
 * suffix. It also adds a Cookie header once CookieHelper produces a non-empty one. The first
 * non-empty header is stored in the application's userAgent field and reused for all later
 * requests. The class also provides two static ARGB color helpers.
 */
package app.ui;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {
    private ShopApplication application;

    UserAgentInterceptor(ShopApplication application) {
        this.application = application;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String userAgentSuffix = UserAgentHelper.getUserAgent(application);
        Request.Builder builder;
        if (application.userAgent.isEmpty() && CookieHelper.buildCookieHeader(application).isEmpty()) {
            // header replaces any User-Agent the request already had, rather than adding a second
            // one.
            builder = request.newBuilder()
                    .header("User-Agent", "appVer " + application.serverConfig.appVersion + " " + userAgentSuffix)
                    .method(request.method(), request.body());
        } else {
            // Cache the cookie header on first use
            if (application.userAgent.isEmpty()) {
                application.userAgent = CookieHelper.buildCookieHeader(application);
            }
            builder = request.newBuilder()
                    .header("User-Agent", "appVer " + application.serverConfig.appVersion + " " + userAgentSuffix)
                    .header("Cookie", application.userAgent)
                    .method(request.method(), request.body());
        }
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }

    public UserAgentInterceptor() {}

    // Multiplies the alpha channel of an ARGB color by scale.
    public static int scaleAlpha(float scale, int argb) {
        // Example: scale 0.5 applied to 0x80FF0000 gives alpha 0x40, with red, green and blue
        // unchanged.
        return (int) ((argb >>> 24) * scale) << 24
                | ((argb >> 16) & 0xFF) << 16
                | ((argb >> 8) & 0xFF) << 8
                | (argb & 0xFF);
    }

    // Interpolates each ARGB channel between the two colors.
    public static int blendColors(float scale, int argbStart, int argbEnd) {
        // The unsigned shift makes an alpha of 0xFF read as 255 rather than -1.
        int startA = (argbStart >>> 24);
        int startR = ((argbStart >> 16) & 0xFF);
        int startG = ((argbStart >> 8) & 0xFF);
        int startB = (argbStart & 0x0000FF);
        int endA = (argbEnd >>> 24);
        int endR = ((argbEnd >> 16) & 0xFF);
        int endG = ((argbEnd >> 8) & 0xFF);
        int endB = (argbEnd & 0x0000FF);
        // Each channel is start + (end - start) * scale, truncated. Scale 0 gives argbStart and
        // scale 1 gives argbEnd. Example: red going from 0 to 255 at scale 0.5 gives 127.
        return (int) ((endA - startA) * scale) + startA << 24
                | (int) ((endR - startR) * scale) + startR << 16
                | (int) ((endG - startG) * scale) + startG << 8
                | (int) ((endB - startB) * scale) + startB;
    }


}
