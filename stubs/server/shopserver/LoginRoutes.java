/*
 * Shop server stand-in (see ShopServer): AuthV3 register, log in and passwords. Members live in the
 * shop.json list "members" (cell phone, password, name); a register or reset request makes a
 * four-digit verification code and keeps it per phone ("codes" here, printed on the console as the
 * SMS would carry it); log in sets the "auth" cookie, whose value is the member's phone. Instead of
 * the code, the phone can be verified by a call to the shop's "dialVerifyPhone" (none: paused).
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;

public final class LoginRoutes {
    /** The last code sent to each phone. */
    public static final Map<String, String> codes = new HashMap<>();
    /** Phones whose code was confirmed, waiting for their password. */
    private static final Map<String, Boolean> confirmed = new HashMap<>();
    private static final Random random = new Random();

    private LoginRoutes() {
    }

    static JsonObject member(ShopServer s, String phone) {
        return phone == null ? null : s.find("members", "CellPhone", phone);
    }

    private static String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("shop server stand-in: verification code for " + phone + ": " + code);
        return code;
    }

    /** A log in answer that sets the member cookie. */
    static MockResponse loggedIn(ShopServer s, String code, JsonObject member) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("Set-Cookie", "auth=" + member.get("CellPhone").getAsString() + "; path=/")
                .setBody(s.gson.toJson(ShopServer.envelope(code, "", member.get("CellPhone").getAsString())));
    }

    static void add(final ShopServer s) {
        s.route("POST", "/WebAPI/AuthV3/GetNineYiMemberRegisterStatus", call -> {
            String phone = call.arg("cellPhone");
            if (phone == null || phone.isEmpty()) return ShopServer.envelope("API3029", "請輸入手機號碼", null);
            return member(s, phone) != null ? ShopServer.envelope("API3021", "", null)
                    : ShopServer.envelope("API3022", "我們將發送簡訊驗證碼到 " + phone, null);
        });
        s.route("POST", "/WebAPI/AuthV3/CreateNineYiMemberRegisterRequest", call -> {
            String phone = call.arg("cellPhone");
            if (member(s, phone) != null) return ShopServer.envelope("API3032", "此手機號碼已註冊", null);
            sendCode(phone);
            return ShopServer.envelope("API3031", "", null);
        });
        s.route("POST", "/WebAPI/AuthV3/CreateNineYiMemberResetPasswordRequest", call -> {
            String phone = call.arg("cellPhone");
            if (member(s, phone) == null) return ShopServer.envelope("API3159", "此手機號碼尚未註冊", null);
            sendCode(phone);
            return ShopServer.envelope("API3151", "", null);
        });
        s.route("POST", "/WebAPI/AuthV3/ResendVerifyCode", call -> {
            sendCode(call.arg("cellPhone"));
            return ShopServer.envelope("API3051", "", null);
        });
        s.route("POST", "/WebAPI/AuthV3/GetPhoneDialVerifyStatus", call -> s.shop.has("dialVerifyPhone")
                ? ShopServer.envelope("API3041", "", s.shop.get("dialVerifyPhone").getAsString()) : ShopServer.envelope("API3042", "", null));
        // The call verifies the phone a code was sent to, as the code would (this stand-in takes no calls).
        s.route("POST", "/WebAPI/AuthV3/ConfirmNineYiMemberPhoneDialVerify", call -> {
            String phone = call.arg("cellPhone");
            if (codes.remove(phone) == null) return ShopServer.envelope("API3072", "尚未收到您的來電", null);
            System.out.println("shop server stand-in: verification call from " + phone);
            confirmed.put(phone, true);
            return ShopServer.envelope("API3071", "", null);
        });
        s.route("POST", "/WebAPI/AuthV3/ConfirmNineYiMemberVerifyCode", call -> {
            String phone = call.arg("cellPhone");
            String code = codes.get(phone);
            if (code == null || !code.equals(call.arg("code"))) return ShopServer.envelope("API3062", "驗證碼錯誤", null);
            codes.remove(phone);
            confirmed.put(phone, true);
            return ShopServer.envelope("API3061", "", null);
        });
        s.route("POST", "/WebAPI/AuthV3/FinishNineYiMemberRegister", call -> {
            String phone = call.arg("cellPhone");
            if (confirmed.remove(phone) == null || member(s, phone) != null) return ShopServer.envelope("API3089", "請重新驗證手機號碼", null);
            JsonObject m = new JsonObject();
            m.addProperty("CellPhone", phone);
            m.addProperty("Password", call.arg("password"));
            m.addProperty("Name", phone);
            s.list("members").add(m);
            return loggedIn(s, "API3081", m);
        });
        s.route("POST", "/WebAPI/AuthV3/FinishNineYiMemberResetPassword", call -> {
            String phone = call.arg("cellPhone");
            JsonObject m = member(s, phone);
            if (confirmed.remove(phone) == null || m == null) return ShopServer.envelope("API3169", "請重新驗證手機號碼", null);
            m.addProperty("Password", call.arg("password"));
            return loggedIn(s, "API3161", m);
        });
        s.route("POST", "/WebAPI/AuthV3/LoginNineYiMember", call -> {
            JsonObject m = member(s, call.arg("cellPhone"));
            if (m == null || !m.get("Password").getAsString().equals(call.arg("password"))) {
                return ShopServer.envelope("API3092", "密碼錯誤，請重新輸入", null);
            }
            return loggedIn(s, "API3091", m);
        });
        s.route("POST", "/WebAPI/AuthV3/ChangeNineYiMemberPassword", call -> {
            JsonObject m = member(s, call.cookie("AUTH"));
            if (m == null || !m.get("Password").getAsString().equals(call.arg("oldPassword"))) {
                return ShopServer.envelope("API3172", "舊密碼錯誤", null);
            }
            m.addProperty("Password", call.arg("newPassword"));
            return ShopServer.envelope("API3171", "密碼已變更", null);
        });
    }
}
