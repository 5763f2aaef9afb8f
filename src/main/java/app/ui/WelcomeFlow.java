package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Offline view of the welcome page: a message and a retry button. Retry goes to the main page
 * through the WelcomeCallback; tapping the view while its content is hidden shows the content again
 * and opens the content redirect page.
 */
public class WelcomeFlow extends FrameLayout {

    /**
     * What the offline view can ask the welcome page to do.
     */
    public interface WelcomeCallback {
        void openContentRedirect();

        void goToMainPage();
    }

    public interface FlowListener {
        void onNextClick();
    }

    public View contentView;
    public FlowListener flowListener;
    public ViewStateListener viewStateListener;

    public WelcomeFlow(Context context) {
        super(context);
        initViews();
    }

    public WelcomeFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);

        TextView messageView = new TextView(getContext());
        messageView.setText(R.string.api_error_no_connection1);
        messageView.setGravity(Gravity.CENTER);
        content.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button retryButton = new Button(getContext());
        retryButton.setText(R.string.retry_text);
        retryButton.setOnClickListener(new ClickDelegateListener(this));
        content.addView(retryButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(content, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Clickable so taps on the shown content do not reach the expand listener below.
        content.setClickable(true);
        this.contentView = content;

        setOnClickListener(new ExpandClickListener(this));
    }

    /**
     * Routes the retry button to goToMainPage and the re-shown content to openContentRedirect.
     */
    public final void setOnOffineClickListener(final WelcomeCallback callback) {
        this.flowListener = new FlowListener() {
            @Override
            public void onNextClick() {
                callback.goToMainPage();
            }
        };
        this.viewStateListener = new ViewStateListener() {
            @Override
            public void onShow() {
                callback.openContentRedirect();
            }

            @Override
            public void onUpdate(boolean flag, boolean secondFlag) {
            }
        };
    }
}
