/*
 * Shop server stand-in (see ShopServer): the Facebook Graph calls of the fan page. An app token is
 * handed out for the app's credentials and kept; posts are served to a kept token only, from
 * "fanPage" of shop.json (the shop's one page, whichever page id the app asks for); a photo post's
 * "photos" (image paths of this server) are its attachments and picture.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

final class FanPageRoutes {
    private FanPageRoutes() {
    }

    static void add(final ShopServer s) {
        final Set<String> tokens = new HashSet<>();

        s.route("GET", "/v2.6/oauth/access_token", call -> {
            // Only client_id and grant_type are checked and any client_secret is ignored, unlike
            // the Graph API, which refuses an app token request without the right secret.
            if (call.arg("client_id") == null || !"client_credentials".equals(call.arg("grant_type"))) return null;
            String token = call.arg("client_id") + "|" + s.newGuid();
            tokens.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("token_type", "bearer");
            return o;
        });
        s.route("GET", "/v2.6/{pageId}/posts", call -> {
            if (!tokens.contains(call.arg("access_token"))) return null;
            JsonObject o = new JsonObject();
            o.add("data", s.shop.getAsJsonObject("fanPage").get("posts"));
            return o;
        });
        // A photo post's attachment: its photo, or its album of photos as sub-attachments.
        s.route("GET", "/{postId}/attachments", call -> {
            JsonObject post = post(s, "id", call.params.get(0));
            if (!tokens.contains(call.arg("access_token")) || post == null || !post.has("photos")) return null;
            JsonArray photos = new JsonArray();
            for (JsonElement path : post.getAsJsonArray("photos")) {
                JsonObject image = new JsonObject();
                image.addProperty("src", s.image(path.getAsString()));
                JsonObject media = new JsonObject();
                media.add("image", image);
                JsonObject photo = new JsonObject();
                photo.add("media", media);
                photos.add(photo);
            }
            JsonObject attachment = photos.get(0).getAsJsonObject().deepCopy();
            if (photos.size() > 1) {
                JsonObject sub = new JsonObject();
                sub.add("data", photos);
                attachment.add("subattachments", sub);
            }
            JsonArray data = new JsonArray();
            data.add(attachment);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        // A photo's picture redirects to the image, as the Graph API does.
        s.route("GET", "/{objectId}/picture", call -> {
            JsonObject post = post(s, "object_id", call.params.get(0));
            if (post == null || !post.has("photos")) return null;
            return new MockResponse().setResponseCode(302).setHeader("Location", s.image(post.getAsJsonArray("photos").get(0).getAsString()));
        });
    }

    private static JsonObject post(ShopServer s, String field, String value) {
        for (JsonElement e : s.shop.getAsJsonObject("fanPage").getAsJsonArray("posts")) {
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }
}
