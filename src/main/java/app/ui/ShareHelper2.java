/*
 * A menu-style item plus static sharing helpers. As a LabeledItem2 it reports a fixed label, a
 * drawable resource id and a count of 0; the static methods each start one share action from the
 * given Activity: a link post through ShareHelper3, a URL-encoded message opened as a view intent,
 * an SMS, an email chooser, and a referral URL string.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.support.v4.app.FragmentActivity;

import com.facebook.share.model.ShareLinkContent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareHelper2 implements LabeledItem2 {

    public Context context;

    public ShareHelper2(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public String getLabel() {
        return "登入/註冊";
    }

    @Override
    public int getLevel() {
        return R.drawable.login;
    }

    @Override
    public int getCount() {
        return 0;
    }

    /**
     * The image URL is optional: a blank one leaves the builder without an image before
     * ShareHelper3.share runs.
     */
    public static void shareLink(Activity activity, String title, String description, String url, String imageUrl) {
        ShareHelper3 helper = new ShareHelper3(activity);
        ShareLinkContent.Builder builder = helper.contentBuilder;
        builder.setContentTitle(title);
        builder.setContentDescription(description);
        builder.setContentUrl(Uri.parse(url));
        if (!StringHelper.isBlank(imageUrl)) {
            builder.setImageUrl(Uri.parse(imageUrl));
        }
        helper.share();
    }

    /**
     * The message is URL-encoded as UTF-8 and appended to the sharing_line_format string, so "hi
     * there" becomes "hi+there"; if encoding fails the raw message is appended.
     */
    public static void shareToLine(Activity activity, String message) {
        try {
            message = URLEncoder.encode(message, "utf-8");
        } catch (UnsupportedEncodingException e) {
            new StringBuilder("shareToLine ").append(e);
        }

        String url = activity.getString(R.string.sharing_line_format) + message;
        Uri uri = Uri.parse(new TextHolder(url).text);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void shareBySms(Activity activity, String message) {
        // From KITKAT on, an ACTION_SEND plain-text intent goes to the default SMS app when one is
        // set, otherwise the system picks a handler; earlier releases use the mms-sms view intent
        // with an sms_body extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(activity);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            if (defaultSmsPackageName != null)
            {
                sendIntent.setPackage(defaultSmsPackageName);
            }
            activity.startActivity(sendIntent);
        } else {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setType("vnd.android-dir/mms-sms");
            smsIntent.putExtra("sms_body", message);
            activity.startActivity(smsIntent);
        }
    }

    public static void shareByEmail(Activity activity, String subject, String body, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // No recipients are preset, and the rfc822 type plus the chooser let the user pick a mail
        // app.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[0]);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.setType("message/rfc822");
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public ShareHelper2() {
        // empty
    }

    public static String buildRefUrl(String userName, int item) {
        if (KeyValueLookup.hasTwelfthKey() && !KeyValueLookup.getThirteenthValue().isEmpty()) {
           return String.format("http://" +  KeyValueLookup.getThirteenthValue() + "/ref/630/%s/%d", userName, item);
        } else {
           return String.format("http://" + ObfuscatedStrings.decodeSecond() + "/ref/630/%s/%d", userName, item);
        }
    }

}
