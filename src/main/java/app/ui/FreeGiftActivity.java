/*
 * Shows a free-gift sale page's images in a swipeable pager, with an "n/total" indicator that
 * fades after swiping stops. Each onResume fetches the gift sale page for the id in the intent
 * extra, and FreeGiftSubscriber receives the result through a subscription registered with
 * addSubscription. FadeHandler owns the indicator animation: message 0 fades it out after a delay,
 * and message 1 cancels that and shows it fully. FreeGiftPageChangeListener updates the indicator
 * text and sends those messages as the pager moves.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public class FreeGiftActivity extends RxActivity {

    ProgressBar progressBar;
    CustomViewPager viewPager;
    TextView pageIndicator;
    TextView descriptionText;
    LinearLayout container;

    ImagePagerAdapter imageAdapter;
    FreeGiftSalePage freeGiftSalePage;

    /**
     * Created in onCreate with no looper argument, so it handles messages on the main thread.
     */
    FadeHandler hideHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freegift);
        hideHandler = new FadeHandler();

        viewPager = (CustomViewPager) findViewById(R.id.image_pager);
        pageIndicator = (TextView) findViewById(R.id.txt_page_indicator);
        descriptionText = (TextView) findViewById(R.id.txt_freegift_description);
        container = (LinearLayout) findViewById(R.id.container);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        imageAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(imageAdapter);
        viewPager.setOnPageChangeListener(new FreeGiftPageChangeListener(this));
        // The target must be set before any message is sent, since handleMessage animates it
        // directly.
        hideHandler.target = pageIndicator;

        if (hideHandler != null) {
            // Schedules the first fade, so the indicator fades 3 seconds after launch even if the
            // user never swipes.
            hideHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the activity sends a new request; a missing extra
        // sends id 0.
        addSubscription(TorlaNixApiClient
                .fetchIsGiftSalePage(getIntent().
                                getIntExtra("com.torlanix.promote.freeGiftSalePageId", 0)
                )
                .subscribe(new FreeGiftSubscriber(this)));
    }

    final class ImagePagerAdapter extends PagerAdapter {
        /**
         * Filled from outside; getCount and the indicator total both follow its size.
         */
        ArrayList<SalePageImage> images = new ArrayList<>();

        private ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ImageView imageView;
            // Inflated with the application context rather than the activity's.
            View current = LayoutInflater.from(ShopApplication.getInstance())
                    .inflate(R.layout.item_freegift_image, container, false);
            imageView = (ImageView) current.findViewById(R.id.image1);

            // "https:" is prefixed, so each stored PicUrl must begin with "//" to form a valid
            // address.
            ImageLoader2.getInstance(ShopApplication.getInstance())
                    .load("https:" + images.get(position).PicUrl, imageView);

            // Inserted at child index 0; ViewPager positions pages itself, so child order does not
            // set the page order.
            container.addView(current, 0);
            return current;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so the key and the view are the same
            // object.
            return view.equals(o);
        }

        @Override
        public Parcelable saveState() {
            // Nothing is saved, so restoreState has nothing to restore.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity, only to the target TextView. Each
     * message cancels the current animator first, so a pending delayed fade cannot hide the
     * indicator after message 1 has shown it.
     */
    static final class FadeHandler extends Handler {

        TextView target;

        private ObjectAnimator fadeAnimator;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (fadeAnimator != null) {
                        fadeAnimator.cancel();
                    }
                    // Fades from full to zero alpha over 500ms after a 3000ms delay, so the
                    // indicator vanishes 3.5 seconds after the message.
                    fadeAnimator = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);
                    fadeAnimator.setStartDelay(3000);
                    fadeAnimator.setDuration(500);
                    fadeAnimator.start();
                    break;
                case 1:
                    if (fadeAnimator != null) {
                        fadeAnimator.cancel();
                    }
                    target.setAlpha(1f);
                    break;
                default:
                    break;
            }
        }
    }
}
