package app.ui;

import com.torlanix.data.model.infomodule.albumlist.AlbumModule;

/**
 * RxJava subscriber for the album module API response; passes the module to the callback, if any.
 */
final class AlbumModuleSubscriber extends BaseSubscriber {
    private InfoModuleFragment owner;
    private AlbumClickListener callback;

    AlbumModuleSubscriber(InfoModuleFragment owner, AlbumClickListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object obj) {
        // The cast throws ClassCastException if the stream emits anything but an AlbumModule.
        AlbumModule albumModule = (AlbumModule) obj;
        // Without a callback the reply is dropped.
        if (this.callback != null) {
            this.callback.onAlbumClick(albumModule);
        }
    }
}
