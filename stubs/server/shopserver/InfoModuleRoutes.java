/*
 * Shop server stand-in (see ShopServer): the shop's articles, albums and videos, paged lists and
 * details; a detail lists the products its SalePageIds name. From "infoModules" of shop.json.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class InfoModuleRoutes {
    private InfoModuleRoutes() {
    }

    static void add(final ShopServer s) {
        for (final String type : new String[] {"Article", "Album", "Video"}) {
            s.route("GET", "/webapi/InfoModuleV2/Get" + type + "List", call -> {
                JsonArray all = s.shop.getAsJsonObject("infoModules").getAsJsonArray(type);
                JsonArray page = new JsonArray();
                int start = call.intArg("startIndex", 0);
                if (call.intArg("shopId", 0) == HomeRoutes.shopId(s)) {
                    for (int i = Math.max(start, 0); i < all.size() && i < start + call.intArg("maxCount", 20); i++) page.add(all.get(i));
                }
                JsonObject data = new JsonObject();
                data.add("List", page);
                data.add("Shop", shopHeader(s));
                return ShopServer.ok(data);
            });
            s.route("GET", "/webapi/InfoModuleV2/Get" + type + "Detail", call -> {
                String id = call.arg(type.toLowerCase() + "Id");
                for (JsonElement e : s.shop.getAsJsonObject("infoModules").getAsJsonArray(type)) {
                    JsonObject item = e.getAsJsonObject();
                    if (!item.get("Id").getAsString().equals(id)) continue;
                    JsonObject detail = item.deepCopy();
                    JsonArray products = new JsonArray();
                    for (JsonElement salePageId : item.getAsJsonArray("SalePageIds")) {
                        JsonObject product = s.find("products", "SalePageId", salePageId.getAsString());
                        if (product != null) products.add(HomeRoutes.salePageShort(s, product));
                    }
                    detail.add("ItemList", products);
                    detail.add("Shop", shopHeader(s));
                    return ShopServer.ok(detail);
                }
                return ShopServer.envelope("API0002", "no such " + type.toLowerCase(), null);
            });
        }
    }

    static JsonObject shopHeader(ShopServer s) {
        JsonObject shop = new JsonObject();
        shop.addProperty("ShopId", HomeRoutes.shopId(s));
        shop.add("ShopName", s.shop.getAsJsonObject("introduction").get("ShopName"));
        shop.addProperty("HeaderStyle", "Default");
        return shop;
    }
}
