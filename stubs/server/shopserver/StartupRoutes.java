/*
 * Shop server stand-in (see ShopServer): what the splash screen and the home screen's start-up
 * checks call. Server status, app settings, the shop contract, push registration, the shop's
 * enabled flag and the announcements come from shop.json.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StartupRoutes {
    private StartupRoutes() {
    }

    static void add(final ShopServer s) {
        final JsonObject status = s.shop.getAsJsonObject("status");

        s.route("GET", "/webapi/APPNotification/checkwebapistatus", call -> {
            JsonObject o = new JsonObject();
            o.add("Status", status.get("Status"));
            o.add("OfflineMessage", status.get("OfflineMessage"));
            return o;
        });
        s.route("GET", "/webapi/APPNotification/GetMobileAppSettings/{shopId}", call -> {
            if (call.intParam(0) != s.shop.get("shopId").getAsInt()) return ShopServer.envelope("API0002", "unknown shop", null);
            JsonObject data = new JsonObject();
            data.add("CDNDomain", s.shop.get("cdnDomain"));
            return ShopServer.ok(data);
        });
        s.route("GET", "/webapi/Shop/GetShopContractSetting/{shopId}", call -> {
            if (call.intParam(0) != s.shop.get("shopId").getAsInt()) return ShopServer.envelope("API0002", "unknown shop", null);
            return ShopServer.ok(s.shop.get("contract"));
        });
        // The app sends its device data encrypted; the stand-in checks that the signed parts are
        // there and hands out the device's guid.
        s.route("POST", "/webapi/APPNotification/APPRegister", call -> {
            JsonObject body = call.json();
            for (String part : new String[] {"timeStamp", "cipherText", "signature"}) {
                if (!body.has(part) || body.get(part).getAsString().isEmpty()) return ShopServer.envelope("API0003", "missing " + part, null);
            }
            String guid = s.newGuid();
            s.devices.put(guid, body.get("cipherText").getAsString());
            return ShopServer.ok(guid);
        });
        s.route("POST", "/webapi/APPNotification/UpdateToken", call -> {
            String guid = call.arg("GUID");
            if (guid == null || !s.devices.containsKey(guid)) return ShopServer.envelope("API0002", "unknown device", null);
            s.devices.put(guid, call.arg("token"));
            return ShopServer.ok(guid);
        });
        s.route("POST", "/webapi/Shop/CheckAppIsEnable", call -> {
            JsonObject o = new JsonObject();
            o.addProperty("IsEnable", call.intArg("shopid", 0) == s.shop.get("shopId").getAsInt() && status.get("ShopEnabled").getAsBoolean());
            return o;
        });
        // Announcements for the platform asked.
        s.route("GET", "/webapi/AppAnnouncement/GetAppAnnouncementList/{shopId}/{platform}", call -> {
            JsonArray actions = new JsonArray();
            for (JsonElement e : s.list("announcements")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("Platform").getAsString().equalsIgnoreCase(call.params.get(1))) actions.add(a);
            }
            JsonObject o = new JsonObject();
            o.add("Actions", actions);
            return o;
        });
    }
}
