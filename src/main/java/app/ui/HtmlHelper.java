package app.ui;

/**
 * Helpers for the YouTube links shown in HTML content, fan page posts and sale page videos.
 */
public final class HtmlHelper {

    private HtmlHelper() {
    }

    public static final class VideoIdEncoder {

        public VideoIdEncoder() {
        }

        /**
         * The YouTube video id in the link, or null when the link has none.
         */
        public static String encode(String link) {
            // Same id rules as the slider previews: watch?v=, youtu.be/, embed/ and v/ links.
            return InfoModuleSlider.State.findVideoId(link);
        }

        public static boolean isVideoUrl(String link) {
            return encode(link) != null;
        }

        public static String extractVideoId(String link) {
            return encode(link);
        }

        /**
         * The preview picture of the video with the given id.
         */
        public final String buildImageUrl(String videoId) {
            // Same preview URL pattern as InfoModuleSlider.State and HtmlViewHolder; keep the
            // three in step.
            return "https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg";
        }
    }
}
