/*
 * Opens an email share of the InfoActivity's infoText, with a fixed subject and an empty final
 * argument.
 */
package app.ui;

import android.view.View;

final class ReportClickListener implements View.OnClickListener {
    private InfoActivity context;

    ReportClickListener(InfoActivity context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        String MAIL_TITLE = "[Android 首頁進不去的資料擷取]";
        ShareHelper2.shareByEmail(this.context, MAIL_TITLE, context.infoText.getText().toString(), "");
    }
}
