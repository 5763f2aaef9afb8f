/*
 * Shows a strip with two branding buttons, visible only when Constants.isDebug is set, with a
 * height that follows its width. Each button click goes to a listener that holds this view, logs
 * an event and can call openUrl. openUrl gets a NavigatorFactory for the activity given to
 * setNavigatorActivity, so that activity should be set before any link opens. When the debug flag
 * is off, the view is GONE and its buttons get no listeners.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class BrandingNavigatorView extends LinearLayout {

    /**
     * Used both to look up the NavigatorFactory and as the launch target for every route in
     * openUrl; null until setNavigatorActivity runs.
     */
    FragmentActivity activity;

    // Opens the url with a matching navigator, as a ref url, or else in a web view
    void openUrl(String url) {
        // If no factory is found, the method returns without opening anything.
        final NavigatorFactory factory = VersionInfo.getSharedComponent(activity);

        if (factory != null) {
            final Navigator actual = factory.forUrl(url);

            // A navigator that the factory matched takes priority, so a URL it recognises never
            // reaches the ref-URL check or the web view.
            if (actual != null) {
                actual.launch(activity);

            } else if (CouponHelper.isRefUrl(url, false)) {
                SalePageClickListener6.openUri(activity, url);

            } else {
                FragmentActivity target = activity;
                // The URL goes into an extras bundle under a fixed key for the WebViewFragment
                // route.
                Bundle b = new Bundle();
                b.putString("com.torlanix.extra.url", url);

                TargetRedirectNavigator navigator = TargetRedirectNavigator.create(WebViewFragment.class);
                // Extras are assigned before launch so the URL goes with this navigation.
                navigator.extras = b;
                navigator.launch(target);
            }
        }
    }

    public BrandingNavigatorView(Context context) {
        super(context);
        initView();
    }

    public BrandingNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(11)
    public BrandingNavigatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout as children of this view, so the
        // buttons below are found within it.
        View v = LayoutInflater.from(this.getContext()).inflate(R.layout.branding_navigator_layout, this);

        // Visibility is set before the buttons are wired. The non-debug branch returns early, so
        // in that case the buttons never get listeners, and GONE takes no layout space.
        if(Constants.isDebug) {
            this.setVisibility(View.VISIBLE);

        } else {
            this.setVisibility(View.GONE);
            return;
        }

        Button leftButton = (Button) v.findViewById(R.id.left_button);
        leftButton.setOnClickListener(new BrandingLeftClickListener(this));

        Button rightButton = (Button) v.findViewById(R.id.right_button);
        rightButton.setOnClickListener(new BrandingNavigatorClickListener(this));
    }

    public void setNavigatorActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    // This setting is "1:4.740741".
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Height is the width divided by 4.740741 and rounded. For example, 1080 px gives 227.81,
        // so 228 px. The spec is EXACTLY, so the parent's height constraint is ignored.
        int height = Math.round(measuredWidth / 4.740741F);
        int heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(
                height, MeasureSpec.EXACTLY);
        // Only the height spec is replaced. Width keeps the parent's spec, and children are laid
        // out against the fixed height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom);
    }
}
