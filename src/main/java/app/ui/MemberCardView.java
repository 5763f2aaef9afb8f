/*
 * A FrameLayout that inflates a two-sided card and flips between its front and back when either
 * side is tapped. The click and animator listener classes in this package read its package-private
 * fields to run the two-stage flip and call the optional CardRotateListener at the start and end.
 * The front image comes from a resource or, through ImageLoader2 and ImageLoadCallback, from a
 * URL, and every bitmap shown on the front passes through createRoundedDrawable.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Member card that flips between a front and a back side when tapped.
 */
public class MemberCardView extends FrameLayout {

    /**
     * Filled by initViews from the inflated layout; the flip classes change their visibility and
     * rotation.
     */
    RelativeLayout frontLayout, backLayout;
    /**
     * A new store for each view; ImageLoadCallback reads from it when the device is offline.
     */
    MemberZoneStore imageCache;
    ImageView frontImage, photoImage;
    public ImageView backImage;
    TextView titleText, loadingView;
    CardRotateListener cardRotateListener;
    
    private FrontClickListener frontClickListener;
    private BackClickListener3 backClickListener;
    private ImageLoadCallback imageCallback;

    /**
     * Side of the card
     */
    public static final class CardSide {
        /**
         * Plain int constants, passed to CardRotateListener as the side a flip started from.
         */
        public static final int FRONT = 1, BACK = 2;
        private static final int VALUES[] = {FRONT, BACK};
        protected CardSide() {
        }
    }

    public interface CardRotateListener {
       /**
        * id is CardSide.FRONT or CardSide.BACK, the side that was showing when the flip began.
        */
       public void onFlipStart(int id);
       public void onFlipEnd(int id);
    }
    
    public MemberCardView(Context context) {
        super(context);
        // The listeners must exist before initViews, which attaches them to the two layouts.
        frontClickListener = new FrontClickListener(this);
        backClickListener = new BackClickListener3(this);
        imageCallback = new ImageLoadCallback(this);
        initViews();
    }

    public MemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontClickListener = new FrontClickListener(this);
        backClickListener = new BackClickListener3(this);
        imageCallback = new ImageLoadCallback(this);
        initViews();
    }

    public MemberCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frontClickListener = new FrontClickListener(this);
        backClickListener = new BackClickListener3(this);
        imageCallback = new ImageLoadCallback(this);
        initViews();
    }

    private void initViews() {
        imageCache = new MemberZoneStore();

        inflate(getContext(), R.layout.tile_member_card, this);
        frontLayout = (RelativeLayout) findViewById(R.id.frontView);
        backLayout = (RelativeLayout) findViewById(R.id.backView);
        frontImage = (ImageView) findViewById(R.id.card_front);
        backImage = (ImageView) findViewById(R.id.card_back);
        photoImage = (ImageView) findViewById(R.id.photoImage);
        titleText = (TextView) findViewById(R.id.titleText);
        loadingView = (TextView)findViewById(R.id.loadingView);

        // Until setFrontImg is called, the front shows this bundled image.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.member_zone_fg);
        frontImage.setImageDrawable(createRoundedDrawable(bitmap));
        frontLayout.setOnClickListener(frontClickListener);
        backLayout.setOnClickListener(backClickListener);

    }

    public void setFrontImg(@DrawableRes int drawableId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        frontImage.setImageDrawable(createRoundedDrawable(bitmap));
    }


    /**
     * Prepends "https:", so imageUrl is expected to start with "//"; the loading text stays
     * visible until ImageLoadCallback hides it.
     */
    public void setFrontImg(String imageUrl) {
        loadingView.setVisibility(View.VISIBLE);
        ImageLoader2.getInstance(getContext()).loadInto("https:" + imageUrl, imageCallback);
    }

    final RoundedBitmapDrawable createRoundedDrawable(Bitmap bitmap) {
        // Every bitmap is stretched to 984 by 600 px whatever its aspect ratio, without filtering;
        // the 11 dp corner radius is rounded to whole pixels, e.g. 33 px at density 3 or 29 px at
        // density 2.625.
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), Bitmap.createScaledBitmap(bitmap, 984, 600, false));
        roundedBitmapDrawable.setCornerRadius(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources().getDisplayMetrics())));
        return roundedBitmapDrawable;
    }

    /**
     * Disabled layouts ignore taps, so no new flip can start, though a flip already running still
     * finishes.
     */
    public void setEnableClick(boolean isEnable) {
        frontLayout.setEnabled(isEnable);
        backLayout.setEnabled(isEnable);
    }

    public void setCardRotateListener(CardRotateListener listener) {
        cardRotateListener = listener;
    }
}
