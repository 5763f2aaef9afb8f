/*
 * Full-screen image pager for a product. It reads image URLs, a start index and an optional
 * PictureDescription from the launching Intent. It shows the pictures in an ImageViewPager with a
 * page indicator, and when a description is given it also shows the title, subtitle,
 * struck-through original price and sale price. The current page survives recreation through
 * onSaveInstanceState, and both back and onClick return it to the caller with RESULT_OK under
 * resultExtraPageIndex.
 */
package com.torlanix.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.torlanix.R;

import java.util.ArrayList;

import app.ui.AnalyticsTracker;
import app.ui.ImageRepository;
import app.ui.ImageViewPager;
import app.ui.PageIndicatorListener2;
import app.ui.PictureDescriptionCreator;

public class LargePicturePagerActivity extends Activity implements View.OnClickListener {

    /*
    * ViewPager that contains product images
    * */
    private ImageViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.largepic_pager_activity);
        this.viewPager = (ImageViewPager) this.findViewById(R.id.viewpagerpic);
        TextView imagePageIndicator = (TextView) this.findViewById(R.id.largepicpage_indicator_textview);

        // set large picture pager
        final ArrayList<String> imageUrls = this.getIntent().getStringArrayListExtra("com.torlanix.product.extra.imageUrls");
        // Without the URL extra, the pager gets no adapter and no page is restored or preselected.
        if (imageUrls != null) {
            int imageCount = imageUrls.size();
            if (imageCount > 0) {
                // The indicator starts on the first page, so three URLs give "1/3". An empty list
                // leaves the layout's text unchanged, yet the adapter and the listener are still
                // set, with a count of 0.
                imagePageIndicator.setText("1/" + imageCount);
            }
            this.viewPager.setAdapter(new ImageRepository(this, imageUrls, this));
            this.viewPager.setOnPageChangeListener(new PageIndicatorListener2(this, imagePageIndicator, imageCount));
            // Saved state takes precedence over the Intent index, so a recreated activity returns
            // to the page that was showing rather than to the initial one.
            if (savedInstanceState != null) {
                this.viewPager.setCurrentItem(savedInstanceState.getInt("savedStateSelectedPageIndex"));
            } else {
                // The default of -1 means no index was passed. The check is > 0, so a missing
                // extra and an index of 0 both leave the pager on its starting item.
                int imageIndex = this.getIntent().getIntExtra("com.torlanix.product.extra.imageIndex", -1);
                if (imageIndex > 0) {
                    this.viewPager.setCurrentItem(imageIndex);
                }
            }
        }

        // description view
        final PictureDescription pictureDescription = (PictureDescription) this.getIntent().getParcelableExtra("com.torlanix.product.extra.pictureDescription");
        // The description block is made visible only when a description is passed; otherwise it
        // keeps whatever visibility the layout gives it.
        if (pictureDescription != null) {
            View descriptionViewPlaceholder = this.findViewById(R.id.largepicpage_description_view_placeholder);
            descriptionViewPlaceholder.setVisibility(View.VISIBLE);
            TextView titleTextView = (TextView) descriptionViewPlaceholder.findViewById(R.id.largepicpage_item_title_textview);
            titleTextView.setText(pictureDescription.title);
            TextView subtitleTextView = (TextView) descriptionViewPlaceholder.findViewById(R.id.largepicpage_item_sub_title_textview);
            subtitleTextView.setText(pictureDescription.subtitle);
            TextView originalPriceTextView = (TextView) descriptionViewPlaceholder.findViewById(R.id.largepicpage_item_price_txt);
            // The strike-through flag is ORed into the existing paint flags, so any other flags
            // already set on the view are kept.
            originalPriceTextView.setPaintFlags(originalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Both prices go through the price_preview format and are passed as doubles, so that
            // format string must accept a floating-point argument.
            originalPriceTextView.setText(String.format(getString(R.string.price_preview), pictureDescription.originalPrice));
            TextView salePriceTextView = (TextView) descriptionViewPlaceholder.findViewById(R.id.largepicpage_saleprice_textview);
            salePriceTextView.setText(String.format(getString(R.string.price_preview), pictureDescription.salePrice));
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity, because it has to
        // be in place before finishing for the caller to receive it.
        Intent intent = new Intent();
        intent.putExtra("resultExtraPageIndex", this.viewPager.getCurrentItem());
        this.setResult(Activity.RESULT_OK, intent);
        // Skips the back handling when the activity is already finishing, so it does not run
        // twice.
        if (!this.isFinishing()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onCreate reads when savedInstanceState is non-null.
        outState.putInt("savedStateSelectedPageIndex", this.viewPager.getCurrentItem());

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {

        super.onStop();
        AnalyticsTracker.setScreenName2((String) null);
    }

    /**
     * The activity is handed to ImageRepository in onCreate. A click delivered here reports the
     * current page and leaves the same way onBackPressed does, calling the superclass handler
     * directly so the result logic is not run a second time.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("resultExtraPageIndex", this.viewPager.getCurrentItem());
        this.setResult(Activity.RESULT_OK, intent);
        if (!this.isFinishing()) {
            super.onBackPressed();
        }
    }

    /**
     * Parcelable carrying the title, subtitle and two prices shown under the pager. The fields are
     * written subtitle first, then title, then original and sale price, and the private Parcel
     * constructor reads them in the same order. The two strings share a type, so changing the
     * order on one side only would swap title and subtitle without any error.
     */
    public final static class PictureDescription implements Parcelable {
        public String title;
        public String subtitle;
        public double originalPrice;
        public double salePrice;

        /**
         * Public way into the private Parcel constructor; the byte argument is ignored and only
         * gives this overload a different signature.
         */
        public PictureDescription(Parcel in, byte unused) {
            this(in);
        }

        public PictureDescription() {
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.subtitle);
            dest.writeString(this.title);
            dest.writeDouble(this.originalPrice);
            dest.writeDouble(this.salePrice);
        }

        /**
         * The framework uses this CREATOR, by name, to rebuild descriptions passed through the
         * Intent extra.
         */
        public static final Creator<PictureDescription> CREATOR = new PictureDescriptionCreator();

        private PictureDescription(Parcel in) {
            this.subtitle = in.readString();
            this.title = in.readString();
            this.originalPrice = in.readDouble();
            this.salePrice = in.readDouble();
        }
    }
}
