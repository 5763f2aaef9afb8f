/*
 * Shop server stand-in (see ShopServer): the member zone, the VIP profile and the referee, all for
 * the logged-in member (the "auth" cookie holds the phone; see LoginRoutes). A member's "Vip"
 * object is the VIP profile (absent until filled in), "Trades" the consumption records (an online
 * one's "Shipping" is its order's shipping state, WaitingToShipping when absent); the tier
 * is the highest of "memberCards" whose TradesSum upgrade conditions the member's spending meets.
 * The shop's gifts are "presents" (the open-card and the birthday gift, each a coupon).
 * Stores are "locations", their staff "employees"; a chosen referee is kept on the member.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class MemberRoutes {
    private MemberRoutes() {
    }

    static JsonObject me(ShopServer s, ShopServer.Call call) {
        String phone = call.cookie("AUTH") != null ? call.cookie("AUTH") : call.cookie("auth");
        return LoginRoutes.member(s, phone);
    }

    private static final JsonObject NOT_LOGGED_IN = ShopServer.envelope("API0009", "請先登入", null);

    /** The sum of the member's consumption records. */
    public static double tradesSum(JsonObject member) {
        double sum = 0;
        if (member.has("Trades")) {
            for (JsonElement t : member.getAsJsonArray("Trades")) sum += t.getAsJsonObject().get("Amount").getAsDouble();
        }
        return sum;
    }

    /** The highest card whose TradesSum upgrade conditions the spending meets. */
    public static JsonObject tier(ShopServer s, JsonObject member) {
        double sum = tradesSum(member);
        JsonObject best = null;
        for (JsonElement e : s.list("memberCards")) {
            JsonObject card = e.getAsJsonObject();
            boolean met = true;
            for (JsonElement c : card.getAsJsonArray("UpgradeConditionList")) {
                JsonObject condition = c.getAsJsonObject();
                if ("TradesSum".equals(condition.get("Type").getAsString()) && sum < condition.get("Value").getAsDouble()) met = false;
            }
            if (met && (best == null || card.get("Level").getAsInt() > best.get("Level").getAsInt())) best = card;
        }
        return best;
    }

    /** Card pictures are given without a scheme ("//host/path"): the app puts "https:" before them. */
    private static String schemeless(ShopServer s, String path) {
        String url = s.image(path);
        return url.substring(url.indexOf("//"));
    }

    private static double sum(JsonObject member, String channel) {
        double sum = 0;
        if (member.has("Trades")) {
            for (JsonElement t : member.getAsJsonArray("Trades")) {
                if (channel.equals(t.getAsJsonObject().get("Channel").getAsString())) sum += t.getAsJsonObject().get("Amount").getAsDouble();
            }
        }
        return sum;
    }

    /** The day of the member's latest consumption record (yyyy/MM/dd, Taipei time), shown as is by the app. */
    private static String lastTradeDay(JsonObject member) {
        long last = 0;
        if (member.has("Trades")) {
            for (JsonElement t : member.getAsJsonArray("Trades")) {
                String date = t.getAsJsonObject().get("Date").getAsString();
                last = Math.max(last, Long.parseLong(date.substring(date.indexOf('(') + 1, date.indexOf('+'))));
            }
        }
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy/MM/dd");
        day.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Taipei"));
        return last == 0 ? "" : day.format(new java.util.Date(last));
    }

    /** How many of the member's online records are in the shipping state ("Shipping" of a record; none yet is waiting). */
    private static int shipping(JsonObject member, String state) {
        int count = 0;
        if (member.has("Trades")) {
            for (JsonElement t : member.getAsJsonArray("Trades")) {
                JsonObject trade = t.getAsJsonObject();
                String shipping = trade.has("Shipping") ? trade.get("Shipping").getAsString() : "WaitingToShipping";
                if ("Mobile".equals(trade.get("Channel").getAsString()) && state.equals(shipping)) count++;
            }
        }
        return count;
    }

    private static JsonObject vipInfo(ShopServer s, JsonObject m) {
        JsonObject vip = m.has("Vip") ? m.getAsJsonObject("Vip") : new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("MemberCode", m.has("MemberCode") ? m.get("MemberCode").getAsString() : m.get("CellPhone").getAsString());
        JsonObject status = new JsonObject();
        status.addProperty("StatusTypeDef", vip.has("StatusTypeDef") ? vip.get("StatusTypeDef").getAsString() : "Normal");
        data.add("VipMember", status);
        JsonObject info = new JsonObject();
        info.addProperty("FullName", vip.has("FullName") ? vip.get("FullName").getAsString() : "");
        info.addProperty("Gender", vip.has("Gender") ? vip.get("Gender").getAsLong() : 0);
        data.add("VipMemberInfo", info);
        JsonObject card = new JsonObject();
        JsonObject tier = tier(s, m);
        card.addProperty("Id", tier == null ? 0 : tier.get("Id").getAsLong());
        card.addProperty("BarcodeValue", m.has("MemberCode") ? m.get("MemberCode").getAsString() : m.get("CellPhone").getAsString());
        card.addProperty("BarcodeTypeDef", "Code_128");
        data.add("VipShopMemberCard", card);
        JsonObject trades = new JsonObject();
        trades.addProperty("LocationTradesSum", sum(m, "Location"));
        trades.addProperty("MobileTradesSum", sum(m, "Mobile"));
        trades.addProperty("LastTradesDataUpdatedDateTime", lastTradeDay(m));
        data.add("TradesInfo", trades);
        // One channel a store the member bought in, with the spending there.
        JsonArray channels = new JsonArray();
        for (JsonElement e : s.list("locations")) {
            double spent = 0;
            for (JsonElement t : m.has("Trades") ? m.getAsJsonArray("Trades") : new JsonArray()) {
                JsonObject trade = t.getAsJsonObject();
                if ("Location".equals(trade.get("Channel").getAsString()) && trade.get("LocationId").getAsInt() == e.getAsJsonObject().get("Id").getAsInt()) spent += trade.get("Amount").getAsDouble();
            }
            if (spent == 0) continue;
            JsonObject channel = new JsonObject();
            channel.add("ChannelName", e.getAsJsonObject().get("Name"));
            channel.addProperty("ChannelValue", String.format("$%,.0f元", spent));
            channel.addProperty("ChannelType", "Location");
            channels.add(channel);
        }
        data.add("VipMemberChannelList", channels);
        return ShopServer.ok(data);
    }

    /** The shop's gift, on for the member it is meant for; a gift the shop doesn't give is off. */
    private static JsonObject present(ShopServer s, String gift, boolean forMember) {
        JsonObject setting = s.shop.has("presents") ? s.shop.getAsJsonObject("presents").getAsJsonObject(gift) : null;
        JsonObject data = new JsonObject();
        data.addProperty("EnablePresentBtn", forMember && setting != null);
        data.addProperty("SourceType", setting == null ? "Coupon" : setting.get("SourceType").getAsString());
        data.addProperty("SourceId", setting == null ? "0" : setting.get("SourceId").getAsString());
        return ShopServer.ok(data);
    }

    /** A VIP member: one whose profile raised them above Normal. */
    private static boolean vip(JsonObject m) {
        JsonObject vip = m.has("Vip") ? m.getAsJsonObject("Vip") : new JsonObject();
        return vip.has("StatusTypeDef") && LEVELS.indexOf(vip.get("StatusTypeDef").getAsString()) > 0;
    }

    /** Whether this month (Taipei time) is the month of the member's birthday (yyyy/MM/dd). */
    private static boolean birthdayMonth(JsonObject m) {
        JsonObject vip = m.has("Vip") ? m.getAsJsonObject("Vip") : new JsonObject();
        java.text.SimpleDateFormat month = new java.text.SimpleDateFormat("/MM/");
        month.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Taipei"));
        return vip.has("Birthday") && vip.get("Birthday").getAsString().contains(month.format(new java.util.Date()));
    }

    /** Member levels, lowest first: registering makes a member Vip, binding a store membership LocationVip. */
    private static final java.util.List<String> LEVELS = java.util.Arrays.asList("Normal", "Vip", "LocationVip");

    /** Saves the posted VIP profile fields on the member; FullName may not be empty. */
    private static JsonObject saveProfile(ShopServer s, ShopServer.Call call, String statusType) {
        JsonObject m = me(s, call);
        if (m == null) return NOT_LOGGED_IN;
        JsonObject posted = call.json().has("VipMemberData") ? call.json().getAsJsonObject("VipMemberData") : new JsonObject();
        if (!posted.has("FullName") || posted.get("FullName").getAsString().trim().isEmpty()) {
            return ShopServer.envelope("API0002", "請填寫姓名", null);
        }
        JsonObject vip = m.has("Vip") ? m.getAsJsonObject("Vip") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : posted.entrySet()) vip.add(e.getKey(), e.getValue());
        String current = vip.has("StatusTypeDef") ? vip.get("StatusTypeDef").getAsString() : "Normal";
        if (statusType != null && LEVELS.indexOf(statusType) > LEVELS.indexOf(current)) vip.addProperty("StatusTypeDef", statusType);
        m.add("Vip", vip);
        return ShopServer.ok(null);
    }

    static void add(final ShopServer s) {
        s.route("POST", "/webapi/VipMember/GetVipInfo", call -> {
            JsonObject m = me(s, call);
            return m == null ? NOT_LOGGED_IN : vipInfo(s, m);
        });
        s.route("GET", "/WebApi/VipMember/GetVipMemberBenefits", call -> ShopServer.ok(s.shop.get("vipBenefits")));
        s.route("POST", "/webapi/CrmMember/GetCrmMemberTier/{shopId}", call -> {
            JsonObject m = me(s, call);
            if (m == null) return NOT_LOGGED_IN;
            JsonObject card = tier(s, m);
            JsonObject t = new JsonObject();
            t.addProperty("ShopId", call.intParam(0));
            t.addProperty("MemberId", s.list("members").size());
            t.addProperty("MemberCardId", card.get("Id").getAsInt());
            t.addProperty("MemberCardName", card.get("Name").getAsString());
            t.addProperty("MemberCardLevel", card.get("Level").getAsInt());
            t.addProperty("MemberCardImagePath", schemeless(s, card.get("ImagePath").getAsString()));
            t.addProperty("StartDateTime", "/Date(1767196800000+0800)/");
            t.addProperty("EndDateTime", "/Date(1798732800000+0800)/");
            JsonObject daily = new JsonObject();
            daily.addProperty("TradesSum", tradesSum(m));
            daily.addProperty("UpdatedDate", "2026/12/13");
            t.add("DailySummary", daily);
            return ShopServer.ok(t);
        });
        s.route("POST", "/WebAPI/CrmShopMemberCard/GetCrmShopMemberCardInfo/{shopId}", call -> {
            JsonObject data = new JsonObject();
            data.add("MemberCardSetting", s.shop.get("memberCardSetting"));
            JsonArray cards = new JsonArray();
            for (JsonElement e : s.list("memberCards")) {
                JsonObject card = e.getAsJsonObject().deepCopy();
                card.addProperty("ImagePath", schemeless(s, card.get("ImagePath").getAsString()));
                cards.add(card);
            }
            data.add("MemberCardList", cards);
            return ShopServer.ok(data);
        });
        // Gifts: the open-card gift is a VIP member's (the non-VIP check tells the others that it
        // waits for them), the birthday gift a VIP member's in the month of their birthday.
        s.route("POST", "/webapi/VipMember/GetOpenCardPresentStatus", call -> {
            JsonObject m = me(s, call);
            return m == null ? NOT_LOGGED_IN : present(s, "OpenCard", vip(m));
        });
        s.route("POST", "/webapi/VipMember/GetNonVIPOpenCardPresentStatus", call -> {
            JsonObject m = me(s, call);
            return m == null ? NOT_LOGGED_IN : present(s, "OpenCard", !vip(m));
        });
        s.route("POST", "/webapi/VipMember/GetBirthdayPresentStatus", call -> {
            JsonObject m = me(s, call);
            return m == null ? NOT_LOGGED_IN : present(s, "Birthday", vip(m) && birthdayMonth(m));
        });
        s.route("GET", "/webapi/MemberTradesOrder/GetShippingStatusForUser", call -> {
            JsonObject m = me(s, call);
            if (m == null) return NOT_LOGGED_IN;
            JsonObject data = new JsonObject();
            // A partly shipped order still waits for the rest of its items.
            data.addProperty("WaitingToShippingCount", shipping(m, "WaitingToShipping") + shipping(m, "PartialShippingFinish"));
            data.addProperty("ShippingFinishCount", shipping(m, "ShippingFinish"));
            data.addProperty("ShippingArrivedCount", shipping(m, "ShippingArrived"));
            data.addProperty("HasPartialShippingFinish", shipping(m, "PartialShippingFinish") > 0);
            return ShopServer.ok(data);
        });
        s.route("GET", "/webAPI/VIPMember/GetThirdPartyTradesOrderConfiguration", call -> ShopServer.ok(null));
        s.route("GET", "/webapi/VipMember/GetVIPMemberItemV2", call -> {
            JsonObject m = me(s, call);
            if (m == null) return NOT_LOGGED_IN;
            JsonObject vip = m.has("Vip") ? m.getAsJsonObject("Vip") : new JsonObject();
            JsonArray members = new JsonArray();
            for (JsonElement e : s.list("vipForm")) {
                JsonObject field = e.getAsJsonObject().deepCopy();
                String name = field.get("ColumnName").getAsString();
                if (vip.has(name)) field.add("Value", vip.get(name));
                members.add(field);
            }
            JsonObject data = new JsonObject();
            data.add("Members", members);
            data.add("CityAreas", new JsonArray());
            return ShopServer.ok(data);
        });
        s.route("POST", "/webapi/VipMember/RegisterVIPMember", call -> saveProfile(s, call, "Vip"));
        s.route("POST", "/webapi/VIPMember/InsertOrUpdateVIPMember", call -> saveProfile(s, call, null));
        s.route("POST", "/webapi/VipMember/BindingShopLocationVIPMember", call -> saveProfile(s, call, "LocationVip"));
        s.route("POST", "/webapi/VipMember/GetVipShopInfo", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("LocationBindingButtonName", "綁定門市會員");
            return ShopServer.ok(data);
        });
        s.route("GET", "/webapi/AppReferee/GetLocationList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("locations")) {
                JsonObject l = new JsonObject();
                l.add("Id", e.getAsJsonObject().get("Id"));
                l.add("Name", e.getAsJsonObject().get("Name"));
                list.add(l);
            }
            JsonObject data = new JsonObject();
            data.add("LocationList", list);
            return ShopServer.ok(data);
        });
        s.route("GET", "/webapi/AppReferee/GetLocationEmployeeList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("employees")) {
                if (e.getAsJsonObject().get("LocationId").getAsInt() == call.intArg("locationId", 0)) list.add(e);
            }
            JsonObject data = new JsonObject();
            data.add("EmployeeList", list);
            return ShopServer.ok(data);
        });
        s.route("GET", "/webapi/AppReferee/InsertAppReferee", call -> {
            JsonObject m = me(s, call);
            if (m == null && s.shop.getAsJsonObject("referee").get("IsRequireLogin").getAsBoolean()) return NOT_LOGGED_IN;
            JsonObject location = s.find("locations", "Id", call.arg("locationId"));
            if (location == null) return ShopServer.envelope("API0002", "查無此門市", null);
            if (m != null && m.has("Referee")) return ShopServer.envelope("API0002", "您已設定過推薦人", null);
            JsonObject referee = new JsonObject();
            referee.add("LocationName", location.get("Name"));
            JsonObject employee = s.find("employees", "Id", call.arg("empId"));
            referee.addProperty("Name", employee == null ? "" : employee.get("FullName").getAsString());
            referee.add("LocationId", location.get("Id"));
            if (employee != null) referee.add("EmployeeId", employee.get("Id"));
            if (m != null) m.add("Referee", referee);
            return ShopServer.ok(referee);
        });
    }
}
