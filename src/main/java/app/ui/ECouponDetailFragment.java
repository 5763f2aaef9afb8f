/*
 * Shows one e-coupon's detail. On resume it loads the coupon by the id in its arguments, and the
 * view holds a card area, validity and condition rows and a take button, with share actions
 * offered through a context menu. The detail and status requests run as subscriptions passed to
 * addSubscription, and showStatusList places the card and updates the take button once statuses
 * arrive. Two one-shot subjects, fired by notifyFragmentResume and by onCreateOptionsMenu, are
 * zipped so that MenuItemHider runs only after both have fired. Take actions from
 * ECouponTakeButtonView call the member endpoints, and a successful login result fetches the
 * member status again.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ECouponDetailFragment extends RxBaseFragment implements ECouponTakeButtonView.ECouponTakeListener {

    /**
     * Request code for the activity started by onLoginRequired; onActivityResult acts only on this
     * code.
     */
    private static final int REQUEST_CODE_LOGIN = 0;
    /**
     * onResume and onActivityResult read this from getArguments(), so the fragment must be created
     * with a bundle from newInstance or createArguments.
     */
    private static final String KEY_ID = "bundle.id";
    protected MenuItem shareMenuItem;
    LoginSessionManager loginSessionManager;
    FacebookManager mFacebookManager;
    TextView mValidDateTextView;
    TextView mConditionTextView;
    ECouponCardView mECouponCardView;
    ProgressBar mProgressBar;
    FrameLayout mFrameLayout;
    View mEmptyView;

    PromoKeywords mPromoKeywords;
    /**
     * Emits once from notifyFragmentResume and is completed straight after, so later emissions no
     * longer reach the zip set up in onCreate.
     */
    PublishSubject<Object> mFragmentResumeSubject;
    private PublishSubject<Object> mOptionCreateSubject;
    /**
     * Null means no detail is loaded: onResume then starts a load and onContextItemSelected
     * returns false. onDestroyView sets it back to null.
     */
    ECouponIncludeDetail mECouponIncludeDetail;
    ECouponTakeButtonView mECouponTakeButtonView;
    MyECouponClickListener myCouponClickListener = new MyECouponClickListener(this);
    /**
     * Argument key for the FragmentSource entry point, stored as a Serializable.
     */
    private static final String KEY_FROM_WHERE = "bundle.from.where";
    /**
     * Argument key for whether onCreateOptionsMenu inflates the share menu; createArguments always
     * sets it to true, and a missing key reads as false.
     */
    private static final String KEY_IS_SHOW_MENU = "bundle.is.show.menu";

    /**
     * Runs once the status list arrives. Only the first entry is used; a null list or a null or
     * empty MemberECouponStatusList only hides the progress bar.
     */
    static void showStatusList(ECouponDetailFragment fragment, ECouponStatusList list) {
        fragment.mProgressBar.setVisibility(View.GONE);
        if (list != null && list.MemberECouponStatusList != null && !list.MemberECouponStatusList.isEmpty()) {
            // removeAllViews detaches the card left by an earlier call; adding mECouponCardView
            // again while it still has a parent would throw. This step needs mECouponIncludeDetail
            // and mECouponCardView to be set already.
            fragment.mFrameLayout.removeAllViews();
            fragment.mECouponCardView.setup(fragment.mECouponIncludeDetail.ECouponDetail_2, list.MemberECouponStatusList.get(0));
            fragment.mFrameLayout.addView(fragment.mECouponCardView);
            ECouponTakeButtonView takeButtonView = fragment.mECouponTakeButtonView;
            ECouponMemberECouponStatusList status = list.MemberECouponStatusList.get(0);
            // The button state changes only when the button has a listener, which onCreateView
            // sets to this fragment.
            if (takeButtonView.listener != null) {
                takeButtonView.state.updateStatus(takeButtonView.takeButton, status);
            }
        }
    }

    // Picks the card view matching the coupon's type
    static ECouponCardView createCardView(ECouponDetailFragment fragment) {
        // A blank TypeDef gets the default card.
        if (StringHelper.isBlank(fragment.mECouponIncludeDetail.ECouponDetail_2.TypeDef)) {
            return new ECouponDefaultCardView(fragment.getContext());
        }
        // toLowerCase makes the match case-insensitive, so "Code" or "CODE" picks the code card.
        // Any other non-blank value, for example "gift", falls through to the default card at the
        // end.
        if (fragment.mECouponIncludeDetail.ECouponDetail_2.TypeDef.toLowerCase().equals("code")) {
            return new ECouponCodeCardView(fragment.getContext());
        }
        if (fragment.mECouponIncludeDetail.ECouponDetail_2.TypeDef.toLowerCase().equals("firstdownload")) {
            return new ECouponFirstDownloadCardView(fragment.getContext());
        }
        return new ECouponDefaultCardView(fragment.getContext());
    }

    /**
     * Opens a confirm dialog through DayRange.showConfirmDialog, with its clicks handled by an
     * ECouponDialogClickListener bound to this fragment.
     */
    static void showMyECouponDialog(ECouponDetailFragment fragment) {
        DayRange.showConfirmDialog(fragment.getActivity(), fragment.getString(2131296536), "", null, null,
                new ECouponDialogClickListener(fragment), null);
    }

    /**
     * Static route to the private loadCouponDetail; each call shows the progress bar and adds
     * another subscription.
     */
    static void reloadCouponDetail(ECouponDetailFragment fragment, int id) {
        fragment.loadCouponDetail(id);
    }

    /**
     * Emits and then completes the resume subject. Together with the emission in
     * onCreateOptionsMenu, this lets the zip from onCreate produce its single pair.
     */
    static void notifyFragmentResume(ECouponDetailFragment fragment) {
        fragment.mFragmentResumeSubject.onNext(new Object());
        fragment.mFragmentResumeSubject.onCompleted();
    }

    /**
     * Packs the id, the entry point and the menu flag into the arguments that the lifecycle
     * methods read back.
     */
    public static ECouponDetailFragment newInstance(int id, FragmentSource entryPoint, boolean isShowMenu) {
        ECouponDetailFragment fragment = new ECouponDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_ID, id);
        arguments.putSerializable(KEY_FROM_WHERE, entryPoint);
        arguments.putBoolean(KEY_IS_SHOW_MENU, isShowMenu);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Builds the same bundle as newInstance(id, entryPoint, true), but without creating a
     * fragment.
     */
    public static Bundle createArguments(int id, FragmentSource entryPoint) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_ID, id);
        arguments.putSerializable(KEY_FROM_WHERE, entryPoint);
        arguments.putBoolean(KEY_IS_SHOW_MENU, true);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu never runs, the option subject never fires, and the
        // zip never reaches MenuItemHider.
        setHasOptionsMenu(true);
        mFacebookManager = new FacebookManager();
        loginSessionManager = LoginSessionManager.getInstance(getActivity());
        mPromoKeywords = new PromoKeywords();

        mFragmentResumeSubject = PublishSubject.create();
        mOptionCreateSubject = PublishSubject.create();

        // zip pairs the first item from each subject, so MenuItemHider runs once after both resume
        // and menu creation, whichever comes first. Both subjects are created here, before either
        // onCreateOptionsMenu or notifyFragmentResume can use them.
        Observable.zip(mFragmentResumeSubject, mOptionCreateSubject, new EmptyZipFunc(this)).subscribe(new MenuItemHider(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ninelayer_fragment, container, false);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        mFrameLayout = (FrameLayout) view.findViewById(R.id.DetailLayout);
        mEmptyView = view.findViewById(R.id.empty_text);

        // Both rows use the same child ids (eCoupon_211_title, eCoupon_211_text01), so each lookup
        // is made inside its own row view rather than from the root.
        View validDateView = view.findViewById(R.id.eCoupon_member_condition_content_validdate);
        View conditionView = view.findViewById(R.id.eCoupon_member_condition_content_condition);
        setRowText(view, R.id.eCoupon_member_condition_content_validdate, R.string.ecoupon_detail_row_1_title);
        setRowText(view, R.id.eCoupon_member_condition_content_condition, R.string.ecoupon_detail_pick_condition);

        //Row 1
        mValidDateTextView = (TextView) validDateView.findViewById(R.id.eCoupon_211_text01);

        //Row 2
        mConditionTextView = (TextView) conditionView.findViewById(R.id.eCoupon_211_text01);
        // Only the condition row shows its help arrow; clicks on it go to HelpLinkClickListener.
        View helpView = conditionView.findViewById(R.id.eCoupon_211_help_arrow);
        helpView.setVisibility(View.VISIBLE);
        helpView.setOnClickListener(new HelpLinkClickListener(this));

        //Row 3
        mECouponTakeButtonView = (ECouponTakeButtonView) view.findViewById(R.id.eCoupon_211_member_area);
        // showStatusList updates the button only after this listener is registered.
        mECouponTakeButtonView.setOnECouponTakeButtonClickListener(this);

        return view;
    }

    /**
     * Finds the title inside the row with the given id, sets its text resource, and tints its
     * background with primary_blue for both tint colors.
     */
    private static void setRowText(View view, int id, int textId) {
        TextView title = (TextView) view.findViewById(id).findViewById(R.id.eCoupon_211_title);
        title.setText(textId);
        TintHelper.tintTextBackground(title, ShopApplication.getAppResources().getColor(R.color.primary_blue), ShopApplication.getAppResources().getColor(R.color.primary_blue));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.detail_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // Returning false passes the event on, so another fragment that receives the same context
        // item can handle it.
        if (!getUserVisibleHint()) {
            return false;
        }

        // Sharing needs the loaded detail, so before the load finishes these menu items do
        // nothing.
        if (mECouponIncludeDetail == null || menuItem == null) {
            return false;
        }

        // Each branch wraps the detail in a different item type, but all of them read the same
        // ECouponDetail_2 fields: ShopName, DiscountPrice and Id.
        ECouponDetailHolder holder = new ECouponDetailHolder(mECouponIncludeDetail);

        switch (menuItem.getItemId()) {
            case R.id.detail_menu_email:
                FragmentActivity activity = getActivity();
                HomeItem.ECouponItem item = new HomeItem.ECouponItem(holder.detail);

                // Subject and body format DiscountPrice with %.0f, so 50.4 shows as 50 and 50.5 as
                // 51. The body also appends the referral link from buildRefUrl with type "ecoupon"
                // and that coupon's Id.
                ShareHelper2.shareByEmail(
                        activity,
                        String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143", item.detail.ECouponDetail_2.ShopName, item.detail.ECouponDetail_2.DiscountPrice),
                        String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143\uff0c\u9818\u5b8c\u5c31\u6c92\u56c9\uff0c\u4e0b\u8f09\u9023\u7d50\u25b6\u25b6 %3$s", item.detail.ECouponDetail_2.ShopName, item.detail.ECouponDetail_2.DiscountPrice, ShareHelper2.buildRefUrl("ecoupon", item.detail.ECouponDetail_2.Id)),
                        "\u9078\u64c7\u5bc4\u9001e-mail\u7684app");
                return true;
            case R.id.detail_menu_facebook:
                FragmentActivity activity1 = getActivity();
                HomeItemBase.ECouponItemBase item1 = new HomeItemBase.ECouponItemBase(holder.detail);
                ShareHelper2.shareLink(activity1, String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143", item1.detail.ECouponDetail_2.ShopName, item1.detail.ECouponDetail_2.DiscountPrice),
                        String.format("\u9818\u5b8c\u5c31\u6c92\u56c9\uff01\u4e0b\u8f09\u9023\u7d50\u25b6\u25b6%1$s", ShareHelper2.buildRefUrl("ecoupon", item1.detail.ECouponDetail_2.Id)),
                        ShareHelper2.buildRefUrl("ecoupon", item1.detail.ECouponDetail_2.Id),
                        "https:" + item1.detail.ECouponDetail_2.ImgUrl);
                return true;
            case R.id.detail_menu_sms:
                FragmentActivity activity2 = getActivity();
                HomeItemAlt.ECouponItemAlt item2 = new HomeItemAlt.ECouponItemAlt(holder.detail);
                // SMS sends only the long body text, which already holds the referral link.
                ShareHelper2.shareBySms(activity2,
                        String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143\uff0c\u9818\u5b8c\u5c31\u6c92\u56c9\uff0c\u4e0b\u8f09\u9023\u7d50\u25b6\u25b6 %3$s", item2.detail.ECouponDetail_2.ShopName, item2.detail.ECouponDetail_2.DiscountPrice, ShareHelper2.buildRefUrl("ecoupon", item2.detail.ECouponDetail_2.Id)));
                return true;
            case R.id.detail_menu_line:
                FragmentActivity activity3 = getActivity();
                DetailItem.ECouponItem item3 = new DetailItem.ECouponItem(holder.detail);
                // LINE gets the same text as the SMS branch, with the fields read through
                // item3.eCoupon.
                ShareHelper2.shareToLine(activity3, String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143\uff0c\u9818\u5b8c\u5c31\u6c92\u56c9\uff0c\u4e0b\u8f09\u9023\u7d50\u25b6\u25b6 %3$s",
                        item3.eCoupon.ECouponDetail_2.ShopName, item3.eCoupon.ECouponDetail_2.DiscountPrice, ShareHelper2.buildRefUrl("ecoupon", item3.eCoupon.ECouponDetail_2.Id)));
                return true;
            default:
                return super.onContextItemSelected(menuItem);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        menuModel.onUpdate(false, false);

        Bundle arguments = getArguments();
        // A missing flag reads as false, which leaves the share menu out.
        boolean isShowMenu = arguments.getBoolean(KEY_IS_SHOW_MENU, false);

        if (isShowMenu) {
            inflater.inflate(R.menu.ninelayout_menu, menu);
            shareMenuItem = menu.findItem(R.id.ninelyaout_menu);
            // Registering the action view sends its context menu through onCreateContextMenu and
            // onContextItemSelected here, and clicks on it go to ContextMenuClickListener3.
            registerForContextMenu(shareMenuItem.getActionView());
            shareMenuItem.getActionView().setOnClickListener(new ContextMenuClickListener3(this));

            ImageButton menuView = (ImageButton) shareMenuItem.getActionView().findViewById(R.id.ninelayout_menu_bt);
            TintHelper.tintImageView(menuView, ShopApplication.getAppResources().getColor(R.color.ninelayout_menu_color),
                    ShopApplication.getAppResources().getColor(R.color.ninelayout_menu_color));
        }

        // Fires and completes even when the flag is false, in which case shareMenuItem stays null.
        // Because the subject is completed, a later menu recreation adds nothing to the zip.
        mOptionCreateSubject.onNext(new Object());
        mOptionCreateSubject.onCompleted();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The id is read on every resume. In debug mode a dialog shows a string resource followed
        // by the id, so id 42 appends "42".
        int id = getArguments().getInt(KEY_ID);
        AppConfig debugSettings = AppConfig.getInstance();
        Context context = getContext();
        String message = getString(2131296531) + id;
        if (debugSettings.debugMode) {
            AppUtil.showMessageDialog(context, message, "", true, null);
        }

        // Loads only while no detail is held, so after onDestroyView clears it, the next resume
        // loads again.
        if (mECouponIncludeDetail == null) {
            loadCouponDetail(id);
        }
    }

    /**
     * Shows the progress bar, fetches the detail, passes it through ECouponDetailFlatMapFunc with
     * flatMap, and hands the result to ECouponDetailSubscriber.
     */
    private void loadCouponDetail(int id) {
        mProgressBar.setVisibility(View.VISIBLE);
        addSubscription(
                TorlaNixApiClient
                        .getECouponDetail(id)
                        .flatMap(new ECouponDetailFlatMapFunc(this))
                        .subscribe(new ECouponDetailSubscriber(this)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen name is set before the screen view is sent, so the view is recorded under
        // this screen.
        AnalyticsTracker.setScreenName2(getString(R.string.ga_custom_eCoupon_211));
        AnalyticsTracker.sendScreenView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views created next start empty, so clearing the detail makes the following onResume
        // load it again.
        mECouponIncludeDetail = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the login request is handled. Its status is fetched again only if the session now
        // reports a login, so a cancelled login does nothing.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (isLoggedIn()) {
                int eCouponId = getArguments().getInt(KEY_ID);
                String id = String.valueOf(eCouponId);
                // Uses the Facebook profile id as the member id, or "" when there is no profile.
                String memberId = FacebookManager.getProfile() != null ? FacebookManager.getProfile().getId() : "";
                addSubscription(
                        TorlaNixApiClient.fetchMemberECouponStatusList(id, memberId)
                                .subscribe(new ECouponStatusSubscriber2(this)));
            }
        }
    }

    private boolean isLoggedIn() {
        return loginSessionManager.isLogin();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title is set only while the fragment is attached.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(activity.getString(R.string.ecoupon_detail_fragment_title), activity);
        }
    }

    @Override
    public final void onCouponTaken(ECouponDetail detail) {
        getActivity();
        String token = CouponUtils.getToken();
        addSubscription(
                TorlaNixApiClient.setMemberECouponByECouponId(detail.Id, token)
                        .subscribe(new ReturnCodeSubscriber7(this)));
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFirstDownloadTaken(ECouponDetail detail) {
        getActivity();
        String token = CouponUtils.getToken();
        addSubscription(
                TorlaNixApiClient.setMemberFirstDownloadECouponByECouponId(detail.Id, token)
                        .flatMap(new ECouponDownloadHandler(this))
                        .subscribe(new ECouponStatusSubscriber(this)));
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoginRequired() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.torlanix.extra.loadHomeBtn", false);
        intent.putExtra("com.torlanix.extra.targetArguments", bundle);
        startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }
}
