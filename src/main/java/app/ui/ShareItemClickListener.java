package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies the activity, window, dialog views and window manager; all are read at click time.
     */
    private ShareHelper shareHelper;

    ShareItemClickListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView,
                            View v, int pos, long l) {
        new ClickEventTracker();
        // The position must match the row order of the option list: 0 Line, 1 link, 2 QR code, 3
        // SMS, 4 e-mail, 5 clipboard.
        switch (pos) {
            case 0: {
                // share to line
                new DetailItem.EmptyItem();
                String lineMsg;
                // Same host choice as ShareHelper.getShareUrl, spelled out inline: the thirteenth
                // value when the twelfth key exists and the value is non-empty, otherwise
                // decodeSecond().
                if (KeyValueLookup.hasTwelfthKey() && !KeyValueLookup.getThirteenthValue().isEmpty()) {
                    ShopApplication.getInstance();
                    ShopApplication.getInstance();
                    // The store name fills %1$s and the full link fills %2$s of the fixed message
                    // text.
                    lineMsg = String.format("就是這個 ! 下載\"%1$s\" , 讓您輕鬆逛,方便買►► %2$s", "Demo Store", "http://" + KeyValueLookup.getThirteenthValue() + GsonHolder.getRefPath());
                } else {
                    ShopApplication.getInstance();
                    ShopApplication.getInstance();
                    lineMsg = String.format("就是這個 ! 下載\"%1$s\" , 讓您輕鬆逛,方便買►► %2$s", "Demo Store", "http://" + ObfuscatedStrings.decodeSecond() + GsonHolder.getRefPath());
                }
                // The finished message goes to ShareHelper2 with the helper's activity as the
                // launching context.
                ShareHelper2.shareToLine(this.shareHelper.activity, lineMsg);
                break;
            }
            case 1: {
                new ShareLinkState.EmptyState();
                // The link is built separately from the two message texts, so the receiving side
                // gets the bare URL plus a prompt and a description.
                String copyUrl = KeyValueLookup.hasTwelfthKey() && !KeyValueLookup.getThirteenthValue().isEmpty()
                        ? "http://" + KeyValueLookup.getThirteenthValue() + GsonHolder.getRefPath()
                        : "http://" + ObfuscatedStrings.decodeSecond() + GsonHolder.getRefPath();
                ShopApplication.getInstance();
                ShopApplication.getInstance();
                String afterCopyMessage = String.format("下載\"%1$s\",讓您輕鬆逛,方便買►►", "Demo Store");
                ShopApplication.getInstance();
                ShopApplication.getInstance();
                String description = String.format("\"%1$s\" , 讓您輕鬆逛,方便買►►", "Demo Store");
                // The final null is passed through to ShareHelper2.shareLink unchanged.
                ShareHelper2.shareLink(this.shareHelper.activity, afterCopyMessage, description, copyUrl, null);
                break;
            }
            case 2: {
                // Logs a screen view, using the string resource as its name, before the QR view is
                // shown.
                AnalyticsTracker.sendScreenViewWithDimension(this.shareHelper.activity.getString(R.string.share_item_click_listener_string));
                // show QR code
                ((TextView)this.shareHelper.window.findViewById(
                        R.id.share_to_option_title_text)).setText(this.shareHelper.activity.getString(R.string.share_qr_code));
                // Swaps the dialog from the option list to the QR content layout in the same
                // window. Nothing in this listener switches it back.
                this.shareHelper.optionList.setVisibility(View.GONE);
                this.shareHelper.contentLayout.setVisibility(View.VISIBLE);
                ShopApplication.getInstance();
                this.shareHelper.titleText.setText("Demo Store");
                String url = ShareHelper.getShareUrl();
                Display display = this.shareHelper.windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                // Takes the shorter screen side so the code fits in either orientation.
                int size = (point.x < point.y) ? point.x : point.y;
                // Three quarters of that side, multiplied before dividing in integer math. For a
                // 1080×1920 display: min is 1080, times 3 is 3240, divided by 4 is 810 pixels.
                size = size * 3 / 4;
                // Encodes the share URL as a square QR code of that pixel size. The null and
                // TEXT_TYPE arguments are passed straight to QrCodeWriter.
                QrCodeWriter qr_code = new QrCodeWriter(
                        url, null, "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(), size);
                try {
                    Bitmap bitmap = qr_code.toBitmap();
                    this.shareHelper.qrImage.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                new ShareSmsState.EmptyState();
                String message;
                // Builds the same message as the Line option; only the destination differs.
                if (KeyValueLookup.hasTwelfthKey() && !KeyValueLookup.getThirteenthValue().isEmpty()) {
                    ShopApplication.getInstance();
                    ShopApplication.getInstance();
                    message = String.format("就是這個 ! 下載\"%1$s\" , 讓您輕鬆逛,方便買►► %2$s", "Demo Store", "http://" + KeyValueLookup.getThirteenthValue() + GsonHolder.getRefPath());
                } else {
                    ShopApplication.getInstance();
                    ShopApplication.getInstance();
                    message = String.format("就是這個 ! 下載\"%1$s\" , 讓您輕鬆逛,方便買►► %2$s", "Demo Store", "http://" + ObfuscatedStrings.decodeSecond() + GsonHolder.getRefPath());
                }
                ShareHelper2.shareBySms(this.shareHelper.activity, message);
                break;
            }
            case 4: {
                new ShareEmailState.DefaultState();
                Context context = ShopApplication.getInstance();
                ShopApplication.getInstance();
                // The subject is the share_email_subject resource with the store name inserted; it
                // is resolved through the application context, not the activity.
                String emailSubject = context.getString(R.string.share_email_subject, "Demo Store");
                String emailMsg;
                // The body resource takes the store name and the link, using the same host choice
                // as the other options.
                if (KeyValueLookup.hasTwelfthKey() && !KeyValueLookup.getThirteenthValue().isEmpty()) {
                    Context msgContext = ShopApplication.getInstance();
                    ShopApplication.getInstance();
                    emailMsg = msgContext.getString(R.string.share_email_msg, "Demo Store", "http://" + KeyValueLookup.getThirteenthValue() + GsonHolder.getRefPath());
                } else {
                    Context msgContext = ShopApplication.getInstance();
                    ShopApplication.getInstance();
                    emailMsg = msgContext.getString(R.string.share_email_msg, "Demo Store", "http://" + ObfuscatedStrings.decodeSecond() + GsonHolder.getRefPath());
                }
                ShopApplication.getInstance();
                // The last argument is the title text for the app chooser that picks an e-mail
                // app.
                ShareHelper2.shareByEmail(this.shareHelper.activity, emailSubject, emailMsg, "選擇寄送e-mail的app");
                break;
            }
            case 5: {
                ClipboardManager clipboard = (ClipboardManager)
                        this.shareHelper.activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the bare share URL as plain text, without any message around it.
                ClipData clip = ClipData.newPlainText("text label", ShareHelper.getShareUrl());
                clipboard.setPrimaryClip(clip);
                // The confirmation toast uses the tapped row's context and a long duration.
                Toast.makeText(v.getContext(), "複製成功", Toast.LENGTH_LONG).show();
                break;
            }
            // Positions beyond 5 do nothing.
            default:
                break;
        }
    }
}
