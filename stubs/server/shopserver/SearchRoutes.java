/*
 * Shop server stand-in (see ShopServer): search by keyword. Hot keywords, suggested terms, the
 * products whose title holds the keyword (filtered by category, price, pay and shipping type,
 * sorted and paged), the categories of the matches and the pay and shipping types, from the
 * hotKeywords, products, categories, payTypes and shippingTypes of shop.json.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class SearchRoutes {
    private SearchRoutes() {
    }

    static void add(final ShopServer s) {
        s.route("GET", "/webapi/SearchV2/GetShopHotKeywordList", call -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("hotKeywords")) {
                if (data.size() < call.intArg("maxCount", 12)) data.add(e);
            }
            return ShopServer.ok(data);
        });
        // A bare list of {Term}: the hot keywords and product titles that start with the text
        // first, then those that hold it elsewhere.
        s.route("POST", "/webapi/Search/GetShopSalePageTermListByKeyword", call -> {
            String text = lower(call.arg("keyword")).trim();
            Set<String> terms = new LinkedHashSet<>();
            for (JsonElement e : s.list("hotKeywords")) terms.add(e.getAsString());
            for (JsonElement e : s.list("products")) terms.add(e.getAsJsonObject().get("Title").getAsString());
            List<String> starting = new ArrayList<>();
            List<String> holding = new ArrayList<>();
            for (String term : terms) {
                if (text.isEmpty()) continue;
                if (lower(term).startsWith(text)) starting.add(term);
                else if (lower(term).contains(text)) holding.add(term);
            }
            starting.addAll(holding);
            JsonArray list = new JsonArray();
            for (String term : starting) {
                JsonObject o = new JsonObject();
                o.addProperty("Term", term);
                list.add(o);
            }
            return list;
        });
        s.route("GET", "/webapi/SearchV2/GetShopSalePageBySearch", call -> {
            List<JsonObject> matches = matches(s, call.arg("keyword"));
            SearchPrice range = SearchPrice.of(matches);
            List<JsonObject> found = filter(s, call, matches, true);
            String order = call.arg("order");
            found.sort("Correlation".equals(order) || order == null ? relevance(call.arg("keyword")) : CategoryRoutes.order(order));
            JsonArray list = new JsonArray();
            int start = call.intArg("startIndex", 0);
            for (int i = Math.max(start, 0); i < found.size() && i < start + call.intArg("maxCount", 50); i++) {
                JsonObject o = HomeRoutes.salePageShort(s, found.get(i));
                o.add("Id", o.remove("SalePageId"));
                o.add("PV", found.get(i).get("PV"));
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("SalePageList", list);
            data.addProperty("TotalSize", found.size());
            data.addProperty("CurrentScoreThreshold", Double.parseDouble(call.arg("scoreThreshold") == null ? "0" : call.arg("scoreThreshold")));
            if (range != null) {
                JsonObject price = new JsonObject();
                price.addProperty("Min", range.min);
                price.addProperty("Max", range.max);
                data.add("PriceRange", price);
            }
            return ShopServer.ok(data);
        });
        // The categories the matches (with every filter but the category) sit in, with counts.
        s.route("GET", "/webapi/SearchV2/GetShopCategoryListBySearch", call -> {
            List<JsonObject> found = filter(s, call, matches(s, call.arg("keyword")), false);
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (JsonObject p : found) counts.merge(p.get("CategoryId").getAsInt(), 1, Integer::sum);
            JsonArray categories = new JsonArray();
            for (Map.Entry<Integer, Integer> c : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("CategoryId", c.getKey());
                o.add("Name", s.find("categories", "CategoryId", String.valueOf(c.getKey())).get("Name"));
                o.addProperty("Count", c.getValue());
                categories.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("ShopCategories", categories);
            data.addProperty("TotalSize", found.size());
            return ShopServer.ok(data);
        });
        s.route("GET", "/webapi/SearchV2/GetShopPayTypeAndShippingTypeList", call -> {
            JsonObject data = new JsonObject();
            data.add("PayTypeList", types(s, "payTypes"));
            data.add("ShippingTypeList", types(s, "shippingTypes"));
            return ShopServer.ok(data);
        });
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }

    /** The products whose title holds every word of the keyword, without case; none for a blank one. */
    static List<JsonObject> matches(ShopServer s, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        String[] words = lower(keyword).trim().split("\\s+");
        if (words[0].isEmpty()) return found;
        for (JsonElement e : s.list("products")) {
            String title = lower(e.getAsJsonObject().get("Title").getAsString());
            boolean all = true;
            for (String word : words) all &= title.contains(word);
            if (all) found.add(e.getAsJsonObject());
        }
        return found;
    }

    /** Titles that start with the keyword first, then the shop's own order. */
    private static Comparator<JsonObject> relevance(String keyword) {
        String k = lower(keyword).trim();
        return Comparator.comparing((JsonObject p) -> !lower(p.get("Title").getAsString()).startsWith(k))
                .thenComparingInt(p -> p.get("Sort").getAsInt());
    }

    /**
     * The products within the price bounds that take one of the asked pay types and one of the
     * asked shipping types (the app joins each list with ", "), and, when byCategory, in the
     * asked category or below it.
     */
    private static List<JsonObject> filter(ShopServer s, ShopServer.Call call, List<JsonObject> products, boolean byCategory) {
        String category = call.arg("shopCategoryId");
        Set<Integer> categories = byCategory && category != null && !category.isEmpty() ? HomeRoutes.subtree(s, Integer.parseInt(category)) : null;
        String min = call.arg("minPrice");
        String max = call.arg("maxPrice");
        Set<Integer> pay = takers(s, "payTypes", call.arg("payType"));
        Set<Integer> shipping = takers(s, "shippingTypes", call.arg("shippingType"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products) {
            double price = p.get("Price").getAsDouble();
            int id = p.get("SalePageId").getAsInt();
            if (categories != null && !categories.contains(p.get("CategoryId").getAsInt())) continue;
            if (min != null && !min.isEmpty() && price < Double.parseDouble(min)) continue;
            if (max != null && !max.isEmpty() && price > Double.parseDouble(max)) continue;
            if ((pay != null && !pay.contains(id)) || (shipping != null && !shipping.contains(id))) continue;
            found.add(p);
        }
        return found;
    }

    /** The products that take any of the types asked, or null when none is asked. */
    private static Set<Integer> takers(ShopServer s, String list, String asked) {
        if (asked == null || asked.trim().isEmpty()) return null;
        Set<Integer> ids = new LinkedHashSet<>();
        for (String type : asked.split(",")) {
            JsonObject t = s.find(list, "TypeDef", type.trim());
            if (t != null) {
                for (JsonElement id : t.getAsJsonArray("SalePageIds")) ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    private static JsonArray types(ShopServer s, String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(list)) {
            JsonObject o = new JsonObject();
            o.add("TypeDef", e.getAsJsonObject().get("TypeDef"));
            o.add("TypeDefDesc", e.getAsJsonObject().get("TypeDefDesc"));
            out.add(o);
        }
        return out;
    }

    /** The lowest and highest price of the keyword's matches. */
    private static final class SearchPrice {
        double min = Double.MAX_VALUE;
        double max = 0;

        static SearchPrice of(List<JsonObject> products) {
            if (products.isEmpty()) return null;
            SearchPrice range = new SearchPrice();
            for (JsonObject p : products) {
                range.min = Math.min(range.min, p.get("Price").getAsDouble());
                range.max = Math.max(range.max, p.get("Price").getAsDouble());
            }
            return range;
        }
    }
}
