/*
 * Shop server stand-in (see ShopServer): the side bar's lists (its coupons are CouponRoutes'). Activities and
 * the referee setting come from shop.json; the favourites count is the signed-in member's (by the AUTH cookie), none without one.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SideBarRoutes {
    private SideBarRoutes() {
    }

    static void add(final ShopServer s) {
        s.route("GET", "/webapi/Activity/GetActivityList", call -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("activities")) {
                if (e.getAsJsonObject().get("ShopId").getAsInt() == call.intArg("shopId", 0)) data.add(e);
            }
            return ShopServer.ok(data);
        });
        s.route("GET", "/webapi/AppReferee/GetAppRefereeProfile", call -> {
            if (call.intArg("shopid", 0) != HomeRoutes.shopId(s)) return ShopServer.envelope("API0002", "unknown shop", null);
            JsonObject o = ShopServer.ok(null);
            for (java.util.Map.Entry<String, JsonElement> e : s.shop.getAsJsonObject("referee").entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        });
        s.route("POST", "/webapi/TraceSalePageList/GetCount", call -> {
            JsonElement list = s.shop.getAsJsonObject("favorites").get(String.valueOf(call.cookie("AUTH")));
            return list == null ? 0 : list.getAsJsonArray().size();
        });
    }
}
