/*
 * On a fullscreen change from the chrome client, opens VideoPlayerActivity with the holder's video
 * id as the videoName extra. It does this for both true and false.
 */
package app.ui;

import android.content.Intent;

public final class VideoOpenClickHandler implements FullscreenChromeClient.FullscreenListener {

  private VideoViewHolder holder;

  VideoOpenClickHandler(VideoViewHolder holder) {
    this.holder = holder;
  }

  @Override public final void onFullscreenChanged(boolean isFullscreen) {
    Intent intent = new Intent(holder.itemView.getContext(), VideoPlayerActivity.class);
    intent.putExtra("videoName", holder.videoId);
    holder.itemView.getContext().startActivity(intent);
  }
}
