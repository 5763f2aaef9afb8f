/*
 * Models one album entry, with id, type, title, subtitle, uuid, image URL and published date taken
 * from JSON by Gson. Its parcel form is the seven fields in declaration order; writeToParcel and
 * the Parcel constructor must keep that order in step, or every later field would be read from the
 * wrong slot.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumModuleDataList implements Parcelable {
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Subtitle")
    private String subtitle;
    @Expose
    @SerializedName("Uuid")
    private String uuid;
    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;
    /**
     * Kept as the raw string from the PublishedDate key; nothing here parses it into a date.
     */
    @Expose
    @SerializedName("PublishedDate")
    private String publishDate;

    public String getPublishDate() {
        return publishDate;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public AlbumModuleDataList() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because id is a boxed Integer that may be null, which writeInt could
        // not carry.
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.uuid);
        dest.writeString(this.imageUrl);
        dest.writeString(this.publishDate);
    }

    protected AlbumModuleDataList(Parcel in) {
        // readValue returns an Object, so the cast restores the Integer, null included.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.uuid = in.readString();
        this.imageUrl = in.readString();
        this.publishDate = in.readString();
    }

    public static final Creator<AlbumModuleDataList> CREATOR = new Creator<AlbumModuleDataList>() {
        @Override
        public AlbumModuleDataList createFromParcel(Parcel source) {
            return new AlbumModuleDataList(source);
        }

        @Override
        public AlbumModuleDataList[] newArray(int size) {
            return new AlbumModuleDataList[size];
        }
    };
}
