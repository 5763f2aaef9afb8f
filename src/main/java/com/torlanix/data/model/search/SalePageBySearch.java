/*
 * Holds one page of search results: the sale page list, two score and timing strings, a total
 * size, a score threshold and a price range. writeToParcel and the Parcel constructor handle the
 * six fields in one fixed order. Nested items go through their own Parcelable code:
 * SalePageShortBySearch by its CREATOR and SearchPriceRange by readParcelable.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.salepage.SalePageShortBySearch;

import java.util.ArrayList;

public class SalePageBySearch implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores only item contents, not class names, so the reader must supply the
        // matching CREATOR.
        dest.writeTypedList(this.SalePageList);
        dest.writeString(this.MaxScore);
        dest.writeString(this.Took);
        dest.writeInt(this.TotalSize);
        dest.writeDouble(this.CurrentScoreThreshold);
        // Forwards flags to the nested range; writeParcelable records the class name, which
        // readParcelable resolves with the given class loader.
        dest.writeParcelable(this.PriceRange, flags);
    }

    public SalePageBySearch() {
    }

    /**
     * Order must stay list, MaxScore, Took, TotalSize, CurrentScoreThreshold, PriceRange; one
     * misplaced read shifts every later field.
     */
    protected SalePageBySearch(Parcel in) {
        this.SalePageList = in.createTypedArrayList(SalePageShortBySearch.CREATOR);
        this.MaxScore = in.readString();
        this.Took = in.readString();
        this.TotalSize = in.readInt();
        this.CurrentScoreThreshold = in.readDouble();
        this.PriceRange = in.readParcelable(SearchPriceRange.class.getClassLoader());
    }

    public static final Parcelable.Creator<SalePageBySearch> CREATOR
            = new Parcelable.Creator<SalePageBySearch>() {

        @Override
        public SalePageBySearch createFromParcel(Parcel source) {
            return new SalePageBySearch(source);
        }

        @Override
        public SalePageBySearch[] newArray(int size) {
            return new SalePageBySearch[size];
        }
    };

    public ArrayList<SalePageShortBySearch> SalePageList;
    public String MaxScore;
    public String Took;
    public int TotalSize;
    public double CurrentScoreThreshold;
    public SearchPriceRange PriceRange;
}
