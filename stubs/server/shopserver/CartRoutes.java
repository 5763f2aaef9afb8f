/*
 * Shop server stand-in (see ShopServer): the cart (kept per member AUTH cookie, else per device;
 * add-to-cart and the count are in ProductRoutes), its totals from the SKU prices, quantities and
 * the shop's promotions, the check-out choices (the pay and shipping types of shop.json with their
 * fees, instalments, store pick-up at pickupLocations), the payment request that records the order, and the web
 * pages the app opens for payment, orders and invoices.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CartRoutes {
    private CartRoutes() {
    }

    /** Carts by owner (member AUTH cookie, else "device"): lines of salePageId, skuId and qty. */
    public static final Map<String, List<int[]>> carts = new HashMap<>();
    /** Orders by owner, newest last. */
    public static final Map<String, List<JsonObject>> orders = new HashMap<>();
    /** The check-out choices of the last cart answered, by owner. */
    private static final Map<String, String> choices = new HashMap<>();

    static void add(final ShopServer s) {
        s.route("GET", "/webapi/ShoppingCartV4/GetShoppingCart", call -> {
            if (cart(call).isEmpty()) return ShopServer.envelope("API0001", "購物車內沒有商品", null);
            JsonObject data = data(s, call, null);
            choices.put(owner(call), choice(data));
            return ShopServer.envelope("API0002", "", data);
        });
        s.route("POST", "/webapi/ShoppingCartV4/Calculate", call -> {
            JsonObject data = data(s, call, new JsonParser().parse(call.arg("shoppingCart")).getAsJsonObject());
            // A changed pay or shipping choice is the check-out's calculation; the cart's own
            // (after a quantity change or a removal) keeps the choices.
            boolean checkout = !choice(data).equals(choices.put(owner(call), choice(data)));
            return ShopServer.envelope(checkout ? "API5011" : "API0002", "", data);
        });
        s.route("POST", "/webapi/ShoppingCartV3/UpdateShoppingCartQty", call -> {
            JsonObject qty = new JsonParser().parse(call.arg("qty")).getAsJsonObject();
            JsonObject sku = ProductRoutes.sku(s, qty.get("SaleProductSKUId").getAsString());
            for (int[] line : cart(call)) {
                if (line[1] != qty.get("SaleProductSKUId").getAsInt()) continue;
                if (qty.get("Qty").getAsInt() <= 0 || qty.get("Qty").getAsInt() > sku.get("Stock").getAsInt()) return ShopServer.envelope("API0003", "not enough stock", null);
                line[2] = qty.get("Qty").getAsInt();
                return ShopServer.ok(null);
            }
            return ShopServer.envelope("API0002", "not in the cart", null);
        });
        s.route("POST", "/webapi/ShoppingCartV2/RemoveItem", call -> {
            List<int[]> cart = cart(call);
            for (int i = 0; i < cart.size(); i++) {
                if (cart.get(i)[0] == call.intArg("salePageId", 0) && cart.get(i)[1] == call.intArg("saleProductSKUId", 0)) {
                    cart.remove(i);
                    return ShopServer.ok(null);
                }
            }
            return ShopServer.envelope("API0002", "not in the cart", null);
        });
        s.route("GET", "/webapi/Shop/GetShopShippingDetailList/{shopId}", call -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("shippingTypes")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.has("DisplayText")) continue;
                JsonObject o = new JsonObject();
                o.add("ShippingProfileTypeDef", t.get("TypeDef"));
                o.add("DisplayText", t.get("DisplayText"));
                o.add("ColorCode", t.get("ColorCode"));
                o.addProperty("DisplayEndDateTime", "/Date(4102329600000+0800)/");
                data.add(o);
            }
            return ShopServer.ok(data);
        });
        s.route("GET", "/WebAPI/LocationV2/GetLocationListForPickup", call -> {
            JsonArray list = new JsonArray();
            JsonArray all = s.list("pickupLocations");
            int start = call.intArg("startIndex", 0);
            for (int i = start; i < all.size() && i < start + call.intArg("maxCount", 50); i++) list.add(all.get(i));
            JsonObject data = new JsonObject();
            data.add("LocationList", list);
            return ShopServer.ok(data);
        });
        s.route("POST", "/webapi/PayV2/RequestPayProcessUrlV2", call -> {
            JsonObject data = new JsonParser().parse(call.arg("shoppingCart")).getAsJsonObject();
            JsonObject total = data(s, call, data);
            if (total.getAsJsonArray("SalePageGroupList").size() == 0) return ShopServer.envelope("API0006", "購物車內沒有商品", null);
            JsonObject shipping = data.has("SelectedCheckoutShippingTypeGroup") && data.get("SelectedCheckoutShippingTypeGroup").isJsonObject() ? data.getAsJsonObject("SelectedCheckoutShippingTypeGroup") : null;
            if (shipping == null || selectedDelivery(shipping) == null) return ShopServer.envelope("API0006", "請選擇配送方式", null);
            JsonObject order = new JsonObject();
            List<JsonObject> mine = orders.computeIfAbsent(owner(call), k -> new ArrayList<>());
            order.addProperty("TradesOrderId", "TG" + (26121300 + orders.values().stream().mapToInt(List::size).sum() + 1));
            order.add("Lines", total.getAsJsonArray("SalePageGroupList").get(0).getAsJsonObject().get("SalePageList"));
            order.add("TotalPayment", total.get("TotalPayment"));
            order.add("PayType", total.getAsJsonObject("SelectedCheckoutPayTypeGroup").get("DisplayName"));
            order.add("Shipping", selectedDelivery(total.getAsJsonObject("SelectedCheckoutShippingTypeGroup")).get("TypeName"));
            order.addProperty("Status", "待付款");
            mine.add(order);
            cart(call).clear();
            return ShopServer.ok(s.url() + "/V2/Pay/PayProcess/" + order.get("TradesOrderId").getAsString());
        });
        s.route("GET", "/V2/Pay/PayProcess/{orderId}", call -> {
            JsonObject order = order(call.params.get(0));
            if (order == null) return null;
            return page("付款", "<p>訂單 " + order.get("TradesOrderId").getAsString() + "</p><p>" + order.get("PayType").getAsString()
                    + "</p><p>應付金額 $" + order.get("TotalPayment").getAsInt() + "</p><form method=\"post\"><button>確認付款</button></form>");
        });
        s.route("GET", "/V2/TradesOrder/TradesOrderList", call -> {
            StringBuilder body = new StringBuilder();
            List<JsonObject> mine = orders.getOrDefault(String.valueOf(call.cookie("AUTH")), new ArrayList<>());
            if (mine.isEmpty()) body.append("<p>沒有訂單</p>");
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject o = mine.get(i);
                String id = o.get("TradesOrderId").getAsString();
                body.append("<p><a href=\"/V2/TradesOrder/TradesOrderDetail/").append(id).append("\">").append(id).append("</a> ")
                        .append(o.get("Status").getAsString()).append(" $").append(o.get("TotalPayment").getAsInt()).append("</p>");
            }
            return page("訂單查詢", body.toString());
        });
        s.route("GET", "/V2/TradesOrder/TradesOrderDetail/{orderId}", call -> orderPage(call, call.params.get(0)));
        s.route("GET", "/TradesOrder/tradesOrderDetail", call -> orderPage(call, call.arg("tid")));
        s.route("GET", "/MyAccount/InvoiceList", call -> {
            StringBuilder body = new StringBuilder();
            for (JsonObject o : orders.getOrDefault(String.valueOf(call.cookie("AUTH")), new ArrayList<>())) {
                body.append("<p>").append(o.get("TradesOrderId").getAsString()).append(" 電子發票 $").append(o.get("TotalPayment").getAsInt()).append("</p>");
            }
            return page("電子發票", body.length() == 0 ? "<p>沒有發票</p>" : body.toString());
        });
        s.route("GET", "/Invoice/Invoice", call -> invoicePage(call.arg("tid")));
        s.route("GET", "/V2/Invoice/InvoiceDetail/{orderId}", call -> invoicePage(call.params.get(0)));
    }

    /** The cart of the member that sent its AUTH cookie, else of this device. */
    static List<int[]> cart(ShopServer.Call call) {
        return carts.computeIfAbsent(owner(call), k -> new ArrayList<>());
    }

    private static String owner(ShopServer.Call call) {
        return call.cookie("AUTH") != null ? call.cookie("AUTH") : "device";
    }

    private static JsonObject order(String id) {
        for (List<JsonObject> list : orders.values()) {
            for (JsonObject o : list) if (o.get("TradesOrderId").getAsString().equals(id)) return o;
        }
        return null;
    }

    /** A member's order: its lines, payment and shipping. */
    private static Object orderPage(ShopServer.Call call, String id) {
        JsonObject order = order(id);
        if (order == null || !orders.getOrDefault(String.valueOf(call.cookie("AUTH")), new ArrayList<>()).contains(order)) return null;
        StringBuilder body = new StringBuilder("<p>訂單 " + id + " " + order.get("Status").getAsString() + "</p>");
        for (JsonElement e : order.getAsJsonArray("Lines")) {
            JsonObject line = e.getAsJsonObject();
            body.append("<p>").append(line.get("Title").getAsString()).append(" ").append(line.get("SKUPropertyDisplay").getAsString())
                    .append(" x").append(line.get("Qty").getAsInt()).append(" $").append(line.get("TotalPayment").getAsInt()).append("</p>");
        }
        body.append("<p>").append(order.get("PayType").getAsString()).append(" / ").append(order.get("Shipping").getAsString()).append("</p>");
        body.append("<p>合計 $").append(order.get("TotalPayment").getAsInt()).append("</p>");
        return page("訂單明細", body.toString());
    }

    private static Object invoicePage(String id) {
        JsonObject order = order(id);
        if (order == null) return null;
        return page("電子發票", "<p>訂單 " + id + "</p><p>發票金額 $" + order.get("TotalPayment").getAsInt() + "</p>");
    }

    private static okhttp3.mockwebserver.MockResponse page(String title, String body) {
        return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    /** The check-out choices of a cart: pay type, shipping type and its selected delivery. */
    private static String choice(JsonObject data) {
        JsonElement pay = data.get("SelectedCheckoutPayTypeGroup");
        JsonElement ship = data.get("SelectedCheckoutShippingTypeGroup");
        JsonObject delivery = ship.isJsonObject() ? selectedDelivery(ship.getAsJsonObject()) : null;
        return (pay.isJsonObject() ? pay.getAsJsonObject().get("StatisticsTypeDef") + plan(pay.getAsJsonObject()) : "") + "/"
                + (ship.isJsonObject() ? ship.getAsJsonObject().get("ShippingProfileTypeDef") : "") + "/" + (delivery == null ? "" : delivery.get("Id"));
    }

    /** The instalment plan's id of a pay type ("" for none). */
    private static String plan(JsonObject payType) {
        JsonElement plan = payType.get("InstallmentType");
        return plan == null || !plan.isJsonObject() ? "" : plan.getAsJsonObject().get("Id").getAsString();
    }

    private static JsonObject selectedDelivery(JsonObject shipping) {
        for (JsonElement e : shipping.getAsJsonArray("DeliveryTypeList")) {
            JsonElement selected = e.getAsJsonObject().get("IsSelected");
            if (selected != null && !selected.isJsonNull() && selected.getAsBoolean()) return e.getAsJsonObject();
        }
        return null;
    }

    /** A pay or shipping type of shop.json takes every product of the cart. */
    private static boolean takesAll(JsonObject type, List<int[]> cart) {
        for (int[] line : cart) {
            boolean takes = false;
            for (JsonElement id : type.getAsJsonArray("SalePageIds")) takes |= id.getAsInt() == line[0];
            if (!takes) return false;
        }
        return true;
    }

    /**
     * The cart's data from its lines: prices of the SKUs, the shop's promotions of their products
     * (each by its rule, PromotionRoutes.discount; the discounts negative, the totals after them),
     * the pay and shipping types that take every product, and the choices the app posted
     * (the first pay type and the first shipping type, none of its deliveries chosen, otherwise).
     */
    private static JsonObject data(ShopServer s, ShopServer.Call call, JsonObject posted) {
        List<int[]> cart = cart(call);
        JsonObject d = new JsonObject();
        d.addProperty("ShopId", HomeRoutes.shopId(s));
        d.add("ShopName", s.shop.getAsJsonObject("introduction").get("ShopName"));
        JsonArray lines = new JsonArray();
        JsonArray soldOut = new JsonArray();
        double totalPrice = 0;
        int totalQty = 0;
        for (int[] line : cart) {
            JsonObject p = s.find("products", "SalePageId", String.valueOf(line[0]));
            JsonObject sku = ProductRoutes.sku(s, String.valueOf(line[1]));
            double price = (sku.has("Price") ? sku : p).get("Price").getAsDouble();
            JsonObject o = new JsonObject();
            o.add("SalePageId", p.get("SalePageId"));
            o.add("SaleProductSKUId", sku.get("SaleProductSKUId"));
            o.addProperty("SalePageGroupSeq", 1);
            o.add("SourceShopCategoryId", p.get("CategoryId"));
            o.add("Title", p.get("Title"));
            o.add("PicUrl", p.get("PicUrl"));
            o.addProperty("SKUPropertyDisplay", ProductRoutes.SKU_TITLE + ":" + sku.get("Name").getAsString());
            o.addProperty("Qty", line[2]);
            o.add("QtyLimit", sku.get("Stock"));
            o.addProperty("TotalPayment", price * line[2]);
            o.addProperty("TotalDiscount", 0);
            o.addProperty("AveragePayment", price);
            o.addProperty("IsExcludeECouponDiscount", false);
            o.addProperty("SaleProductShippingTypeDef", "Normal");
            o.add("SalePageGiftList", new JsonArray());
            o.add("PromotionList", new JsonArray());
            if (sku.get("Stock").getAsInt() == 0) {
                soldOut.add(o);
                continue;
            }
            lines.add(o);
            totalPrice += price * line[2];
            totalQty += line[2];
        }
        d.add("SoldoutSalePageList", soldOut);
        d.add("UnMappingCheckoutSalePageList", new JsonArray());

        double discount = 0;
        double reachQtyDiscount = 0;
        JsonArray promotions = new JsonArray();
        JsonArray reachQty = new JsonArray();
        for (JsonElement e : s.list("promotions")) {
            JsonObject pr = e.getAsJsonObject();
            // Current promotions for every member (those for a member tier aren't the cart's).
            if (!PromotionRoutes.current(pr) || PromotionRoutes.tiers(pr).size() > 0) continue;
            // The price of each piece the promotion takes, for its rule (PromotionRoutes.discount).
            List<Double> prices = new ArrayList<>();
            for (JsonElement l : lines) {
                for (JsonElement id : pr.getAsJsonArray("SalePageIds")) {
                    if (id.getAsInt() != l.getAsJsonObject().get("SalePageId").getAsInt()) continue;
                    for (int i = 0; i < l.getAsJsonObject().get("Qty").getAsInt(); i++) prices.add(l.getAsJsonObject().get("AveragePayment").getAsDouble());
                }
            }
            if (prices.isEmpty()) continue;
            JsonObject rule = PromotionRoutes.discount(pr, prices);
            boolean byReachQty = "ReachQty".equals(pr.get("TypeDef").getAsString());
            if (byReachQty) reachQtyDiscount += rule.get("Discount").getAsDouble();
            else discount += rule.get("Discount").getAsDouble();
            JsonObject o = new JsonObject();
            o.add("Id", pr.get("Id"));
            o.add("Title", pr.get("Name"));
            o.add("PromotionConditionTitle", rule.get("PromotionConditionTitle"));
            o.add("PromotionDiscountTitle", rule.get("PromotionDiscountTitle"));
            o.add("PromotionConditionTypeDef", pr.get("TypeDef"));
            o.add("PromotionConditionDiscountTypeDef", pr.get("DiscountTypeDef"));
            o.add("IsPromotionMatchCondition", rule.get("IsPromotionMatchCondition"));
            o.add("PromotionTargetMemberTierList", new JsonArray());
            promotions.add(o);
            if (!byReachQty) continue;
            // A pick-any promotion's sets, then the pieces left over (step 0), for its summary.
            double price = prices.stream().mapToDouble(Double::doubleValue).sum();
            JsonArray steps = new JsonArray();
            steps.add(calculated(1, rule.get("SetQty").getAsInt() > 0, rule.get("SetQty").getAsInt(), rule.get("SetPayment").getAsDouble()));
            steps.add(calculated(0, false, prices.size() - rule.get("SetQty").getAsInt(), price - rule.get("Discount").getAsDouble() - rule.get("SetPayment").getAsDouble()));
            JsonObject r = new JsonObject();
            r.add("PromotionId", pr.get("Id"));
            r.add("SalePageIdList", pr.get("SalePageIds"));
            r.add("CalculatedConditions", steps);
            r.addProperty("TotalQty", prices.size());
            r.addProperty("TotalPayment", price - rule.get("Discount").getAsDouble());
            reachQty.add(r);
        }
        d.add("PromotionList", promotions);
        d.add("ReachQtyPromotionList", reachQty);
        double subTotal = totalPrice - discount - reachQtyDiscount;
        JsonArray groups = new JsonArray();
        if (lines.size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("TemperatureTypeDef", "Normal");
            group.addProperty("TotalPayment", subTotal);
            group.add("SalePageList", lines);
            groups.add(group);
        }
        d.add("SalePageGroupList", groups);

        JsonArray payTypes = new JsonArray();
        for (JsonElement e : s.list("payTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (!takesAll(t, cart)) continue;
            JsonObject o = new JsonObject();
            o.add("StatisticsTypeDef", t.get("TypeDef"));
            o.add("DisplayName", t.get("TypeDefDesc"));
            payTypes.add(o);
        }
        // The shop's instalment plans, with credit cards: each instalment of the subtotal.
        for (JsonElement e : s.list("installments")) {
            if (payTypes.size() == 0 || !payTypes.toString().contains("CreditCardOnce")) break;
            JsonObject plan = e.getAsJsonObject().deepCopy();
            plan.addProperty("EachInstallmentPrice", Math.ceil(subTotal / plan.get("InstallmentDef").getAsInt()));
            JsonObject o = new JsonObject();
            o.addProperty("StatisticsTypeDef", "CreditCardInstallment");
            o.add("DisplayName", plan.get("DisplayName"));
            o.add("InstallmentType", plan);
            payTypes.add(o);
        }
        JsonArray shippingTypes = new JsonArray();
        for (JsonElement e : s.list("shippingTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (takesAll(t, cart)) shippingTypes.add(shipping(t.get("TypeDef").getAsString(), t.get("TypeDefDesc").getAsString(), t, subTotal));
        }
        if (s.list("pickupLocations").size() > 0) shippingTypes.add(shipping("LocationPickup", "門市自取", new JsonObject(), subTotal));
        JsonObject checkoutType = new JsonObject();
        checkoutType.add("DisplayPayTypeList", payTypes);
        checkoutType.add("DisplayShippingTypeList", shippingTypes);
        checkoutType.addProperty("DisplayMessage", "");
        checkoutType.addProperty("IsTotalPriceOverPayTypeLimit", false);
        checkoutType.addProperty("IsTotalPriceOverShippingLimit", false);
        checkoutType.addProperty("MaxOverLimitPayTypePrice", 0);
        checkoutType.addProperty("ShippingMaxPriceLimit", 0);
        d.add("CheckoutType", checkoutType);

        // The posted choices that are still on offer, with the delivery the app marked.
        JsonObject pay = payTypes.size() > 0 ? payTypes.get(0).getAsJsonObject() : null;
        JsonObject ship = shippingTypes.size() > 0 ? shippingTypes.get(0).getAsJsonObject() : null;
        if (posted != null) {
            for (JsonElement e : payTypes) {
                if (posted.has("SelectedCheckoutPayTypeGroup") && posted.get("SelectedCheckoutPayTypeGroup").isJsonObject()
                        && e.getAsJsonObject().get("StatisticsTypeDef").equals(posted.getAsJsonObject("SelectedCheckoutPayTypeGroup").get("StatisticsTypeDef"))
                        && plan(e.getAsJsonObject()).equals(plan(posted.getAsJsonObject("SelectedCheckoutPayTypeGroup")))) pay = e.getAsJsonObject();
            }
            JsonObject chosen = posted.has("SelectedCheckoutShippingTypeGroup") && posted.get("SelectedCheckoutShippingTypeGroup").isJsonObject() ? posted.getAsJsonObject("SelectedCheckoutShippingTypeGroup") : null;
            for (JsonElement e : shippingTypes) {
                if (chosen == null || !e.getAsJsonObject().get("ShippingProfileTypeDef").equals(chosen.get("ShippingProfileTypeDef"))) continue;
                ship = e.getAsJsonObject();
                JsonObject delivery = selectedDelivery(chosen);
                ship.getAsJsonArray("DeliveryTypeList").get(0).getAsJsonObject().addProperty("IsSelected", delivery != null);
            }
        }
        double fee = 0;
        if (ship != null && selectedDelivery(ship) != null) {
            JsonObject delivery = selectedDelivery(ship);
            fee = delivery.get("IsReachFreeFee").getAsBoolean() ? 0 : delivery.get("Fee").getAsDouble();
            ship.addProperty("TotalFee", fee);
        }
        d.add("SelectedCheckoutPayTypeGroup", pay);
        d.add("SelectedCheckoutShippingTypeGroup", ship);
        d.add("InstallmentList", new JsonArray());
        d.add("PayShippingMappingList", new JsonArray());
        d.addProperty("TotalQty", totalQty);
        d.addProperty("SalePageCount", lines.size());
        // The amount to pay for the products; discounts are negative.
        d.addProperty("TotalPrice", subTotal);
        d.addProperty("PromotionDiscount", -discount);
        d.addProperty("ECouponDiscount", 0);
        d.addProperty("ReachQtyPromotionDiscount", -reachQtyDiscount);
        d.addProperty("MemberTierPromotionDiscount", 0);
        d.addProperty("SubTotalPayment", subTotal);
        d.addProperty("TotalFee", fee);
        d.addProperty("TotalPayment", subTotal + fee);
        d.add("ECouponList", new JsonArray());
        d.addProperty("HasActiveEcouponCode", false);
        d.addProperty("SelectedECouponSlaveId", 0);
        d.addProperty("IsEnableECouponSelect", false);
        d.addProperty("HasCrmShopContract", false);
        return d;
    }

    /** A step of a pick-any promotion in the cart: whether it is met, its pieces and their payment. */
    private static JsonObject calculated(int id, boolean matched, int qty, double payment) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("IsMatched", matched);
        o.addProperty("SalePageTotalQty", qty);
        o.addProperty("TotalPayment", payment);
        return o;
    }

    /** A shipping type with its one delivery (normal temperature): its fee, free over a price. */
    private static JsonObject shipping(String type, String name, JsonObject t, double subTotal) {
        JsonObject delivery = new JsonObject();
        delivery.addProperty("Id", Math.abs(type.hashCode()));
        delivery.addProperty("TypeName", name);
        delivery.addProperty("ShippingProfileTypeDef", type);
        delivery.addProperty("TemperatureTypeDef", "Normal");
        double fee = t.has("Fee") ? t.get("Fee").getAsDouble() : 0;
        double over = t.has("OverPrice") ? t.get("OverPrice").getAsDouble() : 0;
        delivery.addProperty("FeeTypeDef", fee == 0 ? "Free" : over > 0 ? "OverPrice" : "Fixed");
        delivery.addProperty("Fee", fee);
        delivery.addProperty("OverPrice", over);
        boolean free = fee == 0 || over > 0 && subTotal >= over;
        delivery.addProperty("IsReachFreeFee", free);
        delivery.addProperty("IsSelected", false);
        JsonArray deliveries = new JsonArray();
        deliveries.add(delivery);
        JsonObject o = new JsonObject();
        o.addProperty("ShippingProfileTypeDef", type);
        o.addProperty("IsRecommand", false);
        o.addProperty("TotalFee", free ? 0 : fee);
        o.add("DeliveryTypeList", deliveries);
        return o;
    }
}
