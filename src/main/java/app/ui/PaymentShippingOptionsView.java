/*
 * Custom view that, on each attach to a window, requests shop shipping data and subscribes a
 * ShippingSubscriber to the result. showOptions is a static rendering step: given the view, a
 * SalePageWrapper and a ShopShipping, it writes payment-method rows and then shipping-method rows
 * into the container and hides the progress bar. The subscription lives in a CompositeSubscription
 * that is cleared on detach, so a pending request stops delivering to a view that has left the
 * window.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torlanix.R;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShopShippingDetail;
import com.torlanix.product.SalePageWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public final class PaymentShippingOptionsView extends LinearLayout
{
    private static int decodeState = 1;
    private static final byte[] STRING_DATA = {37, -102, -37, 53, -4, 4, 0, -4, 2};

    /**
     * Target for every row showOptions adds; found in initViews.
     */
    LinearLayout shippingContainer;

    SalePageWrapper salePageWrapper;

    ProgressBar progressBar;

    /**
     * Holds the request started on attach; clear() unsubscribes it but leaves the composite usable
     * for the next attach.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    // Fills the container with the payment rows and the shipping rows, then hides the progress bar.
    static void showOptions(PaymentShippingOptionsView view, SalePageWrapper wrapper, ShopShipping shipping)
    {
        // The renderer writes rows into the container with the view's context, and the payment and
        // shipping lists below are all read through renderer.callback.
        ShippingInfoBuilder renderer = new ShippingInfoBuilder(view.shippingContainer, view.getContext(), new SalePageData2(wrapper));
        // The spacer and header are added only when at least one payment entry exists, so an empty
        // list leaves no heading.
        if (renderer.callback.getSpecCount() > 0)
        {
            renderer.addSpacer();
            renderer.addTextRow(R.string.payment_shipping_options_view_string_2);
            for (int i = 0; i < renderer.callback.getSpecCount(); i++)
            {
                // Each name is compared with PaymentType constant names; a name matching no branch
                // adds no row.
                String paymentType = renderer.callback.getSpecName(i);
                if (paymentType.equals(PaymentType.CreditCardInstallment.name()))
                {
                    // Installment payment expands into one row per installment plan instead of a
                    // single icon row.
                    for (InstallmentShopInstallmentList installment : renderer.callback.getShippingProfiles())
                    {
                        InstallmentItemView itemView = new InstallmentItemView(renderer.context);
                        // Plans with interest get a different icon background from interest-free
                        // ones.
                        if (installment.isHasInterest())
                        {
                            itemView.iconView.setBackgroundResource(R.drawable.installment_shop_list_fragment_drawable);
                        }
                        else
                        {
                            itemView.iconView.setBackgroundResource(R.drawable.installment_shop_list_fragment_drawable_2);
                        }
                        String displayName = installment.getDisplayName();
                        itemView.titleText.setText(displayName);
                        // With no banks the bank line keeps its layout default; one bank shows its
                        // name; several show a count and an arrow, fill the hidden list with one
                        // bank per line and make the row its own click listener.
                        if (installment.getBankList().size() != 0)
                        {
                            if (installment.getBankList().size() == 1)
                            {
                                itemView.bankText.setVisibility(View.VISIBLE);
                                itemView.bankText.setText(installment.getBankList().get(0));
                            }
                            else
                            {
                                itemView.getContext();
                                itemView.bankText.setVisibility(View.VISIBLE);
                                // %2d pads the count to width two, so three banks print as " 3".
                                itemView.bankText.setText(String.format("\u5171%2d\u5bb6\u9280\u884c", installment.getBankList().size()));
                                itemView.arrowView.setVisibility(View.VISIBLE);
                                itemView.bankListText.setText(TextUtils.join("\n", installment.getBankList()));
                                itemView.setOnClickListener(itemView);
                            }
                        }
                        // The shown price is the amount InstallmentAmount derives from the plan,
                        // formatted by PriceFormatter.
                        itemView.priceText.setText(PriceFormatter.format(new InstallmentAmount(installment).getAmount()));
                        itemView.setClickedListener(renderer);
                        renderer.container.addView(itemView);
                    }
                }
                else if (paymentType.equals(PaymentType.Family.name()))
                {
                    // The other methods each add one icon row with a fixed label; Family,
                    // SevenEleven and CashOnDelivery reuse the icons of the matching shipping rows
                    // below.
                    renderer.addIconRow(R.drawable.payment_shipping_options_view_drawable_6, "\u5168\u5bb6\u4ed8\u6b3e\u53d6\u8ca8");
                }
                else if (paymentType.equals(PaymentType.CreditCardOnce.name()))
                {
                    renderer.addIconRow(R.drawable.payment_shipping_options_view_drawable_4, "\u4fe1\u7528\u5361\u4e00\u6b21\u4ed8\u6b3e");
                }
                else if (paymentType.equals(PaymentType.SevenEleven.name()))
                {
                    renderer.addIconRow(R.drawable.payment_shipping_options_view_drawable, "7-11\u4ed8\u6b3e\u53d6\u8ca8");
                }
                else if (paymentType.equals(PaymentType.ATM.name()))
                {
                    renderer.addIconRow(R.drawable.payment_shipping_options_view_drawable_2, "ATM\u4ed8\u6b3e");
                }
                else if (paymentType.equals(PaymentType.CashOnDelivery.name()))
                {
                    renderer.addIconRow(R.drawable.payment_shipping_options_view_drawable_3, "\u8ca8\u5230\u4ed8\u6b3e");
                }
            }
        }

        // The shipping section follows the same rule: a header only when at least one shipping
        // profile exists.
        if (renderer.callback.getShippingProfileCount() > 0)
        {
            renderer.addSpacer();
            renderer.addTextRow(R.string.payment_shipping_options_view_string);
            for (int i = 0; i < renderer.callback.getShippingProfileCount(); i++)
            {
                // Each profile type picks an icon and looks up its ShopShippingDetail in the
                // fetched shipping by the same enum name; pickup variants share their store's
                // icon, and unmatched types add no row.
                String shippingType = renderer.callback.getShippingProfileType(i);
                if (shippingType.equals(ShippingProfileType.Home.name()))
                {
                    ShopShippingDetail detail = ShippingInfoBuilder.findShippingDetail(shipping, ShippingProfileType.Home.name());
                    // The row text comes from getDisplayString at the same index i as the type, so
                    // both lists are read in step.
                    renderer.addShippingRow(renderer.callback.getDisplayString(i), R.drawable.payment_shipping_options_view_drawable_5, detail);
                }
                else if (shippingType.equals(ShippingProfileType.Family.name()))
                {
                    ShopShippingDetail detail = ShippingInfoBuilder.findShippingDetail(shipping, ShippingProfileType.Family.name());
                    renderer.addShippingRow(renderer.callback.getDisplayString(i), R.drawable.payment_shipping_options_view_drawable_6, detail);
                }
                else if (shippingType.equals(ShippingProfileType.FamilyPickup.name()))
                {
                    ShopShippingDetail detail = ShippingInfoBuilder.findShippingDetail(shipping, ShippingProfileType.FamilyPickup.name());
                    renderer.addShippingRow(renderer.callback.getDisplayString(i), R.drawable.payment_shipping_options_view_drawable_6, detail);
                }
                else if (shippingType.equals(ShippingProfileType.SevenEleven.name()))
                {
                    ShopShippingDetail detail = ShippingInfoBuilder.findShippingDetail(shipping, ShippingProfileType.SevenEleven.name());
                    renderer.addShippingRow(renderer.callback.getDisplayString(i), R.drawable.payment_shipping_options_view_drawable, detail);
                }
                else if (shippingType.equals(ShippingProfileType.SevenElevenPickup.name()))
                {
                    ShopShippingDetail detail = ShippingInfoBuilder.findShippingDetail(shipping, ShippingProfileType.SevenElevenPickup.name());
                    renderer.addShippingRow(renderer.callback.getDisplayString(i), R.drawable.payment_shipping_options_view_drawable, detail);
                }
                else if (shippingType.equals(ShippingProfileType.LocationPickup.name()))
                {
                    ShopShippingDetail detail = ShippingInfoBuilder.findShippingDetail(shipping, ShippingProfileType.LocationPickup.name());
                    renderer.addShippingRow(renderer.callback.getDisplayString(i), R.drawable.payment_shipping_options_view_drawable_7, detail);
                }
                else if (shippingType.equals(ShippingProfileType.CashOnDelivery.name()))
                {
                    ShopShippingDetail detail = ShippingInfoBuilder.findShippingDetail(shipping, ShippingProfileType.CashOnDelivery.name());
                    renderer.addShippingRow(renderer.callback.getDisplayString(i), R.drawable.payment_shipping_options_view_drawable_3, detail);
                }
            }
        }

        // The progress bar is hidden only after both sections are built.
        view.progressBar.setVisibility(View.GONE);
    }

    public PaymentShippingOptionsView(Context context)
    {
        super(context);
        initViews();
    }

    public PaymentShippingOptionsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    @SuppressLint("NewApi")
    public PaymentShippingOptionsView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews()
    {
        // attachToRoot is true, so the layout goes under this view and findViewById below finds
        // the container and progress bar.
        LayoutInflater.from(getContext()).inflate(R.layout.view_shopping_cart_shipping_options, this, true);

        shippingContainer = (LinearLayout) findViewById(R.id.shipping_options_view_container);
        progressBar = (ProgressBar) findViewById(R.id.shipping_options_progress_bar);
    }

    @Override
    protected final void onAttachedToWindow()
    {
        // A new request starts on every attach; the previous one was cleared when the view
        // detached.
        super.onAttachedToWindow();

        // Builds the request string from STRING_DATA.
        byte seed = STRING_DATA[6];
        byte[] data = STRING_DATA;
        // The output length, the starting value and the starting table index all derive from one
        // table entry.
        int length = seed * 4 + 6;
        int index = 0;
        int value = seed * 4 + 50;
        int dataIndex = 4 - seed * 4;
        byte[] chars = new byte[length];
        while (true)
        {
            // Each pass writes the running value as one byte, stops once length bytes are written,
            // and otherwise adds the next table entry to the value.
            chars[index++] = (byte) value;
            if (index == length)
            {
                break;
            }
            byte step = data[dataIndex];
            if ((decodeState + 19) % 2 == 0) {}
            value += step;
            dataIndex++;
        }

        // The bytes become a String with a zero high byte per character and are interned, then
        // passed with 630 to fetchShopShipping; the subscription is kept so detach can cancel it.
        subscriptions.add(TorlaNixApiClient.fetchShopShipping(630, new String(chars, 0).intern()).subscribe(new ShippingSubscriber(this)));
    }

    @Override
    protected final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Unsubscribes the pending fetch so its subscriber gets no results after the view leaves
        // the window.
        this.subscriptions.clear();
    }
}
