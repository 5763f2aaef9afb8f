package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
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

/**
 * Custom view that lists a shop's payment and shipping options under a progress bar, and loads the
 * shipping data while attached to a window.
 */
public final class PaymentShippingOptionsView extends LinearLayout
{
    private static int decodeState = 1;
    private static final byte[] STRING_DATA = {37, -102, -37, 53, -4, 4, 0, -4, 2};

    LinearLayout shippingContainer;

    SalePageWrapper salePageWrapper;

    ProgressBar progressBar;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    // Fills the container with the payment rows and the shipping rows, then hides the progress bar.
    static void showOptions(PaymentShippingOptionsView view, SalePageWrapper wrapper, ShopShipping shipping)
    {
        // Payment rows come from the wrapper's data, while the shipping detail for each row is
        // looked up in the separately fetched ShopShipping.
        ShippingOptionsRenderer renderer = new ShippingOptionsRenderer(view.shippingContainer, view.getContext(), new PaymentShippingData(wrapper));
        // A section and its title are added only when there is at least one entry, so an empty
        // list leaves no bare heading.
        if (renderer.data.getPaymentCount() > 0)
        {
            renderer.startSection();
            renderer.addTitle(2131297198);
            for (int i = 0; i < renderer.data.getPaymentCount(); i++)
            {
                String paymentType = renderer.data.getPaymentType(i);
                // Each payment type string is compared with an enum constant name, and a type that
                // matches no branch adds no row.
                if (paymentType.equals(PaymentType.CreditCardInstallment.name()))
                {
                    // Credit card installment adds one row per installment plan rather than a
                    // single row.
                    for (InstallmentShopInstallmentList installment : renderer.data.getInstallments())
                    {
                        InstallmentItemView itemView = new InstallmentItemView(renderer.context);
                        if (installment.isHasInterest())
                        {
                            itemView.iconView.setBackgroundResource(2130838020);
                        }
                        else
                        {
                            itemView.iconView.setBackgroundResource(2130838022);
                        }
                        String displayName = installment.getDisplayName();
                        itemView.titleText.setText(displayName);
                        // An empty bank list leaves the bank text in its default state, and no
                        // count or arrow is shown.
                        if (installment.getBankList().size() != 0)
                        {
                            // A single bank is named directly, while two or more show a count and
                            // make the row clickable to list them.
                            if (installment.getBankList().size() == 1)
                            {
                                itemView.bankText.setVisibility(View.VISIBLE);
                                itemView.bankText.setText(installment.getBankList().get(0));
                            }
                            else
                            {
                                itemView.getContext();
                                itemView.bankText.setVisibility(View.VISIBLE);
                                // The count is formatted with %2d, so a count under 10 is padded
                                // with a leading space.
                                itemView.bankText.setText(String.format("\u5171%2d\u5bb6\u9280\u884c", installment.getBankList().size()));
                                itemView.arrowView.setVisibility(View.VISIBLE);
                                itemView.setOnClickListener(itemView);
                            }
                        }
                        itemView.priceText.setText(PriceFormatter.format(new InstallmentAmount(installment).getAmount()));
                        itemView.setClickedListener(renderer);
                        renderer.container.addView(itemView);
                    }
                }
                else if (paymentType.equals(PaymentType.Family.name()))
                {
                    renderer.addPaymentItem(2130838019, "\u5168\u5bb6\u4ed8\u6b3e\u53d6\u8ca8");
                }
                else if (paymentType.equals(PaymentType.CreditCardOnce.name()))
                {
                    renderer.addPaymentItem(2130838017, "\u4fe1\u7528\u5361\u4e00\u6b21\u4ed8\u6b3e");
                }
                else if (paymentType.equals(PaymentMethod.SevenEleven.name()))
                {
                    renderer.addPaymentItem(2130838014, "7-11\u4ed8\u6b3e\u53d6\u8ca8");
                }
                else if (paymentType.equals(PaymentType.ATM.name()))
                {
                    renderer.addPaymentItem(2130838015, "ATM\u4ed8\u6b3e");
                }
                else if (paymentType.equals(PaymentType.CashOnDelivery.name()))
                {
                    renderer.addPaymentItem(2130838016, "\u8ca8\u5230\u4ed8\u6b3e");
                }
            }
        }

        // Shipping rows use the same rule: no section unless the count is above zero.
        if (renderer.data.getShippingCount() > 0)
        {
            renderer.startSection();
            renderer.addTitle(2131297192);
            for (int i = 0; i < renderer.data.getShippingCount(); i++)
            {
                String shippingType = renderer.data.getShippingType(i);
                if (shippingType.equals(ShippingType.Home.name()))
                {
                    ShopShippingDetail detail = ShippingOptionsRenderer.findShippingDetail(shipping, ShippingType.Home.name());
                    renderer.addShippingItem(renderer.data.getShippingName(i), 2130838018, detail);
                }
                else if (shippingType.equals(ShippingType.Family.name()))
                {
                    ShopShippingDetail detail = ShippingOptionsRenderer.findShippingDetail(shipping, ShippingType.Family.name());
                    renderer.addShippingItem(renderer.data.getShippingName(i), 2130838019, detail);
                }
                else if (shippingType.equals(ShippingType.FamilyPickup.name()))
                {
                    ShopShippingDetail detail = ShippingOptionsRenderer.findShippingDetail(shipping, ShippingType.FamilyPickup.name());
                    renderer.addShippingItem(renderer.data.getShippingName(i), 2130838019, detail);
                }
                else if (shippingType.equals(ShippingType.SevenEleven.name()))
                {
                    ShopShippingDetail detail = ShippingOptionsRenderer.findShippingDetail(shipping, ShippingType.SevenEleven.name());
                    renderer.addShippingItem(renderer.data.getShippingName(i), 2130838014, detail);
                }
                else if (shippingType.equals(ShippingType.SevenElevenPickup.name()))
                {
                    ShopShippingDetail detail = ShippingOptionsRenderer.findShippingDetail(shipping, ShippingType.SevenElevenPickup.name());
                    renderer.addShippingItem(renderer.data.getShippingName(i), 2130838014, detail);
                }
                else if (shippingType.equals(ShippingType.LocationPickup.name()))
                {
                    ShopShippingDetail detail = ShippingOptionsRenderer.findShippingDetail(shipping, ShippingType.LocationPickup.name());
                    renderer.addShippingItem(renderer.data.getShippingName(i), 2130838021, detail);
                }
                else if (shippingType.equals(ShippingType.CashOnDelivery.name()))
                {
                    ShopShippingDetail detail = ShippingOptionsRenderer.findShippingDetail(shipping, ShippingType.CashOnDelivery.name());
                    renderer.addShippingItem(renderer.data.getShippingName(i), 2130838016, detail);
                }
            }
        }

        // The progress bar is hidden only after both sections are built, including when neither
        // section is added.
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
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below search its own children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_shopping_cart_shipping_options, this, true);

        shippingContainer = (LinearLayout) findViewById(R.id.shipping_options_view_container);
        progressBar = (ProgressBar) findViewById(R.id.shipping_options_progress_bar);
    }

    @Override
    protected final void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Builds the request string from STRING_DATA.
        byte seed = STRING_DATA[6];
        byte[] data = STRING_DATA;
        int length = seed * 4 + 6;
        int index = 0;
        int value = seed * 4 + 50;
        int dataIndex = 4 - seed * 4;
        byte[] chars = new byte[length];
        // The first value is written before any step is read, so length - 1 steps are consumed
        // from STRING_DATA.
        while (true)
        {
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

        // The subscription is kept so that a detach cancels the request, and a late response can
        // no longer reach this view.
        subscriptions.add(TorlaNixApiClient.getShopShipping(630, new String(chars, 0).intern()).subscribe(new ShippingSubscriber(this)));
    }

    @Override
    protected final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // clear() unsubscribes the pending request but leaves the composite usable, so a later
        // reattach can add a new one.
        this.subscriptions.clear();
    }
}
