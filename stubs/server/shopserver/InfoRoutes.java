/*
 * Shop server stand-in (see ShopServer): the shop's information page and the message centre. The
 * count is the number of messages to list (the app pages the list by it).
 */
package shopserver;

import com.google.gson.JsonArray;

final class InfoRoutes {
    private InfoRoutes() {
    }

    static void add(final ShopServer s) {
        s.route("GET", "/webapi/Shop/GetShopInformation/{shopId}", call ->
                call.intParam(0) == HomeRoutes.shopId(s) ? ShopServer.ok(s.shop.get("shopInformation")) : ShopServer.envelope("API0002", "unknown shop", null));
        s.route("POST", "/webapi/notificationcenter/getfrontendCount", call -> s.list("messages").size());
        s.route("POST", "/webapi/notificationcenter/getfrontendList", call -> {
            JsonArray messages = s.list("messages");
            JsonArray page = new JsonArray();
            int start = call.intArg("startIndex", 0);
            for (int i = Math.max(start, 0); i < messages.size() && i < start + call.intArg("maxCount", 20); i++) {
                page.add(messages.get(i));
            }
            return page;
        });
    }
}
