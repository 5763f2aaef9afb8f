/*
 * Plays one YouTube video with the YouTube Android Player API. onCreate initializes the player
 * view with the API key from resources and this activity as listener. onInitializationSuccess
 * keeps the player, loads the video id from the "videoName" extra unless state was restored, and
 * hides the fullscreen button. The failure and playback callbacks do nothing, and the player is
 * released in onDestroy.
 */
package app.ui;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener,
        YouTubePlayer.PlaybackEventListener {

    /**
     * Set only in onInitializationSuccess, so it stays null if initialization fails; onDestroy
     * checks for that.
     */
    private YouTubePlayer player;
    private String apiKey;
    private String videoName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_video_player);

        apiKey = this.getString(R.string.youtube_api_key);
        // Fetch the video ID from our Intent
        videoName = this.getIntent().getStringExtra("videoName");
        YouTubePlayerView p = (YouTubePlayerView) this.findViewById(R.id.youtube_player);
        // Initialize the player using our public API Key and setup this activity as the Initialized Listener
        p.initialize(apiKey, this);

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        player = youTubePlayer;
        // Load the Video Name

        if (!wasRestored) {
            // When wasRestored is true the player resumes its earlier state, and loading again
            // would restart the video from the beginning.
            player.loadVideo(videoName);
        }

        player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        player.setShowFullscreenButton(false);
        // Routes playback events to the callbacks below, all of which are empty.
        player.setPlaybackEventListener(this);
    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean buff) {


    }

    @Override
    public void onSeekTo(int i) {

    }
}
