/*
 * Builds, validates and reads a dynamic member form. bindItems turns VipMemberItemCommon entries
 * into InputFieldLayout rows in container, keyed by column name, and wires pickers for drop-down,
 * district and date fields. Subclasses decide which items are active (get a row) and required.
 * cityAreas feeds a LocationState drop-down and a city-to-district map, which setLocationState and
 * updateZipCode use to keep the district and zip code in step. isValid flags bad rows into
 * validationResult, and getFormValues collects column-to-string values. container must be set
 * before bindItems or addAgreement, and bindItems must run before the other methods.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torlanix.data.model.memberzone.CityArea;
import com.torlanix.data.model.memberzone.DistrictList;
import com.torlanix.data.model.memberzone.VipKeyInDisplay;
import com.torlanix.data.model.memberzone.VipKeyInDropDownEntity;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class VipKeyInForm {
    Context context;
    private List<VipMemberItemCommon> memberItems;
    public LinearLayout container;
    public View.OnClickListener onClickListener;
    private List<CityArea> cityAreas;
    /**
     * The row for each active item, keyed by column name. A later item with the same column name
     * replaces the earlier entry.
     */
    private HashMap<String, InputFieldLayout> fieldViews = new HashMap<>();
    /**
     * Maps each city name to its districts. It is filled in bindItems and read to rebuild the
     * district list and to look up zip codes.
     */
    private HashMap<String, List<DistrictList>> districtsByCity = new HashMap<>();
    public AppCompatCheckBox agreementCheckBox;

    public VipKeyInForm(Context context) {
        this.context = context;

        this.validationResult = new VipKeyInForm.VipKeyInFormResult();
    }

    /**
     * Holds the custom names of the fields that failed the last isValid call.
     */
    public VipKeyInForm.VipKeyInFormResult validationResult;

    /**
     * A form where an item is shown, and is also required, exactly when it is bound.
     */
    public static final class BoundVipKeyInForm extends VipKeyInForm {

        public BoundVipKeyInForm(FragmentActivity activity) {
            super(activity);
        }

        @Override
        protected final boolean isActive(VipMemberItemCommon item) {
            return item.isIsBound();
        }

        @Override
        protected final boolean isRequired(VipMemberItemCommon item) {
            return item.isIsBound();
        }
    }

    /**
     * A form that shows items marked in use and requires those marked required; the two flags are
     * independent.
     */
    public static final class RequiredVipKeyInForm extends VipKeyInForm {

        public RequiredVipKeyInForm(FragmentActivity activity) {
            super(activity);
        }

        @Override
        protected final boolean isActive(VipMemberItemCommon item) {
            return item.isIsUsing();
        }

        @Override
        protected final boolean isRequired(VipMemberItemCommon item) {
            return item.isIsRequire();
        }
    }

    /**
     * Inactive items get no row, are skipped by isValid, and are read from their stored value in
     * getFormValues.
     */
    protected abstract boolean isActive(VipMemberItemCommon item);

    /**
     * A required item gets the colored asterisk in its title, and an empty value makes it a
     * validation error.
     */
    protected abstract boolean isRequired(VipMemberItemCommon item);

    public final boolean isValid() {
        // Reset on every call, so the list reflects only this pass.
        this.validationResult.invalidFields.clear();
        for (VipMemberItemCommon currentItem : this.memberItems) {
            if (currentItem != null && isActive(currentItem)) {
                InputFieldLayout inputFieldLayout;
                // Every active item got a row in bindItems, so this lookup expects bindItems to
                // have run with these items.
                CharSequence text = (inputFieldLayout = this.fieldViews.get(currentItem.getColumnName())).editText.text;
                new StringBuilder("text ").append(currentItem.getCustomName()).append(" / ").append((Object) text);
                // Email, CellPhone and IdentityCardId are format-checked when non-empty and
                // flagged when empty only if required. Each failure records the name once, and
                // continue skips the generic check below.
                if (currentItem.getColumnName().equals("Email")) {
                    if (text != null && !text.toString().isEmpty()) {
                        if (!StringHelper.isValidEmail(text)) {
                            this.validationResult.invalidFields.add(currentItem.getCustomName());
                            inputFieldLayout.showError();
                            continue;
                        }
                    } else if (this.isRequired(currentItem)) {
                        this.validationResult.invalidFields.add(currentItem.getCustomName());
                        inputFieldLayout.showError();
                        continue;
                    }
                } else if (currentItem.getColumnName().equals("CellPhone")) {
                    if (text != null && !text.toString().isEmpty()) {
                        if (!StringHelper.isValidMobilePhone(text, this.context)) {
                            this.validationResult.invalidFields.add(currentItem.getCustomName());
                            inputFieldLayout.showError();
                            continue;
                        }
                    } else if (this.isRequired(currentItem)) {
                        this.validationResult.invalidFields.add(currentItem.getCustomName());
                        inputFieldLayout.showError();
                        continue;
                    }
                } else if ("IdentityCardId".equals(currentItem.getColumnName())) {
                    if (text != null && !text.toString().isEmpty()) {
                        if (!StringHelper.isValidTaiwanId(text)) {
                            this.validationResult.invalidFields.add(currentItem.getCustomName());
                            inputFieldLayout.showError();
                            continue;
                        }
                    } else if (this.isRequired(currentItem)) {
                        this.validationResult.invalidFields.add(currentItem.getCustomName());
                        inputFieldLayout.showError();
                        continue;
                    }
                }

                // Any other required field must simply not be empty
                if (isRequired(currentItem) && (text == null || text.length() == 0)) {
                    validationResult.invalidFields.add(currentItem.getCustomName());
                    inputFieldLayout.showError();
                }
            }
        }
        // True only when nothing was flagged. For example, one empty required field makes it false
        // and leaves that field's custom name in validationResult.
        return this.validationResult.invalidFields.size() <= 0;
    }

    /**
     * Maps the column name of every item, active or not, to a string. Rows give their current
     * text, and items without a row give their stored value or an empty string. With a duplicate
     * column name, the last item's value is kept.
     */
    public final HashMap<String, String> getFormValues() {
        HashMap<String, String> data = new HashMap<>();
        for (VipMemberItemCommon item : this.memberItems) {
            String result = "";
            if (this.fieldViews.containsKey(item.getColumnName())) {
                CharSequence charSequence = this.fieldViews.get(item.getColumnName()).editText.text;
                if (charSequence != null) {
                    if ("IdentityCardId".equals(item.getColumnName())) {
                        // Identity card ids are upper-cased, so a lower-case letter the user types
                        // becomes upper case.
                        result = charSequence.toString().toUpperCase();
                    } else {
                        result = charSequence.toString();
                    }
                }

                if (item.getDisplay() != null) {
                    // Text of items that have a display goes through FieldDisplayFormatter.toValue
                    // together with the item.
                    result = FieldDisplayFormatter.toValue(result, item);
                }
            } else {
                result = item.getValue();
                if (result == null) {
                    result = "";
                }
            }

            item.getColumnName();
            data.put(item.getColumnName(), result);
        }

        return data;
    }

    public final void bindItems(List<VipMemberItemCommon> items, List<CityArea> cityAreas) {
        this.memberItems = items;
        this.cityAreas = cityAreas;
        this.fieldViews.clear();
        for (VipMemberItemCommon stateItem : this.memberItems) {
            // Only the first active LocationState item gets the city drop-down, in which each city
            // is both the description and the value.
            if (!this.isActive(stateItem) || !"LocationState".equals(stateItem.getColumnName())) {
                continue;
            }
            List<VipKeyInDropDownEntity> localDropDownEntityList = new ArrayList<>();
            VipKeyInDisplay display = new VipKeyInDisplay();
            for (CityArea cityArea : this.cityAreas) {
                VipKeyInDropDownEntity entity = new VipKeyInDropDownEntity();
                entity.setDesc(cityArea.getCity());
                entity.setValue(cityArea.getCity());
                localDropDownEntityList.add(entity);
                // The district map is filled only here, so with no active LocationState item no
                // district list or zip code can be derived.
                this.districtsByCity.put(cityArea.getCity(), cityArea.getDistrictLists());
            }
            display.setDropDownEntities(localDropDownEntityList);
            stateItem.setDisplay(display);
            break;
        }

        // Builds the district list for the stored state before any rows exist. updateValue is
        // false so the saved district and zip code are kept.
        this.updateDistricts(this.getLocationState(), false);
        for (VipMemberItemCommon item : items) {
            if (this.isActive(item)) {
                // Each active item's row is inflated and appended to container in list order.
                View fieldView = LayoutInflater.from(this.context).inflate(2130968826, null);
                this.container.addView(fieldView);
                InputFieldLayout fieldLayout = (InputFieldLayout) fieldView.findViewById(2131755845);
                if (item.getColumnName().equals("Email")) {
                    // Only the Email row checks its text on focus loss.
                    fieldLayout.focusChangeListener = new FieldFocusListener(this);
                    fieldLayout.editText.focusListener = new FocusChangeForwarder(fieldLayout);
                }

                if (this.isRequired(item)) {
                    Spannable required = new SpannableString("＊");
                    Spannable customName = new SpannableString(item.getCustomName());
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                    // of a span is not colored.
                    required.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5353")), 0, required.length(), 33);
                    customName.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, customName.length(), 33);
                    fieldLayout.setTitle(TextUtils.concat(new CharSequence[]{required, customName}));
                } else {
                    fieldLayout.setTitle(item.getCustomName());
                }

                // A read-only item is locked only when it already has a non-empty value, so an
                // empty read-only field can still be filled.
                if (item.isIsReadOnly() && item.getValue() != null && !item.getValue().isEmpty()) {
                    fieldLayout.editText.setEnabled(false);
                }

                MaskedEditText editText = fieldLayout.editText;
                // 3 is InputType.TYPE_CLASS_PHONE, and 129 combines TYPE_CLASS_TEXT with
                // TYPE_TEXT_VARIATION_PASSWORD.
                if (item.getColumnName().equals("CellPhone")) {
                    editText.setInputType(3);
                } else if (item.getColumnName().equals("Email")) {
                    editText.setInputType(32);
                } else if (item.getColumnName().equals("OuterPassword")) {
                    editText.setInputType(129);
                }

                // Sensitive fields are shown masked
                VipMemberItemCommon maskItem = item;
                if (item.getColumnName().equals("CellPhone")) {
                    fieldLayout.editText.setIsMask(true);
                    int maskColor = Color.parseColor("#dcdcdc");
                    // Resetting the title from toString() drops its colored spans, so a required
                    // masked field shows a plain asterisk. CellPhone also gets a grey title and
                    // grey text.
                    fieldLayout.setTitle(fieldLayout.titleView.getText().toString());
                    fieldLayout.setTitleColor(maskColor);
                    fieldLayout.setTextColor(maskColor);
                } else if (maskItem.getColumnName().equals("IdentityCardId")) {
                    fieldLayout.editText.setIsMask(true);
                    fieldLayout.setTitle(fieldLayout.titleView.getText().toString());
                }

                // Items with a display show FieldDisplayFormatter text and the same hint template
                // that LocationDistrict uses. Other items show their raw value with the column
                // hint, or else a second template.
                if (item.getDisplay() != null) {
                    fieldLayout.setText(FieldDisplayFormatter.format(item));
                    fieldLayout.setHint(String.format("請選擇%1$s", item.getCustomName()));
                } else {
                    fieldLayout.setText(item.getValue());
                    if (item.getColumnHint() != null) {
                        fieldLayout.setHint(item.getColumnHint());
                    } else if ("LocationDistrict".equals(item.getColumnName())) {
                        fieldLayout.setHint(String.format("請選擇%1$s", item.getCustomName()));
                    } else {
                        fieldLayout.setHint(String.format("請填寫%1$s", item.getCustomName()));
                    }
                }

                MaskedEditText editText1 = fieldLayout.editText;
                // LocationDistrict always gets MemberzoneSettingClickListener, which needs the
                // district display that updateDistricts builds.
                if (item.getColumnName().equals("LocationDistrict")) {
                    fieldLayout.setIcon(2130837979);
                    editText1.setFocusable(false);
                    editText1.setOnClickListener(new MemberzoneSettingClickListener(this, item));
                } else if (item.getDisplay() != null && (item.getColumnType() == null
                        && item.getDisplay().getDropDownEntities().size() > 0 || FieldType.Text.name()
                        .equals(item.getColumnType()) && item.getDisplay().getDropDownEntities().size() > 0)
                        || FieldType.DropDownList.name().equals(item.getColumnType())) {
                    fieldLayout.setIcon(2130837979);
                    editText1.setFocusable(false);
                    editText1.setOnClickListener(new VipMemberItemClickListener(this, item));
                }

                MaskedEditText editText2 = fieldLayout.editText;
                // The date handlers are set last and replace any picker listener set above; the
                // flag passed is true only for Birthday.
                if (item.getColumnName().equals("Birthday")) {
                    fieldLayout.setIcon(2130837979);
                    editText2.setFocusable(false);
                    editText2.setOnClickListener(new DatePickerClickListener2(this, true));
                } else if (FieldType.DateTime.name().equals(item.getColumnType())) {
                    fieldLayout.setIcon(2130837979);
                    editText2.setFocusable(false);
                    editText2.setOnClickListener(new DatePickerClickListener2(this, false));
                }
                this.fieldViews.put(item.getColumnName(), fieldLayout);
            }
        }
    }

    /**
     * Appends an agreement checkbox that starts checked, whose label holds a link handled by
     * LinkSpan and made tappable by LinkMovementMethod.
     */
    public final void addAgreement() {
        View agreementView = LayoutInflater.from(this.context).inflate(2130968763, null);
        this.agreementCheckBox = (AppCompatCheckBox) agreementView.findViewById(2131755650);
        PlainText text = new PlainText("會員權益聲明");
        ClickableText clickableText = new ClickableText(text, new LinkSpan(this));
        this.agreementCheckBox.setSupportButtonTintList(TintHelper.buildCheckedTint(Color.parseColor("#ff9933"), Color.parseColor("#ff9933")));
        Text prependText = new PrependText("我已經閱讀並同意", clickableText);
        this.agreementCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        this.agreementCheckBox.setText(prependText.getText());
        this.agreementCheckBox.setChecked(true);
        this.container.addView(agreementView);
    }

    /**
     * Stores the state on the first active LocationState item, then updateDistricts resets the
     * district and zip code and rebuilds the district list. A state missing from the city map
     * leaves the district item unchanged.
     */
    public final void setLocationState(String state) {
        for (VipMemberItemCommon currentItem : this.memberItems) {
            if (this.isActive(currentItem) && "LocationState".equals(currentItem.getColumnName())) {
                currentItem.setValue(state);
                break;
            }
        }
        this.updateDistricts(state, true);
    }

    /**
     * Acts only on the first LocationDistrict item, and only when the state is a known city. With
     * updateValue true it also clears that district and the zip code, in both the row and the
     * item.
     */
    private void updateDistricts(String state, boolean updateValue) {
        for (VipMemberItemCommon currentItem : this.memberItems) {
            if ("LocationDistrict".equals(currentItem.getColumnName()) && this.districtsByCity.containsKey(state)) {
                if (updateValue) {
                    if (this.isActive(currentItem)) {
                        this.fieldViews.get("LocationDistrict").setText(null);
                    }

                    currentItem.setValue(null);
                    this.clearZipCode();
                }

                List<VipKeyInDropDownEntity> entities = new ArrayList<>();
                VipKeyInDisplay display = new VipKeyInDisplay();
                for (DistrictList value : this.districtsByCity.get(state)) {
                    VipKeyInDropDownEntity entity = new VipKeyInDropDownEntity();
                    entity.setDesc(value.getDistrict());
                    entity.setValue(value.getDistrict());
                    entities.add(entity);
                }

                display.setDropDownEntities(entities);
                currentItem.setDisplay(display);
                return;
            }
        }
    }

    private void clearZipCode() {
        for (VipMemberItemCommon currentItem : this.memberItems) {
            if ("LocationZipCode".equals(currentItem.getColumnName())) {
                if (this.isActive(currentItem)) {
                    this.fieldViews.get("LocationZipCode").setText(null);
                }

                currentItem.setValue(null);
                return;
            }
        }
    }

    /**
     * Reads the first LocationState item, active or not. Returns null when its value is unset and
     * an empty string when no such item exists.
     */
    private String getLocationState() {
        for (VipMemberItemCommon currentItem : this.memberItems) {
            if ("LocationState".equals(currentItem.getColumnName())) {
                return currentItem.getValue();
            }
        }
        return "";
    }

    /**
     * Sets the first LocationZipCode item to the zip code of the matching district in the current
     * state. For example, a state holding district B with zip 100 stores "100" and shows it if the
     * row exists. An unknown state or district leaves the zip code as it is.
     */
    public final void updateZipCode(String district) {
        String state = this.getLocationState();
        for (VipMemberItemCommon currentItem : this.memberItems) {
            if (!"LocationZipCode".equals(currentItem.getColumnName())) {
                continue;
            }
            if (this.districtsByCity.containsKey(state)) {
                for (DistrictList districtList : this.districtsByCity.get(state)) {
                    if (districtList.getDistrict().equals(district)) {
                        currentItem.setValue(String.valueOf(districtList.getZipCode()));
                        if (this.isActive(currentItem)) {
                            this.fieldViews.get("LocationZipCode").setText(currentItem.getValue());
                        }
                    }
                }
                return;
            }
            break;
        }
    }

    /**
     * Created in the constructor and reused by every isValid call.
     */
    final class VipKeyInFormResult {
        private VipKeyInForm outer = VipKeyInForm.this;
        public ArrayList invalidFields = new ArrayList<>();
    }
}
