/*
 * Shop server stand-in (see ShopServer): promotions and event (activity) pages. Promotions come
 * from shop.json's "promotions"; one is current while now lies between its StartDateTime and
 * EndDateTime. The basket calculation applies the promotion's steps (ConditionList): reach a total
 * price or quantity, then a price off, a rate, or the free gift.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PromotionRoutes {
    private static final Pattern DATE = Pattern.compile("Date\\((-?\\d+)");

    private PromotionRoutes() {
    }

    static void add(final ShopServer s) {
        // Current promotions of the shop, newest first or ending soonest first; typeDef "All" or one condition type.
        s.route("GET", "/WebAPI/PromotionV2/GetList/{shopId}", call -> {
            List<JsonObject> found = new ArrayList<>();
            String type = call.arg("typeDef");
            for (JsonElement e : s.list("promotions")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("ShopId").getAsInt() != call.intParam(0) || !current(p)) continue;
                if (type == null || "All".equals(type) || type.equals(p.get("TypeDef").getAsString())) found.add(p);
            }
            if ("ComingToEnd".equals(call.arg("orderBy"))) found.sort(Comparator.comparingLong(p -> time(p, "EndDateTime")));
            else found.sort(Comparator.comparingLong((JsonObject p) -> time(p, "StartDateTime")).reversed());
            JsonArray list = new JsonArray();
            int start = call.intArg("startIndex", 0);
            for (int i = start; i < found.size() && i < start + call.intArg("maxCount", 50); i++) {
                JsonObject p = found.get(i);
                JsonObject o = new JsonObject();
                o.add("PromotionId", p.get("Id"));
                for (String field : new String[] {"Name", "TypeDef", "DiscountTypeDef", "StartDateTime", "EndDateTime"}) o.add(field, p.get(field));
                o.add("MemberTierList", tiers(p));
                JsonArray pages = new JsonArray();
                for (JsonObject product : products(s, p)) {
                    JsonObject page = new JsonObject();
                    page.add("SalePageId", product.get("SalePageId"));
                    page.add("SalePageImageUrl", product.get("PicUrl"));
                    pages.add(page);
                }
                o.add("SalePageList", pages);
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("PromotionCount", found.size());
            data.add("PromotionList", list);
            return ShopServer.ok(data);
        });
        // A promotion with its steps and the categories of its sale pages (the app tells an ended one by its dates).
        s.route("GET", "/WebAPI/PromotionV2/GetDetail/{promotionId}", call -> {
            JsonObject p = s.find("promotions", "Id", call.params.get(0));
            if (p == null) return ShopServer.envelope("API0002", "No such promotion.", null);
            JsonObject d = new JsonObject();
            for (String field : new String[] {"Id", "Name", "Description", "TypeDef", "DiscountTypeDef", "TargetTypeDef", "StartDateTime", "EndDateTime", "IsRegular", "ConditionList"}) d.add(field, p.get(field));
            d.addProperty("HasExcludedSalePage", false);
            d.addProperty("HasPromotionImage", false);
            d.add("PromotionTargetMemberTierList", tiers(p));
            JsonArray categories = new JsonArray();
            List<JsonObject> pages = products(s, p);
            for (JsonElement e : s.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                int count = 0;
                for (JsonObject product : pages) if (product.get("CategoryId").equals(c.get("CategoryId"))) count++;
                if (count == 0) continue;
                JsonObject category = new JsonObject();
                category.add("CategoryId", c.get("CategoryId"));
                category.add("Name", c.get("Name"));
                category.addProperty("Count", count);
                category.add("ChildList", new JsonArray());
                categories.add(category);
            }
            d.add("Category", categories);
            d.addProperty("TotalSalePageCountForAllCategory", pages.size());
            return ShopServer.ok(d);
        });
        // The promotion's sale pages, all or of one category (0: all).
        s.route("GET", "/WebAPI/PromotionV2/GetSalePageList/{shopId}/{promoteId}", call -> {
            JsonObject p = s.find("promotions", "Id", call.params.get(1));
            if (p == null) return ShopServer.envelope("API0002", "No such promotion.", null);
            int category = call.intArg("categoryId", 0);
            JsonArray list = new JsonArray();
            List<JsonObject> pages = new ArrayList<>();
            for (JsonObject product : products(s, p)) if (category == 0 || product.get("CategoryId").getAsInt() == category) pages.add(product);
            int start = call.intArg("startIndex", 0);
            for (int i = start; i < pages.size() && i < start + call.intArg("maxCount", 100); i++) {
                JsonObject product = pages.get(i);
                JsonObject o = new JsonObject();
                o.add("SalePageId", product.get("SalePageId"));
                o.add("Title", product.get("Title"));
                o.add("SalePageImageUrl", product.get("PicUrl"));
                o.add("Price", product.get("Price"));
                o.add("SuggestPrice", product.get("SuggestPrice"));
                o.add("IsSoldOut", HomeRoutes.salePageShort(s, product).get("IsSoldOut"));
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("SalePageList", list);
            return ShopServer.ok(data);
        });
        // A sale page with its SKUs, for the promotion basket's SKU picker.
        s.route("GET", "/webapi/SalePage/GetSalePage/{id}", call -> {
            JsonObject p = s.find("products", "SalePageId", call.params.get(0));
            if (p == null) return ShopServer.envelope("API0002", "unknown sale page", null);
            JsonObject d = ProductRoutes.info(s, p);
            JsonObject buyers = new JsonObject();
            buyers.addProperty("Path", "/salepage/tradesorderlist/" + p.get("SalePageId").getAsString());
            d.add("TradesOrderListUri", buyers);
            return ShopServer.ok(d);
        });
        // The older promotion detail (no envelope): the promotion, its free gifts and its sale pages.
        s.route("POST", "/webapi/Promotion/GetDetail", call -> {
            JsonObject p = s.find("promotions", "Id", call.arg("Id"));
            if (p == null) return null;
            JsonObject promotion = new JsonObject();
            promotion.add("Id", p.get("Id"));
            promotion.add("Title", p.get("Name"));
            promotion.add("Detail", p.get("Description"));
            promotion.add("StartTime", p.get("StartDateTime"));
            promotion.add("EndTime", p.get("EndDateTime"));
            promotion.add("PromotionConditionType", p.get("TypeDef"));
            promotion.add("PromotionConditionDiscountType", p.get("DiscountTypeDef"));
            JsonArray rules = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("ConditionList")) {
                JsonObject step = e.getAsJsonObject();
                if ("ReachQty".equals(p.get("TypeDef").getAsString())) rules.add("任選" + step.get("TotalQty").getAsInt() + "件$" + step.get("TotalPrice").getAsInt());
                else if ("FreeGift".equals(p.get("DiscountTypeDef").getAsString())) rules.add("滿$" + step.get("TotalPrice").getAsInt() + "送贈品");
                else rules.add("滿$" + step.get("TotalPrice").getAsInt() + "折$" + step.get("DiscountPrice").getAsInt());
            }
            promotion.add("Rules", rules);
            JsonArray targets = new JsonArray();
            JsonArray pages = new JsonArray();
            for (JsonObject product : products(s, p)) {
                targets.add(product.get("SalePageId"));
                pages.add(HomeRoutes.salePageShort(s, product));
            }
            promotion.add("PromotionTargetList", targets);
            JsonArray gifts = new JsonArray();
            JsonElement giftIds = p.get("FreeGiftSalePageIds");
            for (JsonElement id : giftIds == null ? new JsonArray() : giftIds.getAsJsonArray()) {
                JsonObject product = s.find("products", "SalePageId", id.getAsString());
                JsonObject gift = new JsonObject();
                gift.add("Id", id);
                gift.add("SalePageId", id);
                gift.add("PicUrl", product.get("PicUrl"));
                gift.add("TotalPrice", p.getAsJsonArray("ConditionList").get(0).getAsJsonObject().get("TotalPrice"));
                gift.add("IsSoldOut", HomeRoutes.salePageShort(s, product).get("IsSoldOut"));
                gifts.add(gift);
            }
            promotion.add("FreeGifts", gifts);
            JsonObject o = new JsonObject();
            o.add("PromotionDetail", promotion);
            o.add("ShopCategorySalePageList", new JsonArray());
            o.add("TargetSalePageList", pages);
            return o;
        });
        // The basket's discount by the promotion's steps (the rule below).
        s.route("POST", "/WebAPI/PromotionV2/Calculate", call -> {
            JsonObject basket = new JsonParser().parse(call.arg("promotionDetailDiscount")).getAsJsonObject();
            JsonObject p = s.find("promotions", "Id", basket.get("PromotionId").getAsString());
            if (p == null || !current(p)) return ShopServer.envelope("API0002", "This promotion has ended.", null);
            List<Double> prices = new ArrayList<>();
            JsonElement lines = basket.get("SalePageList");
            for (JsonElement e : lines == null || lines.isJsonNull() ? new JsonArray() : lines.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                JsonObject sku = ProductRoutes.sku(s, line.get("SaleProductSKUId").getAsString());
                for (int i = 0; i < line.get("Qty").getAsInt(); i++) prices.add(sku.get("Price").getAsDouble());
            }
            JsonObject data = discount(p, prices);
            for (String field : new String[] {"IsPromotionMatchCondition", "Discount", "SetQty", "SetPayment"}) data.remove(field);
            return ShopServer.ok(data);
        });
        // An event page of the shop; an unknown one is told as unavailable (API0003).
        s.route("GET", "/webapi/Activity/GetActivityDetail/{activityId}", call -> {
            JsonObject a = s.find("activities", "ActivityId", call.params.get(0));
            if (a == null || a.get("ShopId").getAsInt() != call.intArg("shopId", 0)) return ShopServer.envelope("API0003", "", null);
            JsonObject d = new JsonObject();
            d.addProperty("Activity_ShopId", a.get("ShopId").getAsString());
            d.add("Activity_ShopName", s.shop.getAsJsonObject("introduction").get("ShopName"));
            d.addProperty("Activity_Id", a.get("ActivityId").getAsString());
            d.add("Activity_Name", a.get("ActivityName"));
            d.addProperty("Activity_Url", s.image(a.get("Url").getAsString()));
            d.addProperty("IsOfficial", true);
            return ShopServer.ok(d);
        });
        // The event's own page (its Url), which the app shows in a WebView.
        s.route("GET", "/v2/activity/page/{activityId}", call -> {
            JsonObject a = s.find("activities", "ActivityId", call.params.get(0));
            if (a == null) return null;
            String name = a.get("ActivityName").getAsString();
            return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1><p>" + s.shop.getAsJsonObject("introduction").get("ShopName").getAsString() + "</p></body></html>");
        });
    }

    static long time(JsonObject p, String field) {
        Matcher m = DATE.matcher(p.get(field).getAsString());
        return m.find() ? Long.parseLong(m.group(1)) : 0;
    }

    static boolean current(JsonObject p) {
        long now = System.currentTimeMillis();
        return time(p, "StartDateTime") <= now && now <= time(p, "EndDateTime");
    }

    /**
     * The promotion's rule, for its basket and the cart: its steps (ConditionList) reached by the
     * pieces' total price, or by their count (TotalQty, ReachQty); the highest step reached gives a
     * price off, a rate, the free gift, or (FixedPrice) each set of its quantity for its price, the
     * dearest pieces first. Gives the basket's titles, whether a step is reached, the Discount, and
     * the pieces in sets with their price (SetQty, SetPayment).
     */
    static JsonObject discount(JsonObject p, List<Double> prices) {
        double total = 0;
        for (double price : prices) total += price;
        int qty = prices.size();
        boolean byQty = p.get("TypeDef").getAsString().startsWith("TotalQty") || "ReachQty".equals(p.get("TypeDef").getAsString());
        JsonObject reached = null;
        JsonObject next = null;
        for (JsonElement e : p.getAsJsonArray("ConditionList")) {
            JsonObject step = e.getAsJsonObject();
            double need = byQty ? step.get("TotalQty").getAsInt() : step.get("TotalPrice").getAsDouble();
            if ((byQty ? qty : total) >= need) {
                if (reached == null || need > (byQty ? reached.get("TotalQty").getAsInt() : reached.get("TotalPrice").getAsDouble())) reached = step;
            } else if (next == null || need < (byQty ? next.get("TotalQty").getAsInt() : next.get("TotalPrice").getAsDouble())) {
                next = step;
            }
        }
        String discount = p.get("DiscountTypeDef").getAsString();
        double off = 0;
        int setQty = 0;
        double setPayment = 0;
        if (reached != null && "FixedPrice".equals(discount)) {
            List<Double> dearest = new ArrayList<>(prices);
            dearest.sort(Comparator.reverseOrder());
            setQty = qty / reached.get("TotalQty").getAsInt() * reached.get("TotalQty").getAsInt();
            setPayment = qty / reached.get("TotalQty").getAsInt() * reached.get("TotalPrice").getAsDouble();
            for (double price : dearest.subList(0, setQty)) off += price;
            off -= setPayment;
        } else if (reached != null && "DiscountRate".equals(discount)) {
            off = Math.round(total * (1 - reached.get("DiscountRate").getAsDouble()));
        } else if (reached != null && !"FreeGift".equals(discount)) {
            off = reached.get("DiscountPrice").getAsDouble();
        }
        JsonObject data = new JsonObject();
        String bought = byQty ? "已買" + qty + "件" : String.format("已買$%.0f", total);
        if (next != null) {
            String more = byQty ? "再買" + (next.get("TotalQty").getAsInt() - qty) + "件" : String.format("再買$%.0f", next.get("TotalPrice").getAsDouble() - total);
            data.addProperty("PromotionConditionTitle", bought + "，" + more + ("FreeGift".equals(discount) ? "即送贈品" : "享下一階優惠"));
        } else {
            data.addProperty("PromotionConditionTitle", bought + "，已達最高優惠");
        }
        if (reached == null) {
            data.addProperty("PromotionDiscountTitle", "FreeGift".equals(discount) ? "尚未獲得贈品" : "已折$0");
        } else if ("FreeGift".equals(discount)) {
            data.addProperty("PromotionDiscountTitle", "已獲得贈品");
        } else {
            data.addProperty("PromotionDiscountTitle", String.format("已折$%.0f", off));
        }
        data.addProperty("IsPromotionMatchCondition", reached != null);
        data.addProperty("Discount", off);
        data.addProperty("SetQty", setQty);
        data.addProperty("SetPayment", setPayment);
        return data;
    }

    /** The member tiers the promotion is for. */
    static JsonArray tiers(JsonObject p) {
        JsonArray out = new JsonArray();
        JsonElement names = p.get("MemberTiers");
        for (JsonElement name : names == null ? new JsonArray() : names.getAsJsonArray()) {
            JsonObject tier = new JsonObject();
            tier.add("CrmShopMemberCardName", name);
            tier.addProperty("IsMatch", false);
            out.add(tier);
        }
        return out;
    }

    static List<JsonObject> products(ShopServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : p.getAsJsonArray("SalePageIds")) {
            JsonObject product = s.find("products", "SalePageId", id.getAsString());
            if (product != null) out.add(product);
        }
        return out;
    }
}
