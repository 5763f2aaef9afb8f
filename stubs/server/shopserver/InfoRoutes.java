/*
 * Shop server stand-in (see ShopServer): the shop's information page and the message centre. The
 * unread count is per device (its uAUTH cookie); a message counts as read once it was listed.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class InfoRoutes {
    private InfoRoutes() {
    }

    static void add(final ShopServer s) {
        final Map<String, Set<Integer>> read = new HashMap<>();

        s.route("GET", "/webapi/Shop/GetShopInformation/{shopId}", call ->
                call.intParam(0) == HomeRoutes.shopId(s) ? ShopServer.ok(s.shop.get("shopInformation")) : ShopServer.envelope("API0002", "unknown shop", null));
        s.route("POST", "/webapi/notificationcenter/getfrontendCount", call -> {
            Set<Integer> seen = read.getOrDefault(String.valueOf(call.cookie("uAUTH")), new HashSet<>());
            return s.list("messages").size() - seen.size();
        });
        s.route("POST", "/webapi/notificationcenter/getfrontendList", call -> {
            Set<Integer> seen = read.computeIfAbsent(String.valueOf(call.cookie("uAUTH")), k -> new HashSet<>());
            JsonArray messages = s.list("messages");
            JsonArray page = new JsonArray();
            int start = call.intArg("startIndex", 0);
            for (int i = Math.max(start, 0); i < messages.size() && i < start + call.intArg("maxCount", 20); i++) {
                page.add(messages.get(i));
                seen.add(i);
            }
            return page;
        });
    }
}
