/*
 * Shop server stand-in (see ShopServer): the home page, the side bar's shop data and the product
 * images. Lists are built from the categories, products and layouts of shop.json.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okio.Buffer;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void add(final ShopServer s) {
        s.route("GET", "/webapi/LayoutTemplateData/GetShopHomeAllLoayoutTemplateData/{shopId}", call ->
                call.intParam(0) == shopId(s) ? s.list("layouts") : new JsonArray());
        s.route("GET", "/webapi/LayoutTemplateData/GetLayoutTemplateData/{shopId}/{adCode}", call -> {
            JsonObject layout = s.find("layouts", "Code", call.params.get(1));
            return layout == null || call.intParam(0) != shopId(s) ? new JsonArray() : layout.get("Data");
        });
        s.route("GET", "/webapi/Shop/GetShopintroduction/{shopId}", call -> {
            if (call.intParam(0) != shopId(s)) return ShopServer.envelope("API0002", "unknown shop", null);
            JsonObject o = ShopServer.ok(null);
            o.add("ShopIntroduceEntity", s.shop.get("introduction"));
            return o;
        });
        s.route("GET", "/webapi/Shop/GetShopCategoryListV2/{shopId}", call -> {
            JsonObject o = ShopServer.ok(null);
            o.add("List", call.intParam(0) == shopId(s) ? categoryTree(s, 0) : new JsonArray());
            return o;
        });
        // Recommended products of the categories asked (cidList[i]), paged by startIndex/maxCount.
        s.route("GET", "/webapi/SalePage/GetOfficialRecommendSalePageList/{shopId}", call -> {
            Set<Integer> categories = new HashSet<>();
            for (int i = 0; call.arg("cidList[" + i + "]") != null; i++) categories.addAll(subtree(s, call.intArg("cidList[" + i + "]", 0)));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("Recommended").getAsBoolean() && (categories.isEmpty() || categories.contains(p.get("CategoryId").getAsInt()))) found.add(p);
            }
            return ShopServer.ok(page(s, found, call.intArg("startIndex", 0), call.intArg("maxCount", 50)));
        });
        // Best sellers by units sold, most first.
        s.route("GET", "/webapi/HotSaleRanking/GetHotSaleRankingList/{shopId}", call -> {
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement e : s.list("products")) products.add(e.getAsJsonObject());
            products.sort((a, b) -> b.get("Sold").getAsInt() - a.get("Sold").getAsInt());
            JsonArray data = new JsonArray();
            for (JsonObject p : products.subList(0, Math.min(products.size(), call.intArg("maxCount", 10)))) {
                JsonObject r = new JsonObject();
                r.add("HotSaleRanking_SalePageId", p.get("SalePageId"));
                r.add("HotSaleRanking_SalePageTitle", p.get("Title"));
                r.add("HotSaleRanking_Price", p.get("Price"));
                r.add("HotSaleRanking_SuggestPrice", p.get("SuggestPrice"));
                r.add("HotSaleRanking_PicUrl", p.get("PicUrl"));
                data.add(r);
            }
            return ShopServer.ok(data);
        });
        // Every picture of the shop, and a video's preview image, is the same placeholder image.
        ShopServer.Handler picture = call -> {
            try {
                return new Buffer().write(Files.readAllBytes(Paths.get("stubs/server/shopserver/product.png")));
            } catch (IOException e) {
                return null;
            }
        };
        s.route("GET", "/img/{name}", picture);
        s.route("GET", "/vi/{videoId}/{name}", picture);
    }

    static int shopId(ShopServer s) {
        return s.shop.get("shopId").getAsInt();
    }

    /** The categories under parentId, each with its product count and its children. */
    static JsonArray categoryTree(ShopServer s, int parentId) {
        JsonArray tree = new JsonArray();
        for (JsonElement e : s.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("ParentId").getAsInt() != parentId) continue;
            int id = c.get("CategoryId").getAsInt();
            Set<Integer> ids = subtree(s, id);
            int count = 0;
            for (JsonElement p : s.list("products")) {
                if (ids.contains(p.getAsJsonObject().get("CategoryId").getAsInt())) count++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("CategoryId", id);
            o.add("Name", c.get("Name"));
            o.addProperty("Count", count);
            o.add("ChildList", categoryTree(s, id));
            tree.add(o);
        }
        return tree;
    }

    /** A category id and the ids of all categories below it. */
    static Set<Integer> subtree(ShopServer s, int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        for (JsonElement e : s.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("ParentId").getAsInt() == id) ids.addAll(subtree(s, c.get("CategoryId").getAsInt()));
        }
        return ids;
    }

    /** One page of products in the short form that product lists read. */
    static JsonArray page(ShopServer s, List<JsonObject> products, int start, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(start, 0); i < products.size() && i < start + count; i++) out.add(salePageShort(s, products.get(i)));
        return out;
    }

    static JsonObject salePageShort(ShopServer s, JsonObject p) {
        JsonObject o = new JsonObject();
        for (String field : new String[] {"SalePageId", "Title", "SubTitle", "Price", "SuggestPrice", "PicUrl", "Sort"}) o.add(field, p.get(field));
        o.addProperty("ShopId", shopId(s));
        JsonArray pictures = new JsonArray();
        pictures.add(p.get("PicUrl"));
        o.add("PicList", pictures);
        o.addProperty("ImageCount", 1);
        int stock = 0;
        for (JsonElement sku : p.getAsJsonArray("Skus")) stock += sku.getAsJsonObject().get("Stock").getAsInt();
        o.addProperty("IsSoldOut", stock == 0);
        return o;
    }
}
