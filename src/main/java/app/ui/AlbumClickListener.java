/*
 * Callback contract for reacting when the user picks an album entry.
 */
package app.ui;

import com.torlanix.data.model.infomodule.albumlist.AlbumModule;

public interface AlbumClickListener {
    void onAlbumClick(AlbumModule albumModule);
}
