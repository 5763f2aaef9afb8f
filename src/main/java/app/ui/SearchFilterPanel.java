/*
 * Filter panel with minimum and maximum price fields, grids of payment and shipping checkboxes,
 * and a label showing the original price range. Edits go straight into registerHelper, the pending
 * state: the watchers write the prices into query and name, and the check listeners add or remove
 * tags in historyList and suggestionList. setupView resets the widgets and registerHelper from
 * filterHelper, the applied state, so setPayAndShipping must build the checkboxes first. Both
 * states are fresh SearchState objects until setSearchFilterRegisterHelper supplies shared ones.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.search.PayAndShippingList;
import com.torlanix.data.model.search.PayAndShippingType;
import com.torlanix.data.model.search.SearchPriceRange;

public final class SearchFilterPanel extends LinearLayout {
    /**
     * Read by ClearFilterClickListener, which empties both fields.
     */
    EditText maxPriceInput;
    EditText minPriceInput;
    /**
     * Every child is a CheckBox from createCheckBox tagged with a TypeDef string; setupView and
     * the listeners cast the children and compare on that tag.
     */
    ColumnGridLayout paymentContainer;
    ColumnGridLayout shippingContainer;
    private PayTypeCheckListener paymentListener;
    private ShippingCheckListener shippingListener;
    private TextView priceRangeLabel;
    /**
     * Applied state, read only by setupView.
     */
    private SearchState filterHelper;
    /**
     * Pending state, which the watchers and check listeners look up through this field each time
     * an event fires.
     */
    SearchState registerHelper;

    private TextView rangeTitleView;

    private void initView() {
        // One listener of each kind is shared by all the boxes in its grid.
        this.paymentListener = new PayTypeCheckListener(SearchFilterPanel.this);
        this.shippingListener = new ShippingCheckListener(SearchFilterPanel.this);
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.search_filter_panel_layout, this, true);
        this.minPriceInput = (EditText) view.findViewById(R.id.search_filter_min_price_input);
        this.maxPriceInput = (EditText) view.findViewById(R.id.search_filter_max_price_input);

        this.priceRangeLabel = (TextView) view.findViewById(R.id.search_filter_price_range);
        // The label shows a 0 to 0 range until setPriceRange is called with real bounds.
        SearchPriceRange priceLimit = new SearchPriceRange();
        priceLimit.Min = 0;
        priceLimit.Max = 0;
        this.setPriceRange(priceLimit);

        this.minPriceInput.addTextChangedListener(new MinPriceWatcher(SearchFilterPanel.this));
        this.maxPriceInput.addTextChangedListener(new MaxPriceWatcher(SearchFilterPanel.this));

        this.rangeTitleView = (TextView) view.findViewById(R.id.search_filter_panel_title_clear);
        this.rangeTitleView.setOnClickListener(new ClearFilterClickListener(SearchFilterPanel.this));
        paymentContainer = (ColumnGridLayout) findViewById(R.id.search_filter_pay_type_container);
        shippingContainer = (ColumnGridLayout) findViewById(R.id.search_filter_shipping_container);
        // Default states, replaced whenever setSearchFilterRegisterHelper is called.
        registerHelper = new SearchState();
        filterHelper = new SearchState();
    }

    public SearchFilterPanel(Context context) {
        super(context);
        this.initView();
    }

    public SearchFilterPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public SearchFilterPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView();
    }

    public void setupView() {
        // A box is checked exactly when its tag is in filterHelper.historyList, e.g. with the list
        // [A] the box tagged A is checked and every other payment box is unchecked.
        for (int i = 0; i < paymentContainer.getChildCount(); i++) {
            View view = paymentContainer.getChildAt(i);
            if (filterHelper.historyList.contains(view.getTag().toString())) {
                ((CheckBox) view).setChecked(true);
            } else {
                ((CheckBox) view).setChecked(false);
            }
        }
        for (int i = 0; i < shippingContainer.getChildCount(); i++) {
            View view = shippingContainer.getChildAt(i);
            // Same rule for shipping boxes, checked against suggestionList.
            if (filterHelper.suggestionList.contains(view.getTag().toString())) {
                ((CheckBox) view).setChecked(true);
            } else {
                ((CheckBox) view).setChecked(false);
            }
        }
        minPriceInput.setText(filterHelper.query);
        maxPriceInput.setText(filterHelper.name);
        // The setChecked and setText calls above also fire the listeners and watchers into
        // registerHelper. These copies run last, so registerHelper ends up matching filterHelper's
        // prices and lists whatever those events added.
        registerHelper.query = filterHelper.query;
        registerHelper.name = filterHelper.name;
        registerHelper.historyList.clear();
        registerHelper.historyList.addAll(filterHelper.historyList);
        registerHelper.suggestionList.clear();
        registerHelper.suggestionList.addAll(filterHelper.suggestionList);
    }

    /**
     * Replaces all boxes on each call. list and both of its type lists must be non-null.
     */
    public void setPayAndShipping(PayAndShippingList list) {
        paymentContainer.removeAllViews();
        shippingContainer.removeAllViews();
        for (PayAndShippingType type : list.PayTypeList) {
            for (PaymentType paymentType : PaymentType.values()) {
                // A box is made only if TypeDef contains the name of some PaymentType constant.
                // The break stops after the first match, so each entry yields at most one box, and
                // an entry matching no constant gets none.
                if (type.TypeDef.contains(paymentType.name())) {
                    CheckBox checkBox = createCheckBox(type);
                    checkBox.setOnCheckedChangeListener(paymentListener);
                    paymentContainer.addView(checkBox);
                    break;
                }
            }
        }
        for (PayAndShippingType type : list.ShippingTypeList) {
            for (ShippingProfileType shippingType : ShippingProfileType.values()) {
                // Same rule against ShippingProfileType, except that a TypeDef exactly equal to
                // CashOnDelivery's name is skipped; a longer TypeDef that merely contains it is
                // still added.
                if (type.TypeDef.contains(shippingType.name()) && !type.TypeDef.equals(ShippingProfileType.CashOnDelivery.name())) {
                    CheckBox checkBox = createCheckBox(type);
                    checkBox.setOnCheckedChangeListener(shippingListener);
                    shippingContainer.addView(checkBox);
                    break;
                }
            }
        }
    }

    private AppCompatCheckBox createCheckBox(PayAndShippingType type) {
        AppCompatCheckBox checkBox = new AppCompatCheckBox(getContext());
        checkBox.setCompoundDrawables(null, null, null, null);
        // The transparent button drawable hides the check mark, so the box shows only its text and
        // background.
        checkBox.setButtonDrawable(android.R.color.transparent);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setText(type.TypeDefDesc);
        // The tag is the code that the check listeners and setupView compare; the text is only
        // what the user reads.
        checkBox.setTag(type.TypeDef);
        // The cast throws if the resource is not a GradientDrawable; the background is set only
        // when it is non-null.
        GradientDrawable bgDrawable = (GradientDrawable) this.getResources().getDrawable(R.drawable.search_filter_panel_drawable);
        if (bgDrawable != null) {
            ShopApplication.getAppResources();
            bgDrawable.setColor(-1487478);
            StateListDrawable states = TintHelper.createCheckableDrawable(getContext(), bgDrawable);
            checkBox.setBackgroundDrawable(states);
        }
        TintHelper.tintCheckBox(checkBox);
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // 34dp in pixels, truncated: density 2.0 gives 68, and density 2.625 gives 89 from 89.25.
        int height = (int) (34 * scale);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        checkBox.setLayoutParams(params);
        return checkBox;
    }

    public void setPriceRange(SearchPriceRange range) {
        Spannable theTitle = new SpannableString("\u50f9\u683c\u5340\u9593 (\u539f\u59cb\u5340\u9593\uff1a");
        // Min and Max are cast to double because %f throws for integer arguments. %,.0f rounds
        // half up to a whole number with the default locale's grouping, e.g. 1234.5 becomes 1,235
        // where commas group digits.
        Spannable rangeText =
                new SpannableString(this.getResources().getString(R.string.search_filter_panel_string,
                        String.format("%,.0f", (double) range.Min),
                        String.format("%,.0f", (double) range.Max)));
        Spannable units = new SpannableString("\u5143)");

        int gary999 = Color.parseColor("#999999");
        int red = Color.parseColor("#ff5353");
        // The title and units are grey #999999 and the range is red #ff5353. Each span covers its
        // whole piece, and TextUtils.concat keeps the spans when joining them.
        theTitle.setSpan(new ForegroundColorSpan(gary999), 0, theTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rangeText.setSpan(new ForegroundColorSpan(red), 0, rangeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        units.setSpan(new ForegroundColorSpan(gary999), 0, units.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.priceRangeLabel.setText(TextUtils.concat(theTitle, rangeText, units));
    }

    /**
     * The watchers and listeners pick up the new registerHelper on their next event, because they
     * read it through this field.
     */
    public void setSearchFilterRegisterHelper(SearchState filterHelper, SearchState registerHelper) {
        this.filterHelper = filterHelper;
        this.registerHelper = registerHelper;
    }
}
