/*
 * Radio list of sort options inside a search dropdown. setView fills the group with one
 * FilterRadioButton per option for the search type, and setDefaultCheck checks the button matching
 * a label. A tap reports the option to orderListener through RadioItemClickListener and then shows
 * dropdownView.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

public class SortOptionView extends LinearLayout implements SearchDropdownHost, Callback {
    ResultCallback2 orderListener;
    private RadioGroup radioGroup;
    SearchDropdown dropdownView;
    /**
     * One listener instance serves all buttons, reading orderListener and dropdownView from this
     * view at click time.
     */
    private RadioItemClickListener itemClickListener = new RadioItemClickListener(SortOptionView.this);

    public SortOptionView(Context context) {
        super(context);
    }

    public SortOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SortOptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    {
        // This initializer runs in every constructor right after super, so each constructor
        // inflates the layout and finds the radio group.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.sort_option_view_layout, this, true);
        this.radioGroup = (RadioGroup) view.findViewById(R.id.search_filter_radio_group);
    }

    public void setView(Context context, int searchType, boolean showCurator){
        radioGroup.removeAllViews();
        // Type 0 lists SalePageSortType values and type 1 lists SortType values; any other type
        // leaves the group empty.
        if (searchType == 0) {
            SalePageSortType[] options = SalePageSortType.values();
            for (SalePageSortType option : options) {
                // An option whose label equals SalePageSortType.c's label is added only when
                // showCurator is true; every other option is always added.
                if (!SalePageSortType.c.getLabel().equals(option.getLabel()) || showCurator) {
                    FilterRadioButton rb = createItem(context, option);
                    radioGroup.addView(rb);
                }
            }
        } else if (searchType == 1) {
            for (SortType option : SortType.values()) {
                FilterRadioButton rb = createItem(context, option);
                radioGroup.addView(rb);
            }
        }
    }

    private FilterRadioButton createItem(Context context, FilterOption option) {
        FilterRadioButton rb = new FilterRadioButton(context, null, R.style.sort_option_view_style);
        rb.setData(option);
        rb.setButtonText(option.getDisplayName());
        rb.setOnClickListener(itemClickListener);
        return rb;
    }

    @Override
    public void setISearchDropdownView(SearchDropdown view) {
        this.dropdownView = view;
    }

    @Override
    public final void invoke() {

    }

    public void setOrderListItemClickListener(ResultCallback2 listener) {
        this.orderListener = listener;
    }

    /**
     * Checks the first button whose option label equals label, and changes nothing when no button
     * matches. Call it after setView, which creates the buttons.
     */
    public void setDefaultCheck(String label, int searchType) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            FilterRadioButton rb = (FilterRadioButton) radioGroup.getChildAt(i);
            if (rb.data.getLabel().equals(label)) {
                rb.setChecked(true);
                break;
            }
        }
    }

}
