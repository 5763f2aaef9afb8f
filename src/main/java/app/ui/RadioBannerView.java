package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * Row of radio buttons used as tabs (for example the list mode switch above a product list). The
 * tab listener gets the index of the checked button.
 */
public class RadioBannerView extends RadioGroup {

    /**
     * Receives tab changes by button index.
     */
    public interface TabListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);
    }

    TabListener tabListener;

    /**
     * Set once the listener has been told about a change.
     */
    boolean userChanged;

    public RadioBannerView(Context context) {
        super(context);
        init();
    }

    public RadioBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener(new RadioCheckListener(this));
    }

    public void setRadioBannerOnClickListener(TabListener listener) {
        this.tabListener = listener;
    }
}
