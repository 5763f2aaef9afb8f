/*
 * Subscriber that receives an album detail and, when a callback was given, hands it to the owning
 * fragment through ModuleFragmentBase.access$2300 tagged as InfoModuleType.ALBUM.
 */
package app.ui;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;

final class DetailSubscriber extends BaseSubscriber {
    private ModuleFragmentBase owner;
    private ItemsCallback callback;

    DetailSubscriber(ModuleFragmentBase owner, ItemsCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object t) {
        // Any other emitted type throws ClassCastException here.
        InfoModuleAlbumDetail detail = (InfoModuleAlbumDetail)t;

        if (this.callback != null)
        {
            ModuleFragmentBase.access$2300(this.owner, callback, detail, InfoModuleType.ALBUM);
        }
    }
}
