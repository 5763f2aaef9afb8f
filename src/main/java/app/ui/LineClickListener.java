/*
 * On click, builds a URL from a fixed LINE profile prefix and the stored id, then opens it with an
 * ACTION_VIEW intent started from the fragment's activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class LineClickListener implements View.OnClickListener {
    private CustomerServiceFragment fragment;
    private String lineId;

    LineClickListener(CustomerServiceFragment customerServiceFragment, String onlineCRMCode) {
        this.fragment = customerServiceFragment;
        this.lineId = onlineCRMCode;
    }

    public final void onClick(View view) {
        String lineUrl = "http://line.naver.jp/ti/p/" + this.lineId;
        TextHolder holder = new TextHolder(lineUrl);
        // Needs the fragment to be attached; otherwise getActivity gives null and startActivity
        // throws.
        Context ctx = this.fragment.getActivity();
        Uri lineUri = Uri.parse(holder.text);
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException.
        ctx.startActivity(new Intent("android.intent.action.VIEW", lineUri));
    }
}
