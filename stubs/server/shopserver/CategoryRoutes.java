/*
 * Shop server stand-in (see ShopServer): products by category, sorted and paged, and the
 * promotions of a category, from the categories, products and promotions of shop.json.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

final class CategoryRoutes {
    private CategoryRoutes() {
    }

    static void add(final ShopServer s) {
        s.route("GET", "/webapi/ShopCategory/GetSalePageList/{shopId}/{categoryId}", call -> {
            JsonObject category = s.find("categories", "CategoryId", call.params.get(1));
            if (call.intParam(0) != HomeRoutes.shopId(s) || category == null) return ShopServer.envelope("API0002", "unknown category", null);
            Set<Integer> ids = HomeRoutes.subtree(s, call.intParam(1));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("products")) {
                if (ids.contains(e.getAsJsonObject().get("CategoryId").getAsInt())) found.add(e.getAsJsonObject());
            }
            String order = call.arg("order");
            found.sort(order(order));
            JsonObject data = new JsonObject();
            data.add("SalePageList", HomeRoutes.page(s, found, call.intArg("startIndex", 0), call.intArg("maxCount", 40)));
            data.add("ShopCategoryName", category.get("Name"));
            data.addProperty("StatusDef", "Normal");
            data.addProperty("ListModeDef", "s");
            data.addProperty("OrderByDef", order == null || order.isEmpty() ? "Curator" : order);
            return ShopServer.ok(data);
        });
        s.route("GET", "/webapi/ShopCategory/GetPromotionList/{shopId}/{categoryId}", call -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("promotions")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("CategoryId") && p.get("CategoryId").getAsInt() == call.intParam(1)) data.add(p);
            }
            return ShopServer.ok(data);
        });
    }

    /** The sort orders of SalePageSortType's labels; the shop's own order (Curator) otherwise. */
    static Comparator<JsonObject> order(String label) {
        if ("Newest".equals(label)) return Comparator.comparingInt((JsonObject p) -> p.get("SalePageId").getAsInt()).reversed();
        if ("Sales".equals(label)) return Comparator.comparingInt((JsonObject p) -> p.get("Sold").getAsInt()).reversed();
        if ("PageView".equals(label)) return Comparator.comparingInt((JsonObject p) -> p.get("PV").getAsInt()).reversed();
        if ("PriceHighToLow".equals(label)) return Comparator.comparingDouble((JsonObject p) -> p.get("Price").getAsDouble()).reversed();
        if ("PriceLowToHigh".equals(label)) return Comparator.comparingDouble((JsonObject p) -> p.get("Price").getAsDouble());
        return Comparator.comparingInt((JsonObject p) -> p.get("Sort").getAsInt());
    }
}
