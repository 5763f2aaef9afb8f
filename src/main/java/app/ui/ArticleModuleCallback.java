/*
 * Handles an article-list module response by matching its return code, ignoring case, against
 * ApiCode. On API0001 the module is wrapped in an InfoModuleHolder. In append mode its article
 * items are added to the fragment's existing list; otherwise the fragment shows the whole module.
 * On API0002 the server message is shown in an alert. Any other code does nothing.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.torlanix.data.model.infomodule.articlelist.ArticleModule;

final class ArticleModuleCallback implements ArticleModuleCallback2 {
    private InfoModuleFragment fragment;
    private boolean append;

    ArticleModuleCallback(InfoModuleFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public final void onModuleSelected(ArticleModule module) {
        ApiCode apiCode = AuthCookieInterceptor.findEnumIgnoreCase(module.getReturnCode(), ApiCode.values());

        // A return code that matches no ApiCode gives null, so the response is dropped without any
        // UI change.
        if (apiCode == null)
            return;

        switch (apiCode) {
            case API0001:
                InfoModuleHolder holder = new InfoModuleHolder(module);

                if (this.append) {
                    InfoModuleFragment.getItems(this.fragment).addAll(holder.getArticleItems());
                    // The adapter must be notified after its backing list is changed in place, or
                    // the new rows are not drawn.
                    this.fragment.adapter.notifyDataSetChanged();
                } else
                    InfoModuleFragment.showModule(this.fragment, holder);

                break;

            case API0002: {
                Context context = this.fragment.getContext();
                String message = module.getMessage();

                // The dialog cannot be cancelled, so back or an outside tap cannot close it. The
                // positive button has a null listener, so pressing it only dismisses the dialog.
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setPositiveButton("確認", null)
                        .setCancelable(false)
                        .show();
                break;
            }
        }
    }
}
