/*
 * Shop server stand-in (see ShopServer): the product page (sale page info with its pictures and the
 * shop's current promotions that hold it, real-time price and status, stock per SKU, more products
 * of its category), add-to-cart and the count of the cart
 * (CartRoutes keeps it, per member or device), and the member's favourites (trace
 * list) and the product data that the browse history reads, from the products of shop.json.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ProductRoutes {
    private ProductRoutes() {
    }

    /** The title the SKUs of every product are picked by. */
    static final String SKU_TITLE = "Spec";
    /** The code the app takes for an item put in the cart. */
    static final String ADDED = "API5101";
    /** The favourites calls answer a bare string, which the app doesn't read. */
    static final String DONE = "\"API0001\"";

    static void add(final ShopServer s) {
        s.route("GET", "/webapi/SalePageV2/GetSalePageV2Info/{shopId}/{salePageId}", call -> {
            JsonObject p = s.find("products", "SalePageId", call.params.get(1));
            if (call.intParam(0) != HomeRoutes.shopId(s) || p == null) return ShopServer.envelope("API0002", "unknown sale page", null);
            return ShopServer.ok(info(s, p));
        });
        s.route("GET", "/webapi/SalePageV2/GetSalePageAdditionalInfo/{shopId}/{salePageId}", call -> {
            JsonObject p = s.find("products", "SalePageId", call.params.get(1));
            JsonObject o = new JsonObject();
            o.addProperty("SaleProductDesc_Content", p == null || !p.has("Description") ? "" : p.get("Description").getAsString());
            o.add("NotKeyPropertyList", new JsonArray());
            return o;
        });
        s.route("POST", "/webapi/SalePage/GetSalePageRealTimeData/{salePageId}", call -> {
            JsonObject p = s.find("products", "SalePageId", call.params.get(0));
            if (p == null) return "null";
            JsonObject o = new JsonObject();
            o.addProperty("StatusDef", status(p));
            o.add("Price", p.get("Price"));
            o.add("SuggestPrice", p.get("SuggestPrice"));
            return o;
        });
        s.route("GET", "/webapi/SalePage/GetSalePagePrice/{salePageId}", call -> {
            JsonObject p = s.find("products", "SalePageId", call.params.get(0));
            if (p == null) return "null";
            JsonObject o = new JsonObject();
            o.add("Price", p.get("Price"));
            o.add("SuggestPrice", p.get("SuggestPrice"));
            return o;
        });
        s.route("GET", "/webapi/SalePage/GetSalePageHotListByShopCategoryId/{categoryId}", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("CategoryId").getAsInt() == call.intParam(0) && p.get("SalePageId").getAsInt() != call.intArg("sid", 0)) found.add(p);
            }
            found.sort(CategoryRoutes.order(call.arg("o")));
            JsonArray data = new JsonArray();
            data.add(HomeRoutes.page(s, found, 0, found.size()));
            return ShopServer.ok(data);
        });
        s.route("POST", "/webapi/ProductStock/GetSellingQtyListNew", call -> {
            JsonArray out = new JsonArray();
            String ids = call.json().has("ids") ? call.json().get("ids").getAsString() : "";
            for (String id : ids.split(",")) {
                JsonObject sku = sku(s, id);
                if (sku == null) continue;
                JsonObject o = new JsonObject();
                o.add("SaleProductSKUId", sku.get("SaleProductSKUId"));
                o.add("SellingQty", sku.get("Stock"));
                out.add(o);
            }
            return out;
        });
        s.route("POST", "/webapi/ShoppingCartV4/InsertItem", call -> {
            JsonObject p = s.find("products", "SalePageId", call.arg("salePageId"));
            JsonObject sku = sku(s, call.arg("saleProductSKUId"));
            int qty = call.intArg("qty", 0);
            if (call.intArg("shopId", 0) != HomeRoutes.shopId(s) || p == null || sku == null || qty <= 0) return ShopServer.envelope("API0002", "unknown item", null);
            List<int[]> cart = CartRoutes.cart(call);
            int inCart = 0;
            for (int[] line : cart) if (line[1] == sku.get("SaleProductSKUId").getAsInt()) inCart += line[2];
            if (inCart + qty > sku.get("Stock").getAsInt()) return ShopServer.envelope("API0003", "not enough stock", null);
            for (int[] line : cart) {
                if (line[1] == sku.get("SaleProductSKUId").getAsInt()) {
                    line[2] += qty;
                    return ShopServer.envelope(ADDED, "", null);
                }
            }
            cart.add(new int[] {p.get("SalePageId").getAsInt(), sku.get("SaleProductSKUId").getAsInt(), qty});
            return ShopServer.envelope(ADDED, "", null);
        });
        s.route("POST", "/webapi/ShoppingCartV2/GetCount", call -> {
            int count = 0;
            for (int[] line : CartRoutes.cart(call)) count += line[2];
            return String.valueOf(count);
        });
        s.route("POST", "/webapi/TraceSalePageList/GetDataList", call -> {
            JsonArray data = new JsonArray();
            for (JsonElement id : favorites(s, call)) {
                JsonObject p = s.find("products", "SalePageId", id.getAsString());
                if (p == null) continue;
                JsonObject o = new JsonObject();
                for (String field : new String[] {"SalePageId", "Title", "PicUrl", "Price", "SuggestPrice"}) o.add(field, p.get(field));
                o.addProperty("ShopId", HomeRoutes.shopId(s));
                o.add("ShopName", s.shop.getAsJsonObject("introduction").get("ShopName"));
                data.add(o);
            }
            return ShopServer.ok(data);
        });
        s.route("POST", "/webapi/TraceSalePageList/InsertItem", call -> {
            JsonArray list = favorites(s, call);
            if (s.find("products", "SalePageId", call.arg("salePageId")) == null) return ShopServer.envelope("API0002", "unknown sale page", null);
            for (JsonElement id : list) if (id.getAsString().equals(call.arg("salePageId"))) return DONE;
            list.add(Integer.parseInt(call.arg("salePageId")));
            return DONE;
        });
        s.route("POST", "/webapi/TraceSalePageList/DeleteItem", call -> {
            JsonArray list = favorites(s, call);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAsString().equals(call.arg("salePageId"))) list.remove(i);
            }
            return DONE;
        });
        s.route("POST", "/webapi/Auth/MergeMemberFavorites", call -> {
            // What was followed before logging in (no AUTH cookie) joins the member's favourites.
            JsonElement guest = s.shop.getAsJsonObject("favorites").remove("null");
            JsonArray list = favorites(s, call);
            if (guest != null) for (JsonElement id : guest.getAsJsonArray()) if (!list.contains(id)) list.add(id);
            return DONE;
        });
        s.route("POST", "/webapi/SalePage/GetSalepageDataByIds", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (String id : String.valueOf(call.arg("ids")).split(",")) {
                JsonObject p = s.find("products", "SalePageId", id);
                if (p != null) found.add(p);
            }
            JsonObject o = ShopServer.ok(null);
            o.add("SalepageList", HomeRoutes.page(s, found, 0, found.size()));
            return o;
        });
    }

    /** The favourites of the member that sent its AUTH cookie (an empty list for nobody). */
    static JsonArray favorites(ShopServer s, ShopServer.Call call) {
        JsonObject all = s.shop.getAsJsonObject("favorites");
        String owner = String.valueOf(call.cookie("AUTH"));
        if (!all.has(owner)) all.add(owner, new JsonArray());
        return all.getAsJsonArray(owner);
    }

    static JsonObject sku(ShopServer s, String id) {
        for (JsonElement e : s.list("products")) {
            for (JsonElement sku : e.getAsJsonObject().getAsJsonArray("Skus")) {
                if (sku.getAsJsonObject().get("SaleProductSKUId").getAsString().equals(id)) return sku.getAsJsonObject();
            }
        }
        return null;
    }

    static String status(JsonObject p) {
        int stock = 0;
        for (JsonElement sku : p.getAsJsonArray("Skus")) stock += sku.getAsJsonObject().get("Stock").getAsInt();
        return stock == 0 ? "SoldOut" : "Normal";
    }

    /** The sale page data that the product page reads; its SKUs are picked by one property. */
    static JsonObject info(ShopServer s, JsonObject p) {
        JsonObject d = new JsonObject();
        d.add("Id", p.get("SalePageId"));
        d.addProperty("ShopId", HomeRoutes.shopId(s));
        d.add("ShopName", s.shop.getAsJsonObject("introduction").get("ShopName"));
        d.add("ShopCategoryId", p.get("CategoryId"));
        d.add("CategoryId", p.get("CategoryId"));
        JsonObject category = s.find("categories", "CategoryId", p.get("CategoryId").getAsString());
        d.add("CategoryName", category == null ? null : category.get("Name"));
        d.add("Title", p.get("Title"));
        d.add("SubTitle", p.get("SubTitle"));
        d.addProperty("ShortDescription", "<ul><li>" + p.get("SubTitle").getAsString() + "</li></ul>");
        d.addProperty("SubDescript", "");
        d.add("Price", p.get("Price"));
        d.add("SuggestPrice", p.get("SuggestPrice"));
        // The page's pictures: its main picture, then any more it has.
        JsonArray pictures = new JsonArray();
        pictures.add(p.get("PicUrl"));
        if (p.has("MorePicUrls")) pictures.addAll(p.getAsJsonArray("MorePicUrls"));
        JsonArray images = new JsonArray();
        for (JsonElement url : pictures) {
            JsonObject image = new JsonObject();
            image.add("Id", p.get("SalePageId"));
            image.addProperty("Type", "SalePage");
            image.add("PicUrl", url);
            images.add(image);
        }
        d.addProperty("ImageCount", images.size());
        d.add("ImageList", images);
        d.addProperty("HasSKU", true);
        d.addProperty("StatusDef", status(p));
        JsonArray skuIds = new JsonArray();
        JsonArray sets = new JsonArray();
        JsonArray properties = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("Skus")) {
            JsonObject sku = e.getAsJsonObject();
            String key = SKU_TITLE + ":" + sku.get("Name").getAsString();
            skuIds.add(sku.get("SaleProductSKUId"));
            JsonObject set = new JsonObject();
            set.add("SaleProductSKUId", sku.get("SaleProductSKUId"));
            set.add("GoodsSKUId", sku.get("SaleProductSKUId"));
            set.addProperty("PropertyNameSet", key);
            set.add("PropertySet", sku.get("Name"));
            set.addProperty("IsShow", true);
            set.addProperty("OnceQty", 10);
            set.add("SellingQty", sku.get("Stock"));
            sets.add(set);
            JsonObject property = new JsonObject();
            property.add("Name", sku.get("Name"));
            property.addProperty("PropertyNameSet", key);
            properties.add(property);
        }
        d.add("SaleProductSKUIdList", skuIds);
        d.add("SKUPropertySetList", sets);
        JsonObject skuData = new JsonObject();
        skuData.addProperty("Title", SKU_TITLE);
        skuData.add("PropertyList", properties);
        JsonArray skuList = new JsonArray();
        skuList.add(skuData);
        JsonObject major = new JsonObject();
        major.add("SKUList", skuList);
        major.addProperty("ShippingTypeDef", 0);
        major.addProperty("ShippingWaitingDays", 0);
        JsonArray majors = new JsonArray();
        majors.add(major);
        d.add("MajorList", majors);
        for (String list : new String[] {"SalePageGiftList", "PayProfileTypeDefList", "ShippingTypeList", "InstallmentList", "ECoupons"}) d.add(list, new JsonArray());
        // The shop's current promotions that hold the page.
        JsonArray promotions = new JsonArray();
        for (JsonElement e : s.list("promotions")) {
            JsonObject pr = e.getAsJsonObject();
            if (pr.get("ShopId").getAsInt() != HomeRoutes.shopId(s) || !PromotionRoutes.current(pr) || !pr.getAsJsonArray("SalePageIds").contains(p.get("SalePageId"))) continue;
            JsonObject o = new JsonObject();
            o.add("PromotionId", pr.get("Id"));
            for (String field : new String[] {"Name", "TypeDef", "DiscountTypeDef", "StartDateTime", "EndDateTime"}) o.add(field, pr.get(field));
            promotions.add(o);
        }
        d.add("Promotions", promotions);
        d.addProperty("IsLimit", false);
        d.addProperty("IsShareToBuy", false);
        d.addProperty("IsAPPOnly", false);
        d.addProperty("IsShowSoldQty", true);
        d.add("SoldQty", p.get("Sold"));
        d.addProperty("IsShowTradesOrderList", false);
        d.addProperty("IsExcludeECouponDiscount", false);
        d.addProperty("IsDisplayExcludeECouponDiscount", false);
        d.addProperty("SellingStartDateTime", "/Date(1577836800000+0800)/");
        d.addProperty("Description", "");
        return d;
    }
}
