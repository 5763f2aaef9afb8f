package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

/**
 * Acts on a phone number found in a text or a "tel:" link: dials it, copies it, or asks which of
 * the two to do.
 */
public final class MessageHandler {
    private final String phoneNumber;

    public MessageHandler(CharSequence text) {
        // Extracted once. An empty result turns every action into a no-op.
        this.phoneNumber = extractNumber(text);
    }

    // Drops a "tel:" prefix and keeps the digits, '+', '#' and '*'.
    private static String extractNumber(CharSequence text) {
        if (text == null) {
            return "";
        }
        String value = text.toString().trim();
        // The prefix check ignores case. The rest is percent-decoded, so "tel:12%2034" becomes "12
        // 34" and then "1234".
        if (value.regionMatches(true, 0, "tel:", 0, 4)) {
            value = Uri.decode(value.substring(4));
        }
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // '+', '#' and '*' are kept so that country prefixes and service codes reach the
            // dialler whole.
            if (Character.isDigit(c) || c == '+' || c == '#' || c == '*') {
                number.append(c);
            }
        }
        return number.toString();
    }

    /**
     * Opens the dialler with the number; nothing happens when the text holds no number.
     */
    public final void handle(Context context) {
        if (this.phoneNumber.isEmpty()) {
            return;
        }
        // Encoded so that '#' stays part of the number instead of starting a URI fragment.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(this.phoneNumber)));
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // On a device with no dialler, the number is copied instead.
            copyTo(context);
        }
    }

    /**
     * Puts the number on the clipboard and says so in a toast.
     */
    public final void copyTo(Context context) {
        if (this.phoneNumber.isEmpty()) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, nothing is copied and no toast is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("phone", this.phoneNumber));
            Toast.makeText(context, "\u5df2\u8907\u88fd " + this.phoneNumber, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks whether to call or copy the number.
     */
    public final void show(final Activity activity) {
        // A dialog on a finishing activity would fail to attach its window.
        if (this.phoneNumber.isEmpty() || activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(this.phoneNumber)
                .setItems(new CharSequence[]{"\u64a5\u6253\u96fb\u8a71", "\u8907\u88fd\u865f\u78bc"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which follows the item order above: 0 dials, and anything else
                                // copies.
                                if (which == 0) {
                                    handle(activity);
                                } else {
                                    copyTo(activity);
                                }
                            }
                        })
                .show();
    }
}
