/*
 * Callback that is invoked with a chosen VideoModule.
 */
package app.ui;

import com.torlanix.data.model.infomodule.videolist.VideoModule;

public interface VideoModuleListener {
  void onVideoSelected(VideoModule videoModule);
}
