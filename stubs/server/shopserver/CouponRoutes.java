/*
 * Shop server stand-in (see ShopServer): e-coupons (web API "ECoupon") and in-store (O2O) coupons,
 * one coupon store. E-coupons are the shop.json list "eCoupons" (CouponTotalCount is the stock left;
 * a "code" coupon carries its Code); O2O coupons are the list "coupons" (usage_limit counts the takes,
 * up to count_limit). What each member (the AUTH cookie, the member's phone) holds is kept here: a
 * coupon is taken once a member, out of stock is refused, using an O2O coupon records the location
 * passed and makes its serial number.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

public final class CouponRoutes {
    /** E-coupon ids each member holds, in the order taken. */
    public static final Map<String, List<Integer>> eCoupons = new HashMap<>();
    /** O2O coupons each member took: coupon id -> the member's coupon (user_coupon_id, used, serial, lat, lon). */
    public static final Map<String, Map<Integer, JsonObject>> taken = new HashMap<>();
    private static int nextUserCouponId = 9001;

    private CouponRoutes() {
    }

    /** Forgets what the members took and used (stock and takes in the shop data stay as they are). */
    public static void reset() {
        eCoupons.clear();
        taken.clear();
    }

    private static JsonObject eCoupon(ShopServer s, int id) {
        return s.find("eCoupons", "Id", String.valueOf(id));
    }

    private static JsonObject returnCode(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ReturnCode", code);
        o.addProperty("Message", message);
        return o;
    }

    /** Gives the member the e-coupon unless already held or out of stock. */
    private static JsonObject takeECoupon(String member, JsonObject coupon) {
        if (member == null) return returnCode("API0002", "請先登入會員");
        if (coupon == null) return returnCode("API0002", "查無此折價券");
        List<Integer> held = eCoupons.computeIfAbsent(member, k -> new ArrayList<>());
        int id = coupon.get("Id").getAsInt();
        if (held.contains(id)) return returnCode("API2001", "您已領取過此折價券");
        int stock = coupon.get("CouponTotalCount").getAsInt();
        if (stock <= 0) return returnCode("API0002", "折價券已領完");
        coupon.addProperty("CouponTotalCount", stock - 1);
        held.add(id);
        return returnCode("API0001", coupon.get("EcouponWording").getAsString() + " 已放入您的折價券");
    }

    private static JsonObject o2oCoupon(ShopServer s, int id) {
        for (JsonElement e : s.list("coupons")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A copy of the coupon item with the member's take and use status. */
    private static JsonObject forMember(JsonObject item, String member) {
        JsonObject copy = item.deepCopy();
        JsonObject mine = member == null ? null : taken.getOrDefault(member, new HashMap<>()).get(item.get("id").getAsInt());
        JsonObject coupon = copy.getAsJsonObject("coupon");
        coupon.addProperty("user_take_status", mine != null);
        coupon.addProperty("user_usage_status", mine != null && mine.get("used").getAsBoolean());
        coupon.addProperty("user_coupon_id", mine == null ? 0 : mine.get("user_coupon_id").getAsInt());
        return copy;
    }

    private static JsonObject feed(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("feed", items);
        return o;
    }

    private static JsonObject status(String status, String msg, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        if (code != null) o.addProperty("ReturnCode", code);
        return o;
    }

    /** The use answer: the coupon with the member's serial number. */
    private static JsonObject used(JsonObject item, JsonObject mine) {
        JsonObject o = status("success", "", null);
        o.addProperty("code", mine.get("serial").getAsString());
        JsonObject coupon = item.getAsJsonObject("coupon").deepCopy();
        coupon.addProperty("serial_number1", mine.get("serial").getAsString());
        coupon.addProperty("user_coupon_id", mine.get("user_coupon_id").getAsInt());
        coupon.addProperty("user_usage_status", true);
        o.add("coupon", coupon);
        return o;
    }

    static void add(final ShopServer s) {
        // E-coupons: the shop's list without the code coupons, the member's statuses, takes, detail.
        s.route("POST", "/Webapi/ECoupon/GetECouponListWithoutCode", call -> {
            JsonArray list = new JsonArray();
            if (call.intArg("ShopId", 0) == HomeRoutes.shopId(s)) {
                for (JsonElement e : s.list("eCoupons")) {
                    if (!e.getAsJsonObject().get("TypeDef").getAsString().equalsIgnoreCase("code")) list.add(e);
                }
            }
            JsonObject shop = new JsonObject();
            shop.add("ECouponList", list);
            JsonArray shops = new JsonArray();
            shops.add(shop);
            JsonObject o = returnCode("API0001", "");
            o.add("ShopECouponList", shops);
            return o;
        });
        s.route("POST", "/Webapi/ECoupon/GetMemberECouponStatusList", call -> {
            List<Integer> held = eCoupons.getOrDefault(String.valueOf(call.cookie("AUTH")), new ArrayList<>());
            JsonArray list = new JsonArray();
            String ids = call.arg("eCouponIdListString");
            for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
                JsonObject st = new JsonObject();
                st.addProperty("ECouponId", Integer.parseInt(id));
                st.addProperty("HasNormalCoupon", held.contains(Integer.parseInt(id)));
                list.add(st);
            }
            JsonObject o = returnCode("API0001", "");
            o.add("MemberECouponStatusList", list);
            return o;
        });
        s.route("GET", "/WebApi/ECoupon/SetMemberECouponByECouponId", call ->
                takeECoupon(call.cookie("AUTH"), eCoupon(s, call.intArg("ECouponId", 0))));
        s.route("GET", "/WebApi/ECoupon/SetMemberFirstDownloadECouponByECouponId", call -> {
            JsonObject coupon = eCoupon(s, call.intArg("eCouponId", 0));
            if (coupon != null && !coupon.get("TypeDef").getAsString().equalsIgnoreCase("firstdownload")) coupon = null;
            return takeECoupon(call.cookie("AUTH"), coupon);
        });
        s.route("POST", "/WebApi/ECoupon/SetMemberECouponByCode", call -> {
            String code = call.arg("Code");
            for (JsonElement e : s.list("eCoupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("Code") && c.get("Code").getAsString().equalsIgnoreCase(code)) return takeECoupon(call.cookie("AUTH"), c);
            }
            return returnCode("API0002", "券號錯誤，請重新輸入");
        });
        s.route("POST", "/WebApi/ECoupon/GetECouponDetail", call -> {
            JsonObject o = new JsonObject();
            o.add("ECouponDetail", eCoupon(s, call.intArg("id", 0)));
            return o;
        });
        // The member's e-coupons, each a member coupon of the shop's one group.
        s.route("POST", "/WebApi/ECoupon/GetMemberECouponListByUsingDateTime", call -> {
            JsonArray list = new JsonArray();
            int n = 0;
            for (int id : eCoupons.getOrDefault(String.valueOf(call.cookie("AUTH")), new ArrayList<>())) {
                JsonObject c = eCoupon(s, id);
                JsonObject m = new JsonObject();
                m.addProperty("Id", id * 100 + ++n);
                m.addProperty("ECouponId", id);
                m.addProperty("ECouponTypeDef", c.get("TypeDef").getAsString());
                m.addProperty("DiscountPrice", c.get("DiscountPrice").getAsDouble());
                m.addProperty("UseEndTimeWarningText", c.get("TakeEndTimeWarningText").getAsString());
                m.add("UsingStartDateTime", c.get("UsingStartDateTime"));
                m.add("UsingEndDateTime", c.get("UsingEndDateTime"));
                list.add(m);
            }
            JsonObject group = new JsonObject();
            group.add("ECouponList", list);
            JsonArray groups = new JsonArray();
            groups.add(group);
            JsonObject o = returnCode("API0001", "");
            o.add("ECouponList", groups);
            return o;
        });

        // O2O coupons: the shop's enabled coupons, one coupon, the member's, take, use, serial number.
        s.route("GET", "/o2o/api/coupon/list/{shopId}", call -> {
            JsonArray items = new JsonArray();
            if (call.intParam(0) == HomeRoutes.shopId(s)) {
                for (JsonElement e : s.list("coupons")) {
                    if (e.getAsJsonObject().getAsJsonObject("coupon").get("isEnabled").getAsBoolean()) {
                        items.add(forMember(e.getAsJsonObject(), call.cookie("AUTH")));
                    }
                }
            }
            return feed(items);
        });
        // Answered after a moment, as over a network: the detail page binds its share item, which its
        // options menu (made on the first frame after the page shows) holds.
        s.route("GET", "/o2o/api/coupon/detail/{couponId}", call -> {
            JsonArray items = new JsonArray();
            JsonObject item = o2oCoupon(s, call.intParam(0));
            if (item != null) items.add(forMember(item, call.cookie("AUTH")));
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(s.gson.toJson(feed(items))).setBodyDelay(200, TimeUnit.MILLISECONDS);
        });
        s.route("GET", "/o2o/api/coupon/my/{shopId}", call -> {
            JsonArray items = new JsonArray();
            for (int id : taken.getOrDefault(String.valueOf(call.cookie("AUTH")), new LinkedHashMap<>()).keySet()) {
                items.add(forMember(o2oCoupon(s, id), call.cookie("AUTH")));
            }
            return feed(items);
        });
        s.route("POST", "/o2o/api/v2/coupon/take/{couponId}", call -> {
            String member = call.cookie("AUTH");
            JsonObject item = o2oCoupon(s, call.intParam(0));
            if (member == null) return status("fail", "請先登入會員", "APIC2002");
            if (item == null) return status("fail", "查無此優惠券", "APIC2003");
            Map<Integer, JsonObject> mine = taken.computeIfAbsent(member, k -> new LinkedHashMap<>());
            if (mine.containsKey(item.get("id").getAsInt())) return status("fail", "您已領取過此優惠券", "APIC2001");
            JsonObject coupon = item.getAsJsonObject("coupon");
            if (coupon.get("usage_limit").getAsInt() >= coupon.get("count_limit").getAsInt()) return status("fail", "優惠券已領完", "APIC2004");
            coupon.addProperty("usage_limit", coupon.get("usage_limit").getAsInt() + 1);
            JsonObject m = new JsonObject();
            m.addProperty("user_coupon_id", nextUserCouponId++);
            m.addProperty("used", false);
            mine.put(item.get("id").getAsInt(), m);
            return status("success", "", "APIC2000");
        });
        s.route("POST", "/o2o/api/coupon/use/{couponId}", call -> {
            JsonObject item = o2oCoupon(s, call.intParam(0));
            JsonObject mine = item == null ? null
                    : taken.getOrDefault(String.valueOf(call.cookie("AUTH")), new HashMap<>()).get(item.get("id").getAsInt());
            if (mine == null) return status("fail", "您尚未領取此優惠券", null);
            if (mine.get("used").getAsBoolean()) return status("fail", "此優惠券已使用過", null);
            mine.addProperty("used", true);
            mine.addProperty("serial", String.format("S%d%06d", item.get("id").getAsInt(), mine.get("user_coupon_id").getAsInt()));
            mine.addProperty("lat", call.arg("lat"));
            mine.addProperty("lon", call.arg("lon"));
            return used(item, mine);
        });
        // By the member's coupon id (user_coupon_id): the serial number made when it was used.
        s.route("POST", "/o2o/api/coupon/serialnumber/{userCouponId}", call -> {
            for (Map.Entry<Integer, JsonObject> e : taken.getOrDefault(String.valueOf(call.cookie("AUTH")), new HashMap<>()).entrySet()) {
                JsonObject mine = e.getValue();
                if (mine.get("user_coupon_id").getAsInt() == call.intParam(0) && mine.has("serial")) return used(o2oCoupon(s, e.getKey()), mine);
            }
            return status("fail", "此優惠券尚未使用", null);
        });
    }
}
