/*
 * Describes one video entry: an id, a type, a title, a subtitle, a clip link and a published date
 * as delivered in JSON. The Parcel writer and reader walk these six fields in the same order, so
 * changing one side without the other shifts every later field.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoModuleDataList implements Parcelable {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Subtitle")
    @Expose
    private String subtitle;
    @SerializedName("ClipLink")
    @Expose
    private String clipLink;
    @SerializedName("PublishedDate")
    @Expose
    private String publishedDate;

    /**
     * Returned exactly as received; no date parsing happens here.
     */
    public String getPublishedDate() {
        return publishedDate;
    }


    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getClipLink() {
        return clipLink;
    }

    public VideoModuleDataList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag ahead of the number, which lets a null id survive the round
        // trip.
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.clipLink);
        dest.writeString(this.publishedDate);
    }

    protected VideoModuleDataList(Parcel in) {
        // readValue gives back the stored Integer, or null if a null was written, hence the cast.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.clipLink = in.readString();
        this.publishedDate = in.readString();
    }

    public static final Creator<VideoModuleDataList> CREATOR = new Creator<VideoModuleDataList>() {
        @Override
        public final VideoModuleDataList createFromParcel(Parcel source) {
            return new VideoModuleDataList(source);
        }

        @Override
        public final VideoModuleDataList[] newArray(int size) {
            return new VideoModuleDataList[size];
        }
    };
}
