package app.ui;

import android.net.Uri;

/**
 * Helpers for the YouTube clips of info-module videos.
 */
public final class InfoModuleSlider {

    private InfoModuleSlider() {
    }

    /**
     * Turns a clip link into the picture that represents the clip when it is shared.
     */
    public static final class State {

        public State() {
        }

        /**
         * Returns the YouTube preview image of the clip, or the clip link unchanged when no video
         * id can be found in it.
         */
        public final String getSliderLink(String clipLink) {
            String videoId = findVideoId(clipLink);
            if (videoId == null) {
                return clipLink;
            }
            return "https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg";
        }

        // Handles the watch?v=, youtu.be/, embed/ and v/ link forms.
        static String findVideoId(String clipLink) {
            // Null, empty or blank links give no id.
            if (clipLink == null || clipLink.trim().isEmpty()) {
                return null;
            }
            Uri uri = Uri.parse(clipLink.trim());
            String id = null;
            try {
                id = uri.getQueryParameter("v");
            } catch (UnsupportedOperationException e) {
                // Not a hierarchical URI; fall back to the path below.
            }
            if (id == null || id.isEmpty()) {
                String path = uri.getPath();
                if (path != null) {
                    String[] segments = path.split("/");
                    // A path of only slashes splits into an empty array; this guards against index
                    // -1.
                    String last = segments.length == 0 ? "" : segments[segments.length - 1];
                    String host = uri.getHost() == null ? "" : uri.getHost();
                    if (host.contains("youtu.be") || path.contains("/embed/") || path.contains("/v/")) {
                        id = last;
                    }
                }
            }
            // An empty query value or empty last segment also gives null, so callers need only a
            // null check.
            return id == null || id.isEmpty() ? null : id;
        }
    }
}
