/*
 * Static and instance helpers for referral URLs, push-notification extras, coupon checks and sales
 * channels. isRefUrl tests whether a URL path has the referral shape. toNotifyMessage turns Bundle
 * extras into a NotifyMessage and parses a JSON map with Gson. The coupon helpers decide a
 * coupon's state from its lowercased kind or from its date window, and the channel check compares
 * against a fixed set of names.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.php.PhpCouponItem;

import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CouponHelper {

    /**
     * The whole path must match, so the path "/Ref/42" and the path "/ref/42/item" match, while
     * "/shop/ref/42" and "/ref/abc" do not.
     */
    public static boolean isRefUrl(String url, boolean isSignSalePages) {
        URI uri = null;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException e) {
            return false;
        }

        // The letters are matched in either case, the id needs one or more digits, and the id may
        // be followed by a bare slash, a slash and non-space text, or nothing.
        String patternStr = "/[Rr][Ee][Ff]/\\d+(/|/\\S*|)";

        if (uri != null && uri.getPath() != null) {
            String u = uri.getPath();
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(u);
            return matcher.matches();
        }
        return false;
    }

    public static NotifyMessage toNotifyMessage(Bundle extras) {
        // Missing keys fall back to the empty string, so the isEmpty check below skips the target
        // type when "o" is absent.
        String targetTypeString = extras.getString("o", "");
        String customField1 = extras.getString("c", "");
        String traceFR = extras.getString("r", "");
        String cbd = extras.getString("cbd", "");

        NotifyMessage notifyMessage = new NotifyMessage();
        if (targetTypeString != null && !targetTypeString.isEmpty()) {
            String targetType = targetTypeString.toLowerCase();
            if (isValidTargetType(targetType)) {
                // The type is mapped by position: the lowercased name's ordinal in NotifyType
                // picks the constant at the same ordinal in NotifyTargetType. Only NotifyType
                // constants whose names are already lowercase can pass isValidTargetType.
                notifyMessage.TargetType = NotifyTargetType.values()[
                        NotifyType.valueOf(targetType).ordinal()].toString();
            }
        }

        notifyMessage.CustomField1 = customField1;
        notifyMessage.TraceFR = traceFR;
        // The "cbd" extra is parsed as JSON into a String-to-String map, using the generic type
        // captured by StringMapTypeToken.
        notifyMessage.Cbd = (HashMap) GsonHolder.gson.fromJson(cbd, new StringMapTypeToken().getType());

        return notifyMessage;
    }

    private static boolean isValidTargetType(String targetType) {
        for (NotifyType t : NotifyType.values()) {
            if (t.name().equals(targetType)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSpecialCoupon(PhpCouponItem mem) {
        if (mem.getCoupon() == null) {
            return false;
        }
        // Lowercasing makes the comparison case-insensitive, so "VIP" and "Vip" both count as
        // special.
        String kind = mem.getCoupon().kind.toLowerCase();
        return kind.equals("opencard") || kind.equals("birthday") || kind.equals("vip") || kind.equals("locationwizard");
    }

    public static boolean isCouponActive(PhpCouponItem mem) {
        try {
            // Creates the shared AppRegisterDate instance on first use.
            if (AppRegisterDate.instance == null) {
                AppRegisterDate.instance = new AppRegisterDate();
            }

            long result = AppRegisterDate.instance.getRegisterDate();
            ShopApplication.getAppResources();
            // Both dates are parsed with the pattern "yyyy-MM-dd HH:mm:ss" in the default time
            // zone; a ParseException drops through to return false.
            long start = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(mem.start_date).getTime();
            ShopApplication.getAppResources();
            long end = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(mem.end_date).getTime();
            // Both bounds are inclusive: a registration time equal to start or end counts as
            // active.
            return (result >= start && result <= end);
        } catch (ParseException ex) {
            ex.getStackTrace();
        }

        return false;
    }

    /**
     * Returns the first item whose coupon kind is "appfirstdownload" in any letter case, skipping
     * items without a coupon; returns null for a null list or when no item matches.
     */
    public PhpCouponItem findAppFirstDownloadCoupon(ArrayList<PhpCouponItem> itemList) {
        if (itemList != null) {
            for (PhpCouponItem item : itemList) {
                if (item.getCoupon() == null) {
                    continue;
                }
                String couponKind = item.getCoupon().kind.toLowerCase();
                if (couponKind.equals("appfirstdownload")) {
                    return item;
                }
            }
        }
        return null;
    }

    public boolean isNonDefaultChannel(String channel) {
        // The comparison ignores case and needs a non-null channel; "Shop" is a default channel,
        // so the method returns false for it.
        return !(channel.toLowerCase().equals("torlanix") ||
                channel.toLowerCase().equals("shop") ||
                channel.toLowerCase().equals("familyfamiport") ||
                channel.toLowerCase().equals("familycoupon") ||
                channel.toLowerCase().equals("shopsinglecode"));
    }
}
