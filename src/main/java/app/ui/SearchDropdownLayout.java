/*
 * A layout that drops a content panel down over a dimming overlay. onLayout parks the content view
 * with id log_layout just above the top padding; toggle slides it down by its measured height
 * while fading the overlay in, and slides it back while fading out. The animating flag, raised by
 * the fade-in listener, blocks new toggles mid-animation. dismiss collapses an open panel and
 * hands its callback to the collapse listener, or runs the callback at once when the panel is
 * already closed.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

public class SearchDropdownLayout extends RelativeLayout implements SearchDropdown {
    ToggleListener toggleListener;
    public View contentView;
    /**
     * True while an overlay animation runs; toggle and dismiss do nothing in that state.
     */
    boolean animating;
    public boolean expanded;
    private View overlay;
    /**
     * Measured height of the content view, captured in onLayout; it stays 0 until the first layout
     * pass, so an earlier show moves nothing.
     */
    private int contentHeight;
    private int baseTop;

    public interface DismissCallback {
        void onComplete();
    }

    public interface ToggleListener {
        void onShow();

        void onHide();
    }

    public SearchDropdownLayout(Context context) {
        super(context);
        animating = false;
        expanded = false;
        setup();
    }

    public SearchDropdownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        animating = false;
        expanded = false;
        setup();
    }

    public SearchDropdownLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        animating = false;
        expanded = false;
        setup();
    }

    private void setup() {
        // Starts invisible, so nothing shows or takes taps until the first toggle makes it
        // visible.
        setVisibility(4);

        overlay = new View(getContext());

        // The overlay fills the whole layout, so any tap that misses the content lands on it.
        LayoutParams parms = new LayoutParams(-1, -1);

        overlay.setLayoutParams(parms);
        overlay.setOnClickListener(new DropdownClickListener(this));
        addView(overlay);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content must carry the id log_layout; without it contentView stays null and toggle
        // does nothing.
        contentView = findViewById(R.id.log_layout);
        if (contentView instanceof SearchDropdownHost) {
            ((SearchDropdownHost) contentView).setISearchDropdownView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        baseTop = t;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int height = child.getMeasuredHeight();

            if (child.getId() == R.id.log_layout) {
                contentHeight = height;
                // The content sits above the padded top edge, with its bottom at that edge.
                // Example: height 400, paddingTop 100 and t 0 give top -300 and bottom 100; a
                // translationY of 400 then places it from 100 to 500.
                child.layout(l, -contentHeight + getPaddingTop(), r, (getPaddingTop() + t));
            } else {
                // Every other child, the overlay included, fills the area below the top padding.
                child.layout(l, getPaddingTop() + t, r, getPaddingTop() + b);
            }
        }
    }

    public void setOffset(int topOffset) {
        // setPadding requests a new layout, so onLayout re-places the content and the overlay
        // against the new offset.
        setPadding(0, topOffset, 0, 0);
    }

    public final void toggle(DismissCallback callback) {
        boolean show;
        if (!this.expanded) {
            show = true;
        } else {
            show = false;
        }
        // Calls made while animating or before the content view is found are ignored, and the
        // callback is then never run.
        if (!this.animating && this.contentView != null) {
            Animation overlayAnimation;
            if (show) {
                this.expanded = true;
                setVisibility(0);
                setClickable(true);
                this.contentView.setClickable(true);
                this.overlay.setBackgroundColor(Color.parseColor("#99000000"));
                if (this.contentView instanceof Callback) {
                    ((Callback) this.contentView).invoke();
                }
                overlayAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.search_dropdown_fade_in);
                overlayAnimation.setAnimationListener(new DropdownAnimationListener(this));
                Animation contentAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.search_dropdown_drop);
                contentAnimation.setFillAfter(true);
                contentAnimation.setFillEnabled(true);
                // The content slides down by its full height over 300 ms, ending just below the
                // top padding.
                this.contentView.animate().setDuration(300).translationY((float) this.contentHeight).setInterpolator(new DecelerateInterpolator()).start();
                this.overlay.startAnimation(overlayAnimation);
                return;
            }
            this.expanded = false;
            overlayAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.search_dropdown_fade_out);
            // On collapse the callback is handed to the fade-out listener rather than run here.
            overlayAnimation.setAnimationListener(new CollapseAnimationListener(this, callback));
            this.overlay.setBackgroundColor(0);
            // Hiding moves the content back to zero translation, its resting position.
            this.contentView.animate().setDuration(200).translationY(0f).start();
            this.overlay.startAnimation(overlayAnimation);
        }
    }

    public final void dismiss(DismissCallback callback) {
        if (!this.animating) {
            if (this.expanded) {
                toggle(callback);
            } else if (callback != null) {
                callback.onComplete();
            }
        }
    }

    @Override
    public final void show() {
        dismiss(null);
    }

    public void setToggleListener(ToggleListener l) {
        toggleListener = l;
    }
}
