/*
 * Reacts to an album module according to its return code. On API0001 it wraps the module in an
 * InfoModuleHolder, then either appends the holder's album items to the fragment's list or shows
 * the whole module, chosen by the appendMode flag fixed at construction. On API0002 it shows the
 * module's message in an alert that cannot be cancelled.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.torlanix.data.model.infomodule.albumlist.AlbumModule;

final class AlbumModuleListener implements AlbumClickListener {

    private InfoModuleFragment owner;
    private boolean appendMode;

    AlbumModuleListener(InfoModuleFragment owner, boolean appendMode) {
        this.owner = owner;
        this.appendMode = appendMode;
    }

    @Override
    public final void onAlbumClick(AlbumModule module) {
        // A null result makes the click a no-op, and a code other than the two cases below also
        // does nothing.
        ApiCode returnCode = AuthCookieInterceptor.findEnumIgnoreCase(module.getReturnCode(), ApiCode.values());
        if (returnCode != null) {
            switch (returnCode) {
                case API0001:
                    InfoModuleHolder holder = new InfoModuleHolder(module);

                    if (appendMode) {
                        InfoModuleFragment.getItems(owner).addAll(holder.getAlbumItems());
                        // The list is changed in place, so the adapter must be notified to redraw.
                        owner.adapter.notifyDataSetChanged();
                    } else {
                        InfoModuleFragment.showModule(owner, holder);
                    }
                    break;
                case API0002:
                    Context context = owner.getContext();
                    new AlertDialog.Builder(context)
                            .setMessage(module.getMessage())
                            .setPositiveButton("確認", null)
                            .setCancelable(false)
                            .show();
                    break;
            }
        }
    }
}
