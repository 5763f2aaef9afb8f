/*
 * Maps a JSON object nested as media.image.src onto three Gson-bound classes. The image address is
 * reached through getMedia().getImage().getSrc(), and any level is null when its key is absent.
 */
package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.SerializedName;

/**
 * One photo attachment.
 */
public class FBPhotoData {

    @SerializedName("media")
    private Media mMedia;

    public Media getMedia() {
        return mMedia;
    }

    public static class Media {

        @SerializedName("image")
        private Image mImage;

        public Image getImage() {
            return mImage;
        }
    }

    public static class Image {

        @SerializedName("src")
        private String mSrc;

        public String getSrc() {
            return mSrc;
        }
    }
}
