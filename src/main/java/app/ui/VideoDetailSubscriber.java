/*
 * Subscriber that casts each emitted item to InfoModuleVideoDetail and, when a callback was
 * supplied, hands it with the VIDEO type and the stored presenter to a static helper on
 * ModuleFragmentBase.
 */
package app.ui;

import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;

final class VideoDetailSubscriber extends BaseSubscriber {
    private ModuleFragmentBase presenter;
    private ItemsCallback callback;

    VideoDetailSubscriber(
            ModuleFragmentBase infoModulePresenter,
            ItemsCallback success) {
        this.presenter = infoModulePresenter;
        this.callback = success;
    }

    @Override
    public final void onNext(Object o) {

        InfoModuleVideoDetail infoModuleVideoDetail = (InfoModuleVideoDetail) o;
        // With a null callback the item is dropped; an item of another type throws
        // ClassCastException before this check is reached.
        if (this.callback != null) {
            ModuleFragmentBase.access$2300(this.presenter, this.callback,
                    infoModuleVideoDetail, InfoModuleType.VIDEO);
        }
    }
}
