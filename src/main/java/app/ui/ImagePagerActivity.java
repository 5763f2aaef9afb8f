/*
 * Shows a full-screen photo pager for one item. The "id" and "token" intent extras drive a single
 * photo request, with PhotoAttachmentSubscriber as its subscriber, while the progress bar stays
 * visible. PageIndicatorListener follows page changes, formatPageCount builds the counter text,
 * and onDestroy clears the pager and cancels the stored request.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Subscription;

public class ImagePagerActivity extends BaseActivity implements View.OnClickListener
{
    ViewPager imagePager;

    ImageRepository presenter;

    ProgressBar loadingBar;

    TextView pageCountText;
    String token;
    private Subscription photoSubscription;

    /** Keeps the photo request so it is unsubscribed when the activity is destroyed. */
    void subscribe(Subscription subscription)
    {
        this.photoSubscription = subscription;
    }

    /**
     * The addition runs left to right, so index + 1 is summed as numbers before any string is
     * joined: index 0 with count 5 gives "1/5".
     */
    String formatPageCount(int index, int count)
    {
        return index + 1 + "/" + count;
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        String articleId = intent.getStringExtra("id");
        pageCountText = (TextView) this.findViewById(R.id.text_photo_page_count);
        loadingBar = (ProgressBar) this.findViewById(R.id.photo_progressbar);
        loadingBar.setVisibility(View.VISIBLE);
        imagePager = (ViewPager) findViewById(R.id.pager);
        imagePager.setOnPageChangeListener(new PageIndicatorListener(this));

        // The subscription is kept through subscribe so onDestroy can cancel it if the activity
        // closes before the photos arrive.
        subscribe(TorlaNixApiClient.fetchFBPhotos(articleId, this.token).subscribe(new PhotoAttachmentSubscriber(this)));
    }

    @Override protected void onDestroy()
    {
        // Both cleanups check for null and run before super.onDestroy.
        if (imagePager != null) {
            imagePager.removeAllViews();
        }
        if (photoSubscription != null) {
            photoSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    @Override public void onClick(View v)
    {
        // Any click handled here closes the screen the same way the back key does.
        onBackPressed();
    }
}
