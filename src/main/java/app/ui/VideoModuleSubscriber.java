package app.ui;

import com.torlanix.data.model.infomodule.videolist.VideoModule;

/**
 * RxJava subscriber for the video module API response.
 *
 * <p>On success, passes the received video module to the registered
 * {@link VideoModuleListener}, if any.
 *
 * @see InfoModuleFragment
 * @see VideoModuleListener
 */
final class VideoModuleSubscriber extends BaseSubscriber {
    private InfoModuleFragment owner;
    private VideoModuleListener callback;

    /**
     * Creates a new subscriber with the given callback and parent loader.
     *
     * @param loader   The outer {@link InfoModuleFragment} instance.
     * @param listener The listener to notify on success.
     */
    VideoModuleSubscriber(InfoModuleFragment loader, VideoModuleListener listener) {
        this.owner = loader;
        this.callback = listener;
    }

    @Override
    public final void onNext(Object obj) {
        VideoModule videoModule = (VideoModule) obj;
        // A null listener drops the result silently. The owner loader is kept but never read.
        if (this.callback != null) {
            this.callback.onVideoSelected(videoModule);
        }
    }
}
