/*
 * Drives the checkout screen: it turns the cart JSON held by the CartJsonEditor singleton into a
 * ShoppingCartV4, then fills the message line, the filtered pay-type and shipping-type lists and
 * the cart summary from it. Choosing a pay or shipping type rewrites that shared JSON by copying
 * the picked array entry into the matching selected-group key under Data, while the on-screen
 * lists are rebuilt only from the shoppingCart field. onResume reads the singleton's deliveryType
 * to decide between rendering from that JSON, reloading through the host activity, or just
 * signalling that loading has finished. The host activity supplies shipping data in onAttach and
 * its callbacks in onActivityCreated, and onStop cancels outstanding requests.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.shoppingcart.v4.DisplayPayTypeList;
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingTypeList;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public final class CheckoutFragment extends BaseFragment {

    public CheckoutFragment()
    {
        subscriptions = new CompositeSubscription();
        pendingCount = 0;
        failedCount = 0;
    }

    /**
     * Renders from the shoppingCart field as it stands and does not re-read the cached JSON, so a
     * caller must have put the cart to show into that field first; the steps run in the same order
     * as the FIRST branch of onResume.
     */
    static void refreshCheckout(CheckoutFragment fragment)
    {
        fragment.showCheckoutMessage();
        fragment.setupPayTypes();
        fragment.setupShippingTypes();
        fragment.cartSummaryView.setup(fragment.shoppingCart.getShoppingCartData());
    }

    /**
     * Passes two string-resource labels to the shared dialog helper, each followed by its own
     * listener; showMessageDialog and showReturnCodeDialog pass only the first pair.
     */
    static void showConfirmDialog(CheckoutFragment fragment, String message, DialogPositiveListener positiveListener, DialogNegativeListener negativeListener)
    {
        DialogHelper.showMessageDialog(fragment.getActivity(), null, message, fragment.getString(R.string.activity_detail_observer_string_2), positiveListener, fragment.getString(R.string.checkout_fragment_string_10), negativeListener, null);
    }

    // Writes the chosen pay type into the cached cart JSON.
    static void selectPayType(CheckoutFragment fragment, int index)
    {
        // index is a position in the raw Data.CheckoutType.DisplayPayTypeList array and counts
        // every entry, not only those setupPayTypes keeps; e.g. index 2 copies the third element
        // into Data.SelectedCheckoutPayTypeGroup and replaces any earlier selection. An index past
        // the end of the array makes JsonArray.get throw.
        CartJsonEditor editor = CartJsonEditor.getInstance();
        JsonObject root = new JsonParser().parse(editor.json).getAsJsonObject();
        JsonObject data = root.get("Data").getAsJsonObject();
        data.add("SelectedCheckoutPayTypeGroup",
                data.get("CheckoutType").getAsJsonObject().get("DisplayPayTypeList").getAsJsonArray().get(index));
        // Only the singleton's JSON string changes here; fragment.shoppingCart keeps the old
        // selection until the JSON is parsed again, for example by the FIRST branch of onResume.
        editor.json = GsonHolder.gson.toJson(root);
    }

    /**
     * Reports analytics before navigating: first an event with the selected pay group's statistics
     * type, then pendingCount and failedCount, each formatted into its own resource string, then a
     * fixed event.
     */
    static void openPaymentPage(CheckoutFragment fragment, ReturnCode returnCode)
    {
        AnalyticsTracker.trackActivityEvent(fragment.getActivity(),
                fragment.shoppingCart.getShoppingCartData().getSelectedCheckoutPayTypeGroup().getStatisticsTypeDef());
        AnalyticsTracker.trackUserEvent(fragment.getString(R.string.checkout_fragment_string_7), fragment.getString(R.string.checkout_fragment_string),
                String.format(fragment.getString(R.string.checkout_fragment_string_6), Integer.valueOf(fragment.pendingCount)));
        AnalyticsTracker.trackUserEvent(fragment.getString(R.string.checkout_fragment_string_7), fragment.getString(R.string.checkout_fragment_string),
                String.format(fragment.getString(R.string.checkout_fragment_string_5), Integer.valueOf(fragment.failedCount)));
        AnalyticsTracker.trackUserEvent(fragment.getString(R.string.checkout_fragment_string_2), fragment.getString(R.string.checkout_fragment_string), fragment.getString(R.string.checkout_fragment_string_3));
        Bundle arguments = new Bundle();
        // The Data string of the return code is handed to WebPageFragment as its URL argument.
        arguments.putString("com.torlanix.extra.url", returnCode.Data);
        Fragment targetFragment = Fragment.instantiate(fragment.getActivity(), WebPageFragment.class.getName(), arguments);
        FragmentNavigator launcher = FragmentNavigator.create();
        // The web page replaces the checkout inside content_frame and goes on the back stack, so
        // pressing back returns to this fragment and plays the pop animations.
        launcher.addToBackStack = true;
        launcher.fragment = targetFragment;
        launcher.enterAnim = R.anim.advertising_id_fragment_anim_2;
        launcher.exitAnim = R.anim.advertising_id_fragment_anim_3;
        launcher.popEnterAnim = R.anim.advertising_id_fragment_anim;
        launcher.popExitAnim = R.anim.advertising_id_fragment_anim_4;
        launcher.containerId = R.id.content_frame;
        launcher.launch(fragment.getActivity());
    }

    /**
     * Unlike showConfirmDialog, this passes a single label and listener pair, here the
     * ReturnCodeClickListener that opens the payment page.
     */
    static void showReturnCodeDialog(CheckoutFragment fragment, String message, ReturnCodeClickListener listener)
    {
        DialogHelper.showMessageDialog(fragment.getActivity(), null, message, fragment.getString(R.string.checkout_fragment_string_9), listener, null, null, null);
    }

    /**
     * Shows the loading view, then asks the host through callback to resubmit the cart with a
     * ShoppingCartSubscriber2. callback is set only in onActivityCreated, when the activity
     * implements ShoppingCartView, so it must be non-null by this point. These are the same steps
     * as the THIRD branch of onResume, without the deliveryType reset.
     */
    static void reloadShoppingCart(CheckoutFragment fragment)
    {
        fragment.loadingView.setVisibility(View.VISIBLE);
        fragment.callback.submitCart(new ShoppingCartSubscriber2(fragment));
    }

    /**
     * Single-button variant that takes a plain DialogInterface listener.
     */
    static void showMessageDialog(CheckoutFragment fragment, String message, DialogInterface.OnClickListener listener)
    {
        DialogHelper.showMessageDialog(fragment.getActivity(), null, message, fragment.getString(R.string.activity_detail_observer_string_2), listener, null, null, null);
    }

    // Writes the chosen shipping type into the cached cart JSON.
    static void selectShippingType(CheckoutFragment fragment, int index)
    {
        // Same rewrite as selectPayType, but against DisplayShippingTypeList and
        // SelectedCheckoutShippingTypeGroup; index again counts raw array entries, including types
        // that setupShippingTypes filters out.
        CartJsonEditor editor = CartJsonEditor.getInstance();
        JsonObject root = new JsonParser().parse(editor.json).getAsJsonObject();
        JsonObject data = root.get("Data").getAsJsonObject();
        data.add("SelectedCheckoutShippingTypeGroup",
                data.get("CheckoutType").getAsJsonObject().get("DisplayShippingTypeList").getAsJsonArray().get(index));
        editor.json = GsonHolder.gson.toJson(root);
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Under any other activity shippingData stays null; findShippingDetail then returns null
        // for every row, and no time-limited shipping text is shown.
        if(activity instanceof CheckoutActivity)
            shippingData = ((CheckoutActivity)activity).shipping;
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle arguments)
    {
        // Inflated without attaching; the fragment manager adds the returned view to container
        // itself.
        View checkoutView = inflater.inflate(R.layout.checkout_fragment_layout, container, false);
        loadingView = (LoadingView)checkoutView.findViewById(R.id.loading_view);
        payTypeView = (PaymentTypeView)checkoutView.findViewById(R.id.pay_type_view);
        shippingView = (ShippingTypeListView)checkoutView.findViewById(R.id.shipping_view);
        cartSummaryView = (ShoppingCartSummaryView)checkoutView.findViewById(R.id.cart_summary_view);
        messageText = (TextView)checkoutView.findViewById(R.id.message_text);
        submitButton = (Button)checkoutView.findViewById(R.id.submit_button_2);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        // A fixed colour is passed for both tint arguments of the submit button's background.
        Drawable tintResourceDrawable = TintHelper.tintResourceDrawable(R.drawable.checkout_fragment_drawable, -44205, -44205);
        // setBackground exists from API 16; older releases need the deprecated
        // setBackgroundDrawable.
        if(Build.VERSION.SDK_INT >= 16)
            submitButton.setBackground(tintResourceDrawable);
        else
            submitButton.setBackgroundDrawable(tintResourceDrawable);
        submitButton.setOnClickListener(new CheckoutSubmitClickListener(this));
        payTypeView.setOnCheckoutViewItemClickListener(new InstallmentClickListener(this));
        shippingView.setOnShippingViewItemClickListener(new DeliveryOptionListener(this));
        return checkoutView;
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Guarded by isAdded so the title is applied only while the fragment is attached.
        if(isAdded())
            ActionBarHelper.setCustomTitle(activity.getString(R.string.checkout_fragment_string_8), activity);
        // The screen name is set before the screen view is sent, so the hit is recorded under this
        // name.
        AnalyticsTracker.setScreenName2(getString(R.string.checkout_fragment_string_4));
        AnalyticsTracker.sendScreenView();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The delivery type picks between reusing the cached JSON, reloading the cart, or only
        // reporting load completion.
        switch(CartJsonEditor.getInstance().deliveryType)
        {
        // Any other deliveryType value leaves the screen as it is.
        default:
            break;

        case CartJsonEditor.DeliveryTypes.FIRST:
            // Parses the cached JSON afresh into shoppingCart, so edits made by selectPayType or
            // selectShippingType show up, then renders in the same order as refreshCheckout.
            CartJsonEditor in = CartJsonEditor.getInstance();
            Gson gson = GsonHolder.gson;
            Class<ShoppingCartV4> c = ShoppingCartV4.class;
            shoppingCart = gson.fromJson(in.json, c);
            showCheckoutMessage();
            setupPayTypes();
            setupShippingTypes();
            cartSummaryView.setup(shoppingCart.getShoppingCartData());
            break;

        case CartJsonEditor.DeliveryTypes.THIRD:
            // Resetting to FIRST before submitting means the next resume renders from the cached
            // JSON instead of reloading again.
            CartJsonEditor.getInstance().deliveryType = CartJsonEditor.DeliveryTypes.FIRST;
            loadingView.setVisibility(View.VISIBLE);
            callback.submitCart(new ShoppingCartSubscriber2(this));
            break;

        case CartJsonEditor.DeliveryTypes.SECOND:
            // Only tells the host that loading finished and leaves the views as they are; nothing
            // happens if the activity does not implement LoadStateListener.
            if(stepCallback != null)
                stepCallback.onLoadCompleted();
            break;
        }
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        // clear unsubscribes every pending request but keeps the composite usable, so a submit
        // after the next onStart can still add to it; the host's own subscriptions are cleared too
        // when a callback exists.
        subscriptions.clear();
        if(callback != null)
            callback.clearSubscriptions();
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // The counters reported by openPaymentPage start again from zero for each new view.
        pendingCount = 0;
        failedCount = 0;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Each callback stays null when the activity lacks the matching interface;
        // reloadShoppingCart and the THIRD branch of onResume use callback without a check, while
        // stepCallback is always null-checked.
        if(activity instanceof ShoppingCartView)
            callback = (ShoppingCartView)activity;
        if(activity instanceof LoadStateListener)
            stepCallback = (LoadStateListener)activity;
        CartJsonEditor in = CartJsonEditor.getInstance();
        // Tracks this step with its own parse of the cached JSON, separate from the shoppingCart
        // field, which may still be null at this point.
        AnalyticsTracker.trackCheckoutStepTwo(GsonHolder.gson.fromJson(in.json, ShoppingCartV4.class));
    }

    @Override
    public final ViewStateListener createMenuModel(Menu menu)
    {
        // A new handler is returned on every call; none is cached.
        return new DefaultMenuHandler();
    }

    /**
     * Needs shoppingCart with a non-null selected pay group, because that group's statistics type
     * is read for every entry kept.
     */
    final void setupPayTypes()
    {
        List<PayTypeOption> payOptions = new ArrayList<>();
        List<DisplayPayTypeList> payTypes = shoppingCart.getShoppingCartData().getCheckoutType().getDisplayPayTypeList();
        DisplayPayTypeList selectedPayTypeList = shoppingCart.getShoppingCartData().getSelectedCheckoutPayTypeGroup();
        for(DisplayPayTypeList payType : payTypes)
        {
            // The lookup ignores case, but only the five types listed below are kept; every other
            // value is skipped and never reaches the view.
            StatisticsTypeDef def = AuthCookieInterceptor.findEnumIgnoreCase(payType.getStatisticsTypeDef(), StatisticsTypeDef.values());
            boolean isSupported = (def == StatisticsTypeDef.StorePay || def == StatisticsTypeDef.CreditCardInstallment || def == StatisticsTypeDef.CreditCardOnce || def == StatisticsTypeDef.ATM || def == StatisticsTypeDef.CashOnDelivery);
            if(!isSupported)
                continue;
            PayTypeOption payTypeOption = new PayTypeOption(payType);
            String payTypeName = selectedPayTypeList.getStatisticsTypeDef();
            boolean isSelected = false;
            // Matching uses exact, case-sensitive equality of the statistics type strings. For
            // credit-card installments the installment type id must also match, so only the chosen
            // plan is marked; e.g. a selected id of 3, checked against entries with ids 3 and 6,
            // marks only the first.
            if(selectedPayTypeList.getStatisticsTypeDef().equals(payType.getStatisticsTypeDef()))
                if(!payTypeName.equals(PaymentType.CreditCardInstallment.name()) || 
                        selectedPayTypeList.getInstallmentType().getId() == payType.getInstallmentType().getId())
                    isSelected = true;
            payTypeOption.selected = isSelected;
            payOptions.add(payTypeOption);
        }
        payTypeView.setupData(payOptions);
    }

    /**
     * Runs the same filter-and-mark pass as setupPayTypes, over the shipping list.
     */
    final void setupShippingTypes()
    {
        List<ShippingTypeOption> options = new ArrayList<>();
        List<DisplayShippingTypeList> shippingTypes = shoppingCart.getShoppingCartData().getCheckoutType().getDisplayShippingTypeList();
        DisplayShippingTypeList selectedShippingTypeList = shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup();
        for(DisplayShippingTypeList shippingType : shippingTypes)
        {
            // Seven profile types are kept; all others are skipped.
            ShippingProfileType pType = AuthCookieInterceptor.findEnumIgnoreCase(shippingType.getShippingProfileTypeDef(),
                    ShippingProfileType.values());
            boolean isSupported = (pType == ShippingProfileType.Family || pType == ShippingProfileType.SevenEleven 
                    || pType == ShippingProfileType.Home || pType == ShippingProfileType.LocationPickup 
                    || pType == ShippingProfileType.FamilyPickup || pType == ShippingProfileType.SevenElevenPickup 
                    || pType == ShippingProfileType.CashOnDelivery);
            if(!isSupported)
                continue;
            ShippingTypeOption option = new ShippingTypeOption(shippingType);
            // An option is marked when its profile def string exactly equals that of the selected
            // group; there is no second key here, so two entries with the same def would both be
            // marked.
            option.selected = selectedShippingTypeList.getShippingProfileTypeDef().equals(shippingType.getShippingProfileTypeDef());
            options.add(option);
        }
        // shippingData may be null; each row then finds no shipping detail.
        shippingView.setupData(options, shippingData);
    }

    final void showCheckoutMessage()
    {
        String checkoutMessage = shoppingCart.getShoppingCartData().getCheckoutType().getDisplayMessage();
        // A null or empty message hides the line with GONE, so it takes no space.
        if(checkoutMessage == null || checkoutMessage.isEmpty())
        {
            messageText.setVisibility(View.GONE);
        } else
        {
            messageText.setText(checkoutMessage);
            messageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set in onActivityCreated only when the host implements ShoppingCartView; used to resubmit
     * the cart and to clear the host's subscriptions.
     */
    ShoppingCartView callback;
    /**
     * Set alongside callback when the host implements LoadStateListener; null-checked before use.
     */
    LoadStateListener stepCallback;
    private ShopShipping shippingData;
    LoadingView loadingView;
    private PaymentTypeView payTypeView;
    private TextView messageText;
    private ShippingTypeListView shippingView;
    ShoppingCartSummaryView cartSummaryView;
    private Button submitButton;
    /**
     * Null until the cart JSON is parsed in onResume; every setup method reads it.
     */
    ShoppingCartV4 shoppingCart;
    /**
     * Holds the pay-process request started by the submit button; cleared in onStop.
     */
    CompositeSubscription subscriptions;
    /**
     * Reported by openPaymentPage and reset to zero in the constructor and in onDestroyView.
     */
    int pendingCount;
    int failedCount;

}
