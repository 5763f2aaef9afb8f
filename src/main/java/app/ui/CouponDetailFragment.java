/*
 * Shows the detail screen for one coupon. The coupon id comes from the arguments, the detail is
 * requested from TorlaNixApiClient on every resume, and bindCoupon fills the text views, the share
 * menu visibility and the coupon button state from a PhpCouponItem. The chosen button state
 * decides where a tap goes: to statusListener, to a CouponUseClickListener, or to takeListener. A
 * take request is sent by requestTakeCoupon or by the automatic take at the end of bindCoupon, and
 * both subscribe a PhpCouponTakeSubscriber. The share action stays hidden until a bound coupon
 * allows sharing, and its context menu builds the share texts from the bound coupon.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.InputFilter;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CouponDetailFragment extends RxBaseFragment {
    /**
     * Argument keys. newInstance writes only the id key, so the shop-taking key falls back to its
     * false default unless the caller's bundle contains it.
     */
    private static final String KEY_COUPON_ID = "com.torlanix.coupon.couponId";
    private static final String KEY_COUPON_ISSHOPTAKING = "com.torlanix.coupon.shopTaking";

    /**
     * Used as the positive button of showConfirmDialog. It is built together with the fragment, so
     * it already exists when a dialog is shown.
     */
    CouponDialogClickListener positiveListener = new CouponDialogClickListener(this);
    /**
     * Given to the coupon button for special coupons that are not yet used and for coupons the
     * user has already taken.
     */
    ActionClickListener3 statusListener = new ActionClickListener3(this);
    private MenuItem shareMenuItem;
    private TextView titleText;
    private ImageView couponImage;
    private TextView giftText;
    private TextView countLimitText;
    private TextView descriptionText;
    private TextView familyText;
    private TextView validPeriodText;
    private TextView storeText;
    private TextView remarkText;
    private View remarkContainer;
    /**
     * couponId comes from the arguments in onCreate. shopTaking requests one automatic take after
     * binding. couponItem is replaced only when bindCoupon gets a non-null item.
     */
    CouponButton couponButton;
    int couponId;
    boolean shopTaking;
    PhpCouponItem couponItem;
    /**
     * Attached to the coupon button only in the enabled "take" state at the end of the button
     * selection in bindCoupon.
     */
    private FragmentClickListener takeListener = new FragmentClickListener(this);
    ProgressBar progressBar;
    /**
     * Captured in onAttach so showConfirmDialog can build its dialog and read strings from it.
     */
    Activity activity2;
    private CouponHelper helper;

    // Always turns the flag on, whatever value is passed.
    static boolean enableShopTaking(CouponDetailFragment fragment, boolean value) {
        fragment.shopTaking = true;
        return true;
    }

    /**
     * The dialog cannot be cancelled, so back or an outside touch does not close it and the user
     * has to choose a button. The negative button has no listener and only closes the dialog. The
     * positive button is added only when positiveListener is set.
     */
    static void showConfirmDialog(CouponDetailFragment fragment) {
        CouponDialogClickListener listener = fragment.positiveListener;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity2);
        builder.setTitle(fragment.activity2.getString(2131296441));
        builder.setMessage(fragment.activity2.getString(2131296439));
        builder.setCancelable(false);
        builder.setNegativeButton("\u53d6\u6d88", null);
        if (listener != null) {
            builder.setPositiveButton("\u78ba\u8a8d", listener);
        }
        builder.create().show();
    }

    /**
     * Shows the progress bar before subscribing to the take request. Nothing in this method hides
     * the bar again.
     */
    static void requestTakeCoupon(CouponDetailFragment fragment) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.addSubscription(TorlaNixApiClient.takeCoupon(fragment.couponId).subscribe(new PhpCouponTakeSubscriber(fragment)));
    }

    /**
     * Puts only the coupon id into the arguments, so onCreate reads shopTaking as false.
     */
    public static CouponDetailFragment newInstance(final int couponId){
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COUPON_ID, couponId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity2 = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked, and bindCoupon relies on the
        // shareMenuItem that onCreateOptionsMenu creates.
        this.setHasOptionsMenu(true);
        Bundle args = this.getArguments();
        // The arguments must exist, as they do after newInstance, because they are dereferenced
        // with no null check.
        this.couponId = args.getInt(KEY_COUPON_ID);
        // In debug mode, shows the coupon id in a message dialog.
        if (AppConfig.getInstance().debugMode){
            AppUtil.showMessageDialog(getActivity(), ""+this.getString(R.string.coupon_id) + this.couponId, "", true, null);
        }
        this.shopTaking = args.getBoolean(KEY_COUPON_ISSHOPTAKING, false);
        this.helper = new CouponHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coupon_detail, container, false);

        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        this.couponImage = (ImageView) view.findViewById(R.id.coupon_list_image);
        this.titleText = (TextView) view.findViewById(R.id.coupon_list_title);
        this.giftText = (TextView) view.findViewById(R.id.coupon_list_gift);
        this.countLimitText = (TextView) view.findViewById(R.id.coupon_list_count_limit);
        // The description, valid period, store, remark and gift code sections all use the same
        // title and content ids. Each lookup is therefore scoped to its section view, because a
        // search from the root would return the first matching section.
        View descriptionView = view.findViewById(R.id.description);
        TextView description = (TextView) descriptionView.findViewById(R.id.coupon_detail_title);
        this.descriptionText = (TextView) descriptionView.findViewById(R.id.coupon_detail_content);
        this.familyText = (TextView) descriptionView.findViewById(R.id.coupon_detail_content_family_info);
        View validPeriodView = view.findViewById(R.id.valid_period);
        TextView validPeriod = (TextView) validPeriodView.findViewById(R.id.coupon_detail_title);
        this.validPeriodText = (TextView) validPeriodView.findViewById(R.id.coupon_detail_content);

        View storeView = view.findViewById(R.id.store);
        TextView store = (TextView) storeView.findViewById(R.id.coupon_detail_title);
        this.storeText = (TextView) storeView.findViewById(R.id.coupon_detail_content);
        this.remarkContainer = view.findViewById(R.id.remark);
        TextView remark = (TextView) this.remarkContainer.findViewById(R.id.coupon_detail_title);
        this.remarkText = (TextView) this.remarkContainer.findViewById(R.id.coupon_detail_content);
        View giftCodeView = view.findViewById(R.id.gift_code);
        TextView giftCode = (TextView) giftCodeView.findViewById(R.id.coupon_detail_title);
        TextView giftCodeText = (TextView) giftCodeView.findViewById(R.id.coupon_detail_content);
        this.couponButton = (CouponButton) view.findViewById(R.id.coupon_button);

        // A LengthFilter also applies to setText, so bound descriptions are cut to 100 characters
        // and remarks to 300.
        this.descriptionText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        this.remarkText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});

        // Section titles are fixed strings. The gift code content is a fixed message and is never
        // filled from the coupon.
        description.setText(this.getString(R.string.coupon_description));
        validPeriod.setText(this.getString(R.string.coupon_validperiod));
        store.setText(this.getString(R.string.coupon_store));
        remark.setText(this.getString(R.string.coupon_remark));
        giftCode.setText(this.getString(R.string.coupon_gift_code));
        giftCodeText.setText(this.getString(R.string.coupon_verification_message_alt));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the action bar title only while the fragment is attached.
        if (this.isAdded()) {
            String title = activity.getString(R.string.coupon_main_title);
            ActionBarHelper.setCustomTitle(title, activity);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        this.getActivity().getMenuInflater().inflate(R.menu.share, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // A context item selection is offered to each fragment until one returns true, so only the
        // fragment visible to the user handles the share targets and the others fall through to
        // return false.
        if (this.getUserVisibleHint() && item != null) {
            // Wraps the current couponItem. The share action becomes visible only after bindCoupon
            // has stored a coupon, so the item is set by the time this menu can open.
            CouponItemHolder holder = new CouponItemHolder(this.couponItem);
            switch (item.getItemId()) {
                case R.id.share_facebook: {
                    FragmentActivity activity = this.getActivity();
                    CouponItemHolder shareItem = holder;
                    ShopApplication.getInstance();
                    String title = String.format("\u5feb\u4f86\u9818\u53d6\uff01\u6211\u5728\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u9019\u500b\u512a\u60e0\u5238\u2193\u2193",
                            shareItem.item.shop.title);
                    new CouponHelper();
                    String shareDescription;
                    // The kind is compared case-insensitively. First-download coupons get a fixed
                    // promotional description with the shop title, and all other coupons share
                    // their own description.
                    if (shareItem.item.getCoupon().kind.toLowerCase().equals("appfirstdownload")) {
                        ShopApplication.getInstance();
                        shareDescription = String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u512a\u60e0\u5238\uff0c\u9818\u5b8c\u5c31\u6c92\u56c9\uff0c\u4e0b\u8f09\u9023\u7d50\u25b6\u25b6",
                                shareItem.item.shop.title);
                    } else {
                        shareDescription = shareItem.item.getCoupon().description;
                    }
                    // Every share branch builds its link with buildRefUrl from "Coupon" and the
                    // item's content id.
                    ShareHelper2.shareLink(activity, title, shareDescription, ShareHelper2.buildRefUrl("Coupon", shareItem.item.content.id), null);
                    return true;
                }
                case R.id.share_line: {
                    FragmentActivity activity = this.getActivity();
                    CouponItemHolder shareItem = holder;
                    ShopApplication.getInstance();
                    // Line and SMS send the same single message, made of the shop title, the
                    // coupon name and the ref link.
                    ShareHelper2.shareToLine(activity,
                            String.format("\u5feb\u4f86\u9818\u53d6\uff01\u6211\u5728\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u9019\u500b\u512a\u60e0\u5238\u25ba\u25ba%2$s %3$s",
                                    shareItem.item.shop.title, shareItem.item.coupon.name, ShareHelper2.buildRefUrl("Coupon", shareItem.item.content.id)));
                    return true;
                }
                case R.id.share_sms: {
                    FragmentActivity activity = this.getActivity();
                    CouponItemHolder shareItem = holder;
                    ShopApplication.getInstance();
                    ShareHelper2.shareBySms(activity,
                            String.format("\u5feb\u4f86\u9818\u53d6\uff01\u6211\u5728\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u9019\u500b\u512a\u60e0\u5238\u25ba\u25ba%2$s %3$s",
                                    shareItem.item.shop.title, shareItem.item.coupon.name, ShareHelper2.buildRefUrl("Coupon", shareItem.item.content.id)));
                    return true;
                }
                case R.id.share_email: {
                    FragmentActivity activity = this.getActivity();
                    CouponItemHolder shareItem = holder;
                    ShopApplication.getInstance();
                    ShopApplication.getInstance();
                    // The email body holds the shop title, the coupon name and the ref link. The
                    // subject and the last text are fixed strings.
                    String message = String.format("\u6211\u7528\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u9019\u500b\u512a\u60e0\u5238\uff0c\u4f60\u4e5f\u5feb\u9ede\u4f86\u9818\u53d6\u25ba\u25ba%2$s %3$s",
                            shareItem.item.shop.title, shareItem.item.coupon.name, ShareHelper2.buildRefUrl("Coupon", shareItem.item.content.id));
                    ShopApplication.getInstance();
                    ShareHelper2.shareByEmail(activity,
                            "\u5feb\u4f86\u9818\u53d6\uff01\u8d85\u7d1a\u597d\u5eb7\u7684\u512a\u60e0\u5238", message,
                            "\u9078\u64c7\u5bc4\u9001e-mail\u7684app");
                    return true;
                }
                default:
                    // Items other than the four share targets go to the superclass.
                    return super.onContextItemSelected(item);
            }
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuModel.onUpdate(false, false);
        inflater.inflate(R.menu.share_action_provider, menu);

        this.shareMenuItem = menu.findItem(R.id.share_action);
        // Registers the action view so the share context menu can be built on it. The click
        // listener set below handles taps on that view.
        registerForContextMenu(this.shareMenuItem.getActionView());
        ImageButton shareButton = (ImageButton) this.shareMenuItem.getActionView().findViewById(R.id.iv_share);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        TintHelper.tintImageView(shareButton, -1, -1);
        // Starts hidden. bindCoupon shows it only for coupons that are not special.
        this.shareMenuItem.setVisible(false);

        this.shareMenuItem.getActionView().setOnClickListener(new app.ui.ContextMenuClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sends a screen view on each start, not only on the first one.
        AnalyticsTracker.setScreenName2(getString(R.string.ga_coupon));
        AnalyticsTracker.sendScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is fetched again on every resume, with the progress bar shown before the
        // request.
        this.progressBar.setVisibility(View.VISIBLE);
        final int couponId = this.couponId;

        this.addSubscription(TorlaNixApiClient.fetchCouponDetail(couponId).subscribe(new PhpCouponListSubscriber(this)));
    }

    /**
     * Must run after onCreateView and onCreateOptionsMenu, because it writes to the views and to
     * shareMenuItem. A null item shows an error dialog instead and leaves the earlier couponItem
     * in place.
     */
    public final void bindCoupon(PhpCouponItem item){
        if (item != null) {
            couponItem = item;
            titleText.setText(StringHelper.emptyIfBlank(couponItem.content.title));
            // A blank uuid becomes an empty string before it is handed to the image loader.
            String url = StringHelper.defaultIfBlank(couponItem.content.uuid, "");
            ImageLoader2.getInstance(getActivity()).load(url, couponImage);

            // isSpecial decides both the gift badge and whether sharing is offered. Special
            // coupons keep the share action hidden.
            boolean isSpecial = CouponHelper.isSpecialCoupon(couponItem);
            if (isSpecial){
                giftText.setVisibility(View.VISIBLE);
                giftText.setText("Gift");
                ShopApplication.getAppResources();
                ShopApplication.getAppResources();
                TintHelper.tintTextBackground(this.giftText, -55472, -55472);
                ShopApplication.getAppResources();
                TintHelper.setTextColorValue(this.giftText, -1);
                shareMenuItem.setVisible(false);
            } else
                shareMenuItem.setVisible(true);

            // Hides the count-limit row for type 0. The row still gets its text below.
            if (this.couponItem.getCoupon().type_id == 0 ){
                this.countLimitText.setVisibility(View.GONE);
            }

            String type = couponItem.coupon.serial_number_origin_type;
            // The origin type is compared case-insensitively. This code only ever makes the family
            // info visible and never hides it again.
            if (type.toLowerCase().equals("familyfamiport") || type.toLowerCase().equals("familycoupon")){
                this.familyText.setVisibility(View.VISIBLE);
            }

            // Inserts count_limit into a formatted string resource and renders it as HTML.
            this.countLimitText.setText(Html.fromHtml(ShopApplication.getAppResources().getString(R.string.coupon_limit_use_content, couponItem.coupon.count_limit)));
            this.descriptionText.setText(StringHelper.emptyIfBlank(couponItem.coupon.description));

            // Both dates pass through formatDate and are joined with " - ".
            String start = formatDate(couponItem.coupon.use_start_date);
            String end = formatDate(couponItem.coupon.use_end_date);
            this.validPeriodText.setText(String.format("%s - %s", start, end));

            this.storeText.setText(StringHelper.emptyIfBlank(couponItem.coupon.store));
            // A null or empty remark hides the whole remark section. A non-empty remark sets the
            // text, but this branch does not make the section visible again.
            if (couponItem.coupon.remark == null || couponItem.coupon.remark.equals(""))
                 remarkContainer.setVisibility(View.GONE);
            else
                this.remarkText.setText(StringHelper.emptyIfBlank(couponItem.coupon.remark));

            // The first matching branch sets the button. The order is: a special coupon not yet
            // used (or with no coupon data) shows its remaining status; a logged-in user who has
            // taken and used the coupon gets updateStatus with a use listener; a logged-in user
            // who has taken it shows its remaining status; a type-1 coupon with count_limit not
            // above usage_limit is full; a first-download coupon is blocked; otherwise the coupon
            // can be taken. For example, a logged-out user with a non-special type-1 coupon where
            // count_limit is 50 and usage_limit is 50 lands on "full", because 50 > 50 is false.
            if (isSpecial && (couponItem == null || couponItem.coupon == null ? true : !couponItem.coupon.user_usage_status)) {
                this.couponButton.setCouponRemainStatus(couponItem, statusListener);
            } else if (isLoggedIn() && (couponItem == null || couponItem.coupon == null ? false : couponItem.coupon.user_take_status) && (couponItem == null || couponItem.coupon == null ? false : couponItem.coupon.user_usage_status)) {
                this.couponButton.updateStatus(couponItem, new CouponUseClickListener(this));
            } else if (isLoggedIn() && (couponItem == null || couponItem.coupon == null ? false : couponItem.coupon.user_take_status)) {
                this.couponButton.setCouponRemainStatus(couponItem, statusListener);
            } else if (couponItem.getCoupon().type_id == 1 && !(couponItem.coupon.count_limit > couponItem.coupon.usage_limit)) {
                // The full state sets background level 2, disables the button and shows the full
                // message.
                CouponButton couponButton = this.couponButton;
                String message = couponButton.getContext().getString(R.string.coupon_full);
                couponButton.getBackground().setLevel(2);
                couponButton.setEnabled(false);
                couponButton.setText(message);
            } else {
                new CouponHelper();
                CouponPreferences preferences = new CouponPreferences(getActivity());
                // A first-download coupon is blocked when the stored picked flag, which defaults
                // to false, is true or when CouponHelper reports the coupon inactive.
                if ((couponItem.getCoupon().kind.toLowerCase().equals("appfirstdownload")) && (preferences.preferences.getBoolean("com.coupon.is.firstdownload.picked", false) || !CouponHelper.isCouponActive(couponItem))) {
                    CouponButton couponButton = this.couponButton;
                    String message = couponButton.getContext().getString(R.string.coupon_active_error);
                    couponButton.getBackground().setLevel(2);
                    couponButton.setEnabled(false);
                    couponButton.setText(message);
                } else {
                    CouponButton couponButton = this.couponButton;
                    app.ui.FragmentClickListener fragmentClickListener = takeListener;
                    // The enabled state uses background level 0, and a tap goes to takeListener.
                    couponButton.getBackground().setLevel(0);
                    couponButton.setText(R.string.coupon_take);
                    couponButton.setEnabled(true);
                    couponButton.setOnClickListener(fragmentClickListener);
                }
            }
        } else {
            // A null item gets an error dialog whose button runs BackPressClickListener2.
            ErrorDialogFragment.Builder2 builder = new ErrorDialogFragment.Builder2(this.getActivity());
            builder.title = builder.activity.getString(2131296462);
            builder.clickListener = new BackPressClickListener2(this);
            builder.show();
        }
        // Automatic take. The flag is cleared before the request, so later binds (one after each
        // resume's fetch) do not repeat it. A logged-out user keeps the flag, so a later bind
        // after login can still take the coupon. No request is sent when the coupon is already
        // taken.
        if (item != null && isLoggedIn() && shopTaking) {
            shopTaking = false;
            if(!couponItem.coupon.user_take_status) {
                this.progressBar.setVisibility(View.VISIBLE);
                this.addSubscription(TorlaNixApiClient.takeCoupon(this.couponId).subscribe(new PhpCouponTakeSubscriber(this)));
            }
        }
    }

    /**
     * Parses and then formats with the same pattern, which normalizes the date. A one-digit month
     * or day comes out padded to two digits, and any text after the date is dropped, because
     * parse(String) stops once the pattern is matched.
     */
    private static String formatDate(String dateString){
        try {
            ShopApplication.getAppResources();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            ShopApplication.getAppResources();
            return new SimpleDateFormat("yyyy-MM-dd").format(format.parse(dateString));
        } catch (ParseException e) {
            // Text that cannot be parsed is returned unchanged.
            return dateString;
        }
    }

    /**
     * Asks the session manager on every call, so login state is never cached here.
     */
    final boolean isLoggedIn(){
        return LoginSessionManager.getInstance(this.getActivity()).isLogin();
    }
}
