/*
 * Shop server stand-in (see ShopServer): the Facebook Graph calls of the fan page. An app token is
 * handed out for the app's credentials and kept; posts are served to a kept token only, from
 * "fanPage" of shop.json (the shop's one page, whichever page id the app asks for).
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

final class FanPageRoutes {
    private FanPageRoutes() {
    }

    static void add(final ShopServer s) {
        final Set<String> tokens = new HashSet<>();

        s.route("GET", "/v2.6/oauth/access_token", call -> {
            if (call.arg("client_id") == null || !"client_credentials".equals(call.arg("grant_type"))) return null;
            String token = call.arg("client_id") + "|" + s.newGuid();
            tokens.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("token_type", "bearer");
            return o;
        });
        s.route("GET", "/v2.6/{pageId}/posts", call -> {
            if (!tokens.contains(call.arg("access_token"))) return null;
            JsonObject o = new JsonObject();
            o.add("data", s.shop.getAsJsonObject("fanPage").get("posts"));
            return o;
        });
    }
}
