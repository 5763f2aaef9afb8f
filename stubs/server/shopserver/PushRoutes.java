/*
 * Shop server stand-in (see ShopServer): push settings, e-mail notification settings and the
 * stores' geofence points. A device's push profile starts as shop.json's "pushProfiles" and keeps
 * what it uploads; the upload names no device, so it goes to the device that last read its
 * profile. A member's e-mail settings start as "emailNotification". The LBS list is the "lbs"
 * campaign with every store of "locations".
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class PushRoutes {
    private PushRoutes() {
    }

    static void add(final ShopServer s) {
        final Map<String, JsonArray> profiles = new HashMap<>();
        final Map<String, JsonObject> emails = new HashMap<>();
        final String[] lastDevice = {null};

        s.route("POST", "/webapi/APPNotification/GetAllAppPhshProfileDataV2/", call -> {
            String guid = call.arg("GUID");
            if (guid == null || !s.devices.containsKey(guid)) return ShopServer.envelope("API0002", "unknown device", null);
            lastDevice[0] = guid;
            JsonObject data = new JsonObject();
            data.add("APPPushProfileList", profiles.computeIfAbsent(guid, k -> s.list("pushProfiles").deepCopy()));
            return ShopServer.ok(data);
        });
        s.route("POST", "/webapi/APPNotification/SetAPPPushProfileDataV2/", call -> {
            JsonElement list = call.json().get("appPushProfileDataEntites");
            if (lastDevice[0] == null || list == null || !list.isJsonArray()) return ShopServer.envelope("API0002", "no profile", null);
            profiles.put(lastDevice[0], list.getAsJsonArray());
            return ShopServer.ok(null);
        });
        s.route("GET", "/WebAPI/VipMember/GetVipMemberEmailNotification/{shopId}", call -> {
            JsonObject m = LoginRoutes.member(s, call.cookie("AUTH"));
            if (m == null) return ShopServer.envelope("API0002", "請先登入", null);
            return ShopServer.ok(emails.computeIfAbsent(m.get("CellPhone").getAsString(), k -> s.shop.getAsJsonObject("emailNotification").deepCopy()));
        });
        s.route("POST", "/WebAPI/VipMember/UpdateVipMemberEmailNotification", call -> {
            JsonObject m = LoginRoutes.member(s, call.cookie("AUTH"));
            if (m == null) return ShopServer.envelope("API0002", "請先登入", null);
            emails.put(m.get("CellPhone").getAsString(), call.json());
            return ShopServer.ok(null);
        });
        s.route("GET", "/webapi/Lbs/GetLbsList", call -> {
            if (call.intArg("shopId", 0) != s.shop.get("shopId").getAsInt()) return ShopServer.envelope("API0002", "unknown shop", null);
            JsonObject lbs = s.shop.getAsJsonObject("lbs").deepCopy();
            JsonArray points = new JsonArray();
            for (JsonElement e : s.list("locations")) {
                JsonObject l = e.getAsJsonObject(), p = new JsonObject();
                for (String f : new String[] {"Id", "Name", "Latitude", "Longitude"}) p.add(f, l.get(f));
                points.add(p);
            }
            lbs.add("LocationLists", points);
            return ShopServer.ok(lbs);
        });
    }
}
