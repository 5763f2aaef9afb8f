/*
 * Shop server stand-in (see ShopServer): the physical stores. Stores are the shop.json list
 * "locations"; a city or area id is the position (from 1) of its name's first appearance among the
 * domestic stores, and a store with Domestic 0 is overseas. Reward-point activities are the list
 * "rewardPoints"; a member's stamps per activity are the member's "RewardPoints". A store's beacon
 * is the shop's "beaconUuid" with the store's BeaconMajor and BeaconMinor; a check-in or a gift
 * redemption from a ranged beacon is kept in "requests" and a check-in records the store on the member.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class StoreRoutes {
    /** Requests from ranged beacons: member code, store id and request type. */
    public static final List<JsonObject> requests = new ArrayList<>();

    private StoreRoutes() {
    }

    private static boolean domestic(JsonObject store) {
        return !store.has("Domestic") || store.get("Domestic").getAsInt() != 0;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsString() : "";
    }

    /** The distinct values of a field among the domestic stores, in order of first appearance. */
    private static List<String> names(ShopServer s, String field) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : s.list("locations")) {
            String name = text(e.getAsJsonObject(), field);
            if (domestic(e.getAsJsonObject()) && !names.contains(name)) names.add(name);
        }
        return names;
    }

    /** The stores whose field has the value with that id (all overseas stores for a null field), paged. */
    private static JsonArray stores(ShopServer s, String field, int id, ShopServer.Call call) {
        List<String> names = field == null ? null : names(s, field);
        JsonArray all = new JsonArray();
        for (JsonElement e : s.list("locations")) {
            JsonObject store = e.getAsJsonObject();
            if (field == null ? !domestic(store) : domestic(store) && names.indexOf(text(store, field)) + 1 == id) all.add(store);
        }
        JsonArray page = new JsonArray();
        int start = call.intArg("startIndex", 0);
        for (int i = Math.max(start, 0); i < all.size() && i < start + call.intArg("maxCount", 100); i++) page.add(all.get(i));
        return page;
    }

    static JsonObject member(ShopServer s, ShopServer.Call call) {
        return LoginRoutes.member(s, call.cookie("AUTH"));
    }

    /** A member's code: MemberCode, or the cell phone for a member without one. */
    static String memberCode(JsonObject member) {
        return member.has("MemberCode") ? member.get("MemberCode").getAsString() : member.get("CellPhone").getAsString();
    }

    static void add(final ShopServer s) {
        // The domestic stores, nearest first, with their distance in degrees (the app shows it times 100000 as metres).
        s.route("GET", "/webapi/LocationV2/GetLocationList", call -> {
            String lat = call.arg("lat");
            String lon = call.arg("lon");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("locations")) {
                JsonObject store = e.getAsJsonObject().deepCopy();
                if (!domestic(store)) continue;
                if (lat != null && lon != null) {
                    double dLat = store.get("Latitude").getAsDouble() - Double.parseDouble(lat);
                    double dLon = store.get("Longitude").getAsDouble() - Double.parseDouble(lon);
                    store.addProperty("Distance", String.valueOf(Math.sqrt(dLat * dLat + dLon * dLon)));
                }
                found.add(store);
            }
            if (lat != null && lon != null) found.sort((a, b) -> Double.compare(a.get("Distance").getAsDouble(), b.get("Distance").getAsDouble()));
            JsonArray data = new JsonArray();
            for (JsonObject o : found) data.add(o);
            return ShopServer.ok(data);
        });
        s.route("GET", "/webapi/LocationV2/GetLocationListByCity", call -> ShopServer.ok(stores(s, "CityName", call.intArg("cityid", 0), call)));
        s.route("GET", "/webapi/LocationV2/GetLocationListByArea", call -> ShopServer.ok(stores(s, "AreaName", call.intArg("areaId", 0), call)));
        s.route("GET", "/webapi/LocationV2/GetOverseaLocationList", call -> ShopServer.ok(stores(s, null, 0, call)));
        // Each city with the areas that have its stores.
        s.route("GET", "/webapi/LocationV2/GetCityAreaList", call -> {
            List<String> cities = names(s, "CityName");
            List<String> areas = names(s, "AreaName");
            JsonArray lists = new JsonArray();
            boolean oversea = false;
            for (String city : cities) {
                JsonObject c = new JsonObject();
                c.addProperty("Id", cities.indexOf(city) + 1);
                c.addProperty("Title", city);
                JsonArray cityAreas = new JsonArray();
                List<String> seen = new ArrayList<>();
                for (JsonElement e : s.list("locations")) {
                    JsonObject store = e.getAsJsonObject();
                    String area = text(store, "AreaName");
                    if (!domestic(store) || !text(store, "CityName").equals(city) || seen.contains(area)) continue;
                    seen.add(area);
                    JsonObject a = new JsonObject();
                    a.addProperty("Id", areas.indexOf(area) + 1);
                    a.addProperty("Title", area);
                    cityAreas.add(a);
                }
                c.add("CityAreaDataAreaLists", cityAreas);
                lists.add(c);
            }
            for (JsonElement e : s.list("locations")) oversea |= !domestic(e.getAsJsonObject());
            JsonObject data = new JsonObject();
            data.addProperty("IsOverseaLocationExist", oversea);
            data.add("Lists", lists);
            return ShopServer.ok(data);
        });

        s.route("GET", "/webapi/LocationRewardPoint/GetRewardPointList", call -> {
            JsonArray lists = new JsonArray();
            if (call.intArg("ShopId", 0) == HomeRoutes.shopId(s)) {
                for (JsonElement e : s.list("rewardPoints")) {
                    JsonObject r = new JsonObject();
                    for (String f : new String[]{"Id", "Name", "ImageUrl", "StartDate", "EndDate", "ExchangeEndDate"}) r.add(f, e.getAsJsonObject().get(f));
                    lists.add(r);
                }
            }
            JsonObject data = new JsonObject();
            data.add("RewardPointLists", lists);
            return ShopServer.ok(data);
        });
        s.route("GET", "/webapi/LocationRewardPoint/GetRewardPointDetail", call -> {
            JsonObject activity = s.find("rewardPoints", "Id", call.arg("RewardPointId"));
            return activity == null ? ShopServer.envelope("API0002", "找不到集點活動", null) : ShopServer.ok(activity);
        });
        s.route("GET", "/webapi/LocationRewardPoint/GetMemberRewardPoint", call -> {
            JsonObject m = member(s, call);
            if (m == null) return ShopServer.envelope("API0002", "請先登入", null);
            JsonElement points = m.has("RewardPoints") ? m.getAsJsonObject("RewardPoints").get(call.arg("RewardPointId")) : null;
            JsonObject data = new JsonObject();
            data.addProperty("MemberRewardPoint", points == null ? 0 : points.getAsInt());
            return ShopServer.ok(data);
        });

        s.route("POST", "/webapi/Location/GetMemberInfo", call -> {
            JsonObject m = member(s, call);
            if (m == null) return ShopServer.envelope("API0002", "請先登入", null);
            JsonObject info = new JsonObject();
            info.addProperty("MemberCode", memberCode(m));
            info.add("MemberCellPhone", m.get("CellPhone"));
            JsonObject o = ShopServer.ok(null);
            o.add("CrmMemberInfo", info);
            return o;
        });
        // A member in range of a store's beacon: "BindMember" checks the member in at the store,
        // "LocationRewardPoint" is a gift redemption there (the counter scans the gift's barcode).
        s.route("POST", "/webapi/Location/AddLocationMemberRequest", call -> {
            JsonObject store = null;
            for (JsonElement e : s.list("locations")) {
                JsonObject o = e.getAsJsonObject();
                if (text(s.shop, "beaconUuid").equalsIgnoreCase(call.arg("uuid")) && text(o, "BeaconMajor").equals(call.arg("major"))
                        && text(o, "BeaconMinor").equals(call.arg("minor"))) store = o;
            }
            JsonObject m = null;
            for (JsonElement e : s.list("members")) {
                if (memberCode(e.getAsJsonObject()).equals(call.arg("memberid"))) m = e.getAsJsonObject();
            }
            if (store == null) return ShopServer.envelope("API0002", "找不到門市", null);
            if (m == null) return ShopServer.envelope("API0003", "找不到會員", null);
            JsonObject request = new JsonObject();
            request.addProperty("MemberCode", memberCode(m));
            request.add("LocationId", store.get("Id"));
            request.addProperty("RequestType", call.arg("requestType"));
            requests.add(request);
            if ("BindMember".equals(call.arg("requestType"))) m.add("LocationId", store.get("Id"));
            return ShopServer.ok(null);
        });
    }
}
