package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Favourite toggle of a sale page. The checked state of the page set with setCheckedWithId is read
 * from the local favourites (FavoritePreference, kept by FavoriteSalePageStore); a tap adds the
 * page to the member's trace list or removes it, updates the local favourites, optionally shows a
 * short pop box, and then tells the external listener.
 */
public class CheckableGroup extends FrameLayout implements View.OnClickListener {

    /** The only mode in use: a favourite (trace list) toggle. */
    public static final int MODE_FAVORITE = 0;

    private ImageView iconView;
    private int mode = MODE_FAVORITE;
    /**
     * Zero until setCheckedWithId binds a page; taps are ignored while it is zero or negative.
     */
    private int checkedId;
    private boolean checked;
    private boolean showPopBox;
    /**
     * Both pop box colours start the same, so added and removed messages look alike until
     * setFavoritePopBoxColor is called.
     */
    private int popBoxCheckedColor = 0xffe94d8a;
    private int popBoxUncheckedColor = 0xffe94d8a;
    private CheckedChangeListener externalListener;

    public CheckableGroup(Context context) {
        super(context);
        init(context);
    }

    public CheckableGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckableGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.iconView = new ImageView(context);
        addView(this.iconView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
        updateIcon();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Binds the toggle to a sale page and shows whether it is a favourite.
     *
     * @param showPopBox whether a tap shows a short message about the change
     */
    public void setCheckedWithId(int salePageId, boolean showPopBox) {
        this.checkedId = salePageId;
        this.showPopBox = showPopBox;
        // The local favourites store keys as decimal id strings, so the lookup must use
        // String.valueOf and not the int.
        this.checked = favorites().contains(String.valueOf(salePageId));
        updateIcon();
    }

    public void setExternalOnClickListener(CheckedChangeListener listener) {
        this.externalListener = listener;
    }

    public void setFavoritePopBoxColor(int checkedColor, int uncheckedColor) {
        this.popBoxCheckedColor = checkedColor;
        this.popBoxUncheckedColor = uncheckedColor;
    }

    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void onClick(View view) {
        // Taps in any other mode, or before a sale page is bound, change nothing and reach no
        // listener.
        if (this.mode != MODE_FAVORITE || this.checkedId <= 0) {
            return;
        }
        // The state before the tap: true means this tap removes the page from the favourites.
        final boolean removed = this.checked;
        this.checked = !removed;
        // The icon and the local favourites change right away, before the server answers either
        // request.
        updateIcon();
        SharedPreferences.Editor editor = favorites().edit();
        String key = String.valueOf(this.checkedId);
        if (removed) {
            editor.remove(key);
            // The local key and the server request both use the same id, so the two lists stay
            // keyed alike.
            TorlaNixApiClient.deleteItem(this.checkedId, 630).subscribe(new ResultSubscriber());
        } else {
            // The stored int repeats the key; membership is decided by the key alone.
            editor.putInt(key, this.checkedId);
            TorlaNixApiClient.fetchTraceSalePageInsertItem(630, this.checkedId).subscribe(new ResultSubscriber());
        }
        // apply writes in the background, so a read straight after this tap still sees the new
        // state in memory.
        editor.apply();
        if (this.showPopBox) {
            showPopBox(removed);
        }
        if (this.externalListener != null) {
            // Called after the local change and the pop box, with the same removed flag that chose
            // the message.
            this.externalListener.onDismissed(removed);
        }
    }

    private void showPopBox(boolean removed) {
        Context context = getContext();
        TextView text = new TextView(context);
        text.setText(removed ? R.string.Favorites_remove_favorite : R.string.favorite_added);
        text.setTextColor(0xffffffff);
        // 12 dp in pixels, for example 24 px at density 2.0; the same value is used for the corner
        // radius.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
        text.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(padding);
        // The unchecked colour shows for a removal and the checked colour for an addition.
        background.setColor(removed ? this.popBoxUncheckedColor : this.popBoxCheckedColor);
        text.setBackgroundDrawable(background);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    private void updateIcon() {
        this.iconView.setImageResource(this.checked
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        // Keeps the selected state in step with the icon, so selector drawables follow the
        // favourite state.
        setSelected(this.checked);
    }

    private SharedPreferences favorites() {
        // Same file as FavoriteSalePageStore, keyed by sale page id.
        return getContext().getSharedPreferences("FavoritePreference", 0);
    }

    /** Told after a tap changed the favourite; removed is true when the page left the list. */
    public interface CheckedChangeListener {
        void onDismissed(boolean removed);
    }

    /** Server replies need no handling beyond the shared error handling. */
    private static final class ResultSubscriber extends BaseSubscriber<String> {
        @Override
        public void onNext(String result) {
        }
    }
}
