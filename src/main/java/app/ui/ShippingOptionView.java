/*
 * Renders one shipping choice as a row: an unclickable radio that mirrors the selection, a caption
 * bolded when selected and, for some types, an icon, a recommend badge, time-limited text and
 * colour from the matching shop shipping detail, the selected delivery items with their fees, and
 * the total fee. initViews, run by every constructor, inflates the layout and binds the child
 * views. setupData must then be called with the position and option before the row shows anything
 * meaningful. Taps on the row and on the expand text go to helper listeners built with this view
 * and the option.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingTypeList;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShopShippingDetail;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class ShippingOptionView extends RelativeLayout {
    private TextView descriptionText;
    /**
     * Package-visible and set by setOnCheckRadioClickListener; null until that call.
     */
    OnCheckRadioClickListener checkRadioListener;
    private LayoutInflater inflater;
    private TextView expandText;
    private TextView recommendText;
    private TextView secondaryText;
    private TextView storeListText;
    private TextView totalFeeText;
    private RadioButton radioButton;
    /**
     * Gets one inflated row for each selected delivery item in setupData; rows are appended.
     */
    private LinearLayout storeItemsContainer;
    /**
     * Set by setupData to this row's index in the list.
     */
    int position;
    /**
     * Formats each delivery item's fee; setupData passes false as its boolean only when no chilled
     * or frozen entry exists.
     */
    private FeeTextFormatter formatter;

    /**
     * Row callbacks, each given the row's position and its option; ShippingItemClickForwarder is
     * one implementation.
     */
    public interface OnCheckRadioClickListener {
        void onItemSelected(int position, ShippingTypeOption option);

        void onItemInfoClicked(int position, ShippingTypeOption option);
    }

    public ShippingOptionView(Context context) {
        super(context);
        this.initViews();
    }

    public ShippingOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public ShippingOptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews();
    }

    /**
     * Inflating with this view as root and attachToRoot true adds the layout's children to this
     * view, so root is this view itself; the lookups below must match ids in that layout.
     */
    private void initViews() {
        this.setGravity(16);
        this.formatter = new FeeTextFormatter();
        this.inflater = LayoutInflater.from(this.getContext());
        View root = this.inflater.inflate(R.layout.shipping_option_view_layout, this, true);
        this.radioButton = (RadioButton) root.findViewById(R.id.radio_button_2);
        this.descriptionText = (TextView) root.findViewById(R.id.description_text_2);
        this.expandText = (TextView) root.findViewById(R.id.expand_text);
        this.storeItemsContainer = (LinearLayout) root.findViewById(R.id.store_items_container);
        this.recommendText = (TextView) root.findViewById(R.id.recommend_text);
        this.secondaryText = (TextView) root.findViewById(R.id.secondary_text);
        this.storeListText = (TextView) root.findViewById(R.id.store_list_text);
        this.totalFeeText = (TextView) root.findViewById(R.id.total_fee_text);
    }

    public final void setOnCheckRadioClickListener(OnCheckRadioClickListener listener) {
        this.checkRadioListener = listener;
    }

    /**
     * Call once per row after construction; it sets state, text and listeners from option, and
     * shipping may be null.
     */
    public final void setupData(int position, ShippingTypeOption option, ShopShipping shipping) {
        this.position = position;
        DisplayShippingTypeList shippingTypeList = option.shippingTypeList;
        // The radio ignores taps itself; its check only mirrors option.selected, and taps reach
        // the row click listener set below.
        this.radioButton.setClickable(false);
        this.radioButton.setChecked(option.selected);
        ShopShippingDetail shopShippingDetail = null;
        String shippingProfileTypeDef = shippingTypeList.getShippingProfileTypeDef();
        // The branches compare the profile def to the enum names exactly and case-sensitively,
        // covering the seven types that setupShippingTypes keeps; a def that matches none leaves
        // the caption untouched and shopShippingDetail null. Each branch bolds the caption only
        // for the selected option.
        if (shippingProfileTypeDef.equals(ShippingProfileType.Family.name())) {
            String caption = ShippingProfileType.Family.displayName;
            CharSequence text;
            if (option.selected) {
                PlainText plainText = new PlainText(caption);
                BoldTextBuilder boldTextBuilder = new BoldTextBuilder(plainText);
                text = boldTextBuilder.getText();
            } else {
                text = caption;
            }

            // Four of the branches set a left icon, with two types sharing each drawable; the
            // other three set none.
            descriptionText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.shipping_option_view_drawable_2), null, null, null);
            descriptionText.setText(text);
            shopShippingDetail = ShippingOptionView.findShippingDetail(shipping, ShippingProfileType.Family.name());
        } else if (shippingProfileTypeDef.equals(ShippingProfileType.SevenEleven.name())) {
            String caption = ShippingProfileType.SevenEleven.displayName;
            CharSequence text;
            if (option.selected) {
                PlainText plainText = new PlainText(caption);
                BoldTextBuilder boldTextBuilder = new BoldTextBuilder(plainText);
                text = boldTextBuilder.getText();
            } else {
                text = caption;
            }

            descriptionText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.shipping_option_view_drawable), null, null, null);
            descriptionText.setText(text);
            shopShippingDetail = ShippingOptionView.findShippingDetail(shipping, ShippingProfileType.SevenEleven.name());
        } else if (shippingProfileTypeDef.equals(ShippingProfileType.Home.name())) {
            TextView view = descriptionText;
            String caption = ShippingProfileType.Home.displayName;
            CharSequence text;
            if (option.selected) {
                PlainText plainText = new PlainText(caption);
                BoldTextBuilder boldTextBuilder = new BoldTextBuilder(plainText);
                text = boldTextBuilder.getText();
            } else {
                text = caption;
            }

            view.setText(text);
            shopShippingDetail = ShippingOptionView.findShippingDetail(shipping, ShippingProfileType.Home.name());
        } else if (shippingProfileTypeDef.equals(ShippingProfileType.LocationPickup.name())) {
            // This branch also shows storeListText with a fixed label, and its tap is handled by
            // RedirectClickListener.
            storeListText.setVisibility(View.VISIBLE);
            TextView listView = storeListText;
            this.getContext();
            listView.setText("\u9580\u5e02\u5217\u8868");
            storeListText.setOnClickListener(new RedirectClickListener(this));
            TextView view = descriptionText;
            String caption = ShippingProfileType.LocationPickup.displayName;
            CharSequence text;
            if (option.selected) {
                PlainText plainText = new PlainText(caption);
                BoldTextBuilder boldTextBuilder = new BoldTextBuilder(plainText);
                text = boldTextBuilder.getText();
            } else {
                text = caption;
            }

            view.setText(text);
            shopShippingDetail = ShippingOptionView.findShippingDetail(shipping, ShippingProfileType.LocationPickup.name());
        } else if (shippingProfileTypeDef.equals(ShippingProfileType.FamilyPickup.name())) {
            String caption = ShippingProfileType.FamilyPickup.displayName;
            CharSequence text;
            if (option.selected) {
                PlainText plainText = new PlainText(caption);
                BoldTextBuilder boldTextBuilder = new BoldTextBuilder(plainText);
                text = boldTextBuilder.getText();
            } else {
                text = caption;
            }

            descriptionText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.shipping_option_view_drawable_2), null, null, null);
            descriptionText.setText(text);
            shopShippingDetail = ShippingOptionView.findShippingDetail(shipping, ShippingProfileType.FamilyPickup.name());
        } else if (shippingProfileTypeDef.equals(ShippingProfileType.SevenElevenPickup.name())) {
            String caption = ShippingProfileType.SevenElevenPickup.displayName;
            CharSequence text;
            if (option.selected) {
                PlainText plainText = new PlainText(caption);
                BoldTextBuilder boldTextBuilder = new BoldTextBuilder(plainText);
                text = boldTextBuilder.getText();
            } else {
                text = caption;
            }

            descriptionText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.shipping_option_view_drawable), null, null, null);
            descriptionText.setText(text);
            shopShippingDetail = ShippingOptionView.findShippingDetail(shipping, ShippingProfileType.SevenElevenPickup.name());
        } else if (shippingProfileTypeDef.equals(ShippingProfileType.CashOnDelivery.name())) {
            TextView view = descriptionText;
            String caption = ShippingProfileType.CashOnDelivery.displayName;
            CharSequence text;
            if (option.selected) {
                PlainText plainText = new PlainText(caption);
                BoldTextBuilder boldTextBuilder = new BoldTextBuilder(plainText);
                text = boldTextBuilder.getText();
            } else {
                text = caption;
            }

            view.setText(text);
            shopShippingDetail = ShippingOptionView.findShippingDetail(shipping, ShippingProfileType.CashOnDelivery.name());
        }

        // INVISIBLE, unlike GONE, keeps the badge's space in the layout.
        if (shippingTypeList.getIsRecommand()) {
            recommendText.setVisibility(View.VISIBLE);
        } else {
            recommendText.setVisibility(View.INVISIBLE);
        }

        // Detail text applies only while DisplayEndDateTime is still in the future; it is compared
        // with System.currentTimeMillis, so it is in epoch milliseconds. When it applies, both
        // texts are made visible below, overriding the badge state chosen above.
        if (shopShippingDetail != null && shopShippingDetail.DisplayEndDateTime.getTimeLong() > System.currentTimeMillis()) {
            // With two or more entries, the first two fill the badge and the secondary line; with
            // one, only the badge; with none, both keep their current text but still become
            // visible.
            if (shopShippingDetail.DisplayText.size() >= 2) {
                recommendText.setText(shopShippingDetail.DisplayText.get(0));
                secondaryText.setText(shopShippingDetail.DisplayText.get(1));
            } else if (shopShippingDetail.DisplayText.size() > 0) {
                recommendText.setText(shopShippingDetail.DisplayText.get(0));
            }

            String colorCode = shopShippingDetail.ColorCode;
            // The pattern must match the whole string: a hash sign and exactly six hex digits of
            // either case. For example #1a2B3c passes, while #FFF or an eight-digit code with
            // alpha fails and leaves the default badge background and text colours.
            Pattern colorPattern = Pattern.compile("#([A-F]|[a-f]|[0-9]){6}");
            boolean match = colorPattern.matcher(colorCode).matches();
            if (match) {
                // The same parsed colour tints the badge drawable and colours both texts.
                Drawable tintDrawable = TintHelper.tintResourceDrawable(R.drawable.shipping_option_view_drawable_3, Color.parseColor(shopShippingDetail.ColorCode), Color.parseColor(shopShippingDetail.ColorCode));
                // setBackground needs API 16; earlier releases use setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    recommendText.setBackground(tintDrawable);
                } else {
                    recommendText.setBackgroundDrawable(tintDrawable);
                }

                recommendText.setTextColor(Color.parseColor(shopShippingDetail.ColorCode));
                secondaryText.setTextColor(Color.parseColor(shopShippingDetail.ColorCode));
            }

            recommendText.setVisibility(View.VISIBLE);
            secondaryText.setVisibility(View.VISIBLE);
        }

        // The expand text and the whole row get separate helper listeners, each built with this
        // view and the option.
        expandText.setOnClickListener(new ShippingTypeCheckListener(this, option));
        this.setOnClickListener(new ShippingDetailClickListener(this, option));

        // Any chilled or frozen delivery switches the fee text to the per-temperature form.
        boolean isSingle = true;
        // isSingle ends true only if no entry is Refrigerator or Freezer; e.g. one Normal and one
        // Freezer entry make it false, so every listed item, the Normal one included, is formatted
        // with true.
        for (DeliveryTypeList deliveryTypeList : shippingTypeList.getDeliveryTypeLists()) {
            String temperatureTypeDef = deliveryTypeList.getTemperatureTypeDef();
            if (temperatureTypeDef.equals(TemperatureTypeDef.Refrigerator.name())
                    || temperatureTypeDef.equals(TemperatureTypeDef.Freezer.name())) {
                isSingle = false;
            }
        }

        // Items are ordered normal, then refrigerator, then freezer; entries with any other
        // temperature def get no row.
        ArrayList<DeliveryTypeList> normalList = new ArrayList<>();
        ArrayList<DeliveryTypeList> refrigeratorList = new ArrayList<>();
        ArrayList<DeliveryTypeList> freezerList = new ArrayList<>();
        ShippingOptionView.groupByTemperature(shippingTypeList, normalList, refrigeratorList, freezerList);
        List<DeliveryTypeList> items = new ArrayList<>();
        items.addAll(normalList);
        items.addAll(refrigeratorList);
        items.addAll(freezerList);
        // The expand text appears when any one group holds more than one entry; e.g. two Normal
        // entries and one Freezer show it, while one entry per group hides it with GONE.
        if (normalList.size() > 1 || refrigeratorList.size() > 1 || freezerList.size() > 1) {
            expandText.setVisibility(View.VISIBLE);
        } else {
            expandText.setVisibility(View.GONE);
        }

        // Only entries flagged as selected get a row. Inflating with a null parent returns the
        // item view unattached, and addView then appends it to the container.
        for (DeliveryTypeList storeItem : items) {
            if (storeItem.getIsSelected()) {
                View itemView = this.inflater.inflate(R.layout.shipping_option_view_layout_2, null);
                TextView storeNameText = (TextView) itemView.findViewById(R.id.store_name_text);
                TextView storeFeeText = (TextView) itemView.findViewById(R.id.store_fee_text);
                storeNameText.setText(storeItem.getTypeName());
                if (isSingle) {
                    storeFeeText.setText(formatter.formatFee(storeItem, false));
                } else {
                    storeFeeText.setText(formatter.formatFee(storeItem, true));
                }
                storeItemsContainer.addView(itemView);
            }
        }

        // A zero total shows a fixed label instead of an amount. Otherwise the fee gets a dollar
        // sign, locale grouping and no decimals; e.g. 1234.5 becomes $1,235 under a comma-grouping
        // locale, because the Formatter rounds half up.
        if (shippingTypeList.getTotalFee().doubleValue() == 0.0D) {
            totalFeeText.setText("\u514d\u904b");
        } else {
            TextView feeView = totalFeeText;
            this.getContext();
            feeView.setText(String.format("$%,.0f", shippingTypeList.getTotalFee()));
        }

        // The fee is bold exactly when the caption is, for the selected option.
        if (option.selected) {
            totalFeeText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            totalFeeText.setTypeface(Typeface.DEFAULT);
        }

        // setSelected also passes the selected state down to the row's child views, so their
        // state-dependent drawables follow the option.
        setSelected(option.selected);
    }

    /**
     * Returns the first detail whose ShippingProfileTypeDef equals typeName ignoring case, so a
     * lower-case def still matches the enum name. Returns null when shipping is null, its Data
     * list is null, or nothing matches.
     */
    private static ShopShippingDetail findShippingDetail(ShopShipping shipping, String typeName) {
        if (shipping == null) {
            return null;
        } else {
            ArrayList<ShopShippingDetail> shippingDetailList = shipping.Data;
            if (shippingDetailList != null) {
                for (ShopShippingDetail shippingDetail : shippingDetailList) {
                    if (typeName.toLowerCase().equals(shippingDetail.ShippingProfileTypeDef.toLowerCase())) {
                        return shippingDetail;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Sorts entries into the three lists by exact, case-sensitive name match, keeping source
     * order; because equals is called on the enum name, a null temperature def just falls through,
     * and entries with other values go into no list.
     */
    private static void groupByTemperature(DisplayShippingTypeList shippingTypeList, ArrayList<DeliveryTypeList> normalList, ArrayList<DeliveryTypeList> refrigeratorList, ArrayList<DeliveryTypeList> freezerList) {
        for (DeliveryTypeList itemList : shippingTypeList.getDeliveryTypeLists()) {
            if (TemperatureTypeDef.Normal.name().equals(itemList.getTemperatureTypeDef())) {
                normalList.add(itemList);
            } else if (TemperatureTypeDef.Refrigerator.name().equals(itemList.getTemperatureTypeDef())) {
                refrigeratorList.add(itemList);
            } else if (TemperatureTypeDef.Freezer.name().equals(itemList.getTemperatureTypeDef())) {
                freezerList.add(itemList);
            }
        }

    }
}
