/*
 * Builds and runs the side navigation menu. onCreate assembles an ordered list of rows, and
 * onCreateView binds that same list to a RecyclerView adapter. onResume starts network requests
 * whose subscribers, such as ActivityListObserver and BadgeCountObserver, insert rows or set
 * badges on the shared list and then redraw the adapter. Loaded flags stop finished requests from
 * repeating on later resumes. EventBus events, received between onStart and onStop, clear or
 * refresh badges when the sliding menu opens and navigate after an e-coupon is picked. Rows are
 * found at run time by type or title, because asynchronous inserts can shift their positions.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.event.PickECouponSuccessEvent;
import com.torlanix.event.SideBarMemberZoneBadgeEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;


public class SideBarFragment extends RxBaseFragment {

    /**
     * Created in onCreateView with items as its data; each row change made elsewhere is followed
     * by notifyDataSetChanged on it.
     */
    SideBarAdapter adapter;

    RecyclerView recyclerView;

    /**
     * The ordered menu rows, shared by reference with the adapter; observers insert rows and set
     * badges directly on it.
     */
    ArrayList items;

    private NotifyPrefs notifyPrefs;

    /**
     * Set by buildMenuItems to the list size at the moment the Category module name is reached;
     * ActivityListObserver adds one after inserting its row.
     */
    int categoryIndex;

    /**
     * Observers search menuAdapter.items for a row's position and then index items with it, so
     * both must hold the same rows in the same order.
     */
    SideBarItemFinder menuAdapter;

    VipMemberPreferences memberSession;

    PromotionBadgeHelper settings;

    final private String newBadge = "NEW";

    ShareHelper sideBarHelper;

    BarcodeLoader barcodeGenerator;

    /**
     * Until a flag is true, onResume repeats its request on each resume: activityLoaded and
     * shopInfoLoaded together gate the shop introduction request, referralLoaded gates the coupon
     * list and activityListLoaded gates the activity list, which ActivityListObserver sets.
     */
    boolean activityLoaded = false;
    boolean shopInfoLoaded = false;
    boolean referralLoaded = false;
    boolean activityListLoaded = false;

    /**
     * Created at the end of onCreate; its stored picked flags decide whether the first-download
     * coupon badges are shown or cleared.
     */
    CouponPreferences ecouponState;

    /**
     * Shows the member barcode in a dialog and starts rendering the barcode image.
     */
    void showBarcodeDialog() {
        Dialog dialog = new Dialog(getContext());
        View view = getActivity().getLayoutInflater().inflate(R.layout.barcode_dialog, null);
        ImageView barcodeImage = (ImageView) view.findViewById(R.id.barcode_image);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.barcode_progress);
        ((TextView) view.findViewById(R.id.barcode_text)).setText(
            memberSession.preferences.getString("com.login.member.barcode", ""));
        // A transparent window background and no title leave only the inflated barcode layout
        // visible; tapping outside closes the dialog.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The dialog is already showing when rendering starts; the callback gets the image view,
        // progress bar and dialog so the image can be filled in once the barcode is ready.
        BarcodeLoadCallback callback = new BarcodeLoadCallback(this, barcodeImage, progressBar, dialog);
        // Requests a 300 by 80 image of the stored barcode value in the stored barcode type; both
        // fall back to empty strings when nothing is saved.
        barcodeGenerator.generateBarcode(callback, 300, 80, memberSession.preferences.getString("com.login.member.barcode", ""),
            memberSession.preferences.getString("com.login.member.barcodetype", ""), 1);
    }

    /**
     * Called from onResume only while logged in; VipMemberInfoSubscriber handles the response, and
     * the subscription is kept through addSubscription.
     */
    void loadVipMemberInfo() {
        addSubscription(TorlaNixApiClient.fetchVipInfo(630, false).subscribe(new VipMemberInfoSubscriber(this)));
    }

    /**
     * Builds the shortcut targets. There is at most one all-products target, copied from the first
     * category row whose title is the all-category string, and it is always followed by the
     * hot-sale ranking target. For example, rows titled All and Shoes give two targets, and
     * without an All row only the ranking target is returned. Every element must be a
     * SideBarCategoryItem, or the cast in the loop fails.
     */
    ArrayList buildCategoryShortcuts(ArrayList categoryItems) {
        ArrayList shortcuts = new ArrayList();
        for (SideBarCategoryItem categoryItem : (ArrayList<SideBarCategoryItem>) categoryItems) {
            if (getString(R.string.side_menu_category_title_all).equals(categoryItem.getSideBarTitle())) {
                shortcuts.add(new NavigateTarget(getString(R.string.side_menu_title_all_products),
                    categoryItem.getNavigateName(), categoryItem.getBundle(),
                    new GaTrackingData("\u5168\u7ad9\u5546\u54c1tag")));
                break;
            }
        }
        shortcuts.add(new NavigateTarget(getString(R.string.side_menu_title_hot_sale_ranking),
            WeeklyRankingFragment.class.getName(), new Bundle(),
            new GaTrackingData("\u71b1\u92b7\u6392\u884ctag")));
        return shortcuts;
    }

    /**
     * Marks the e-coupon entry as new while a first-download coupon is still available.
     */
    void updateECouponBadge(ShopIntroduction introduction) {
        boolean showNewBadge;
        // Once the first-download e-coupon has been picked, the badge is never set here; clearing
        // it happens when the sliding menu opens.
        if (!ecouponState.preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false)) {
            ArrayList<ECouponDetail> couponList = introduction.ShopIntroduceEntity_2.ECouponList;
            ECouponDetail firstDownloadCoupon = null;
            if (couponList != null) {
                for (ECouponDetail detail : couponList) {
                    // Takes the first coupon whose type matches firstdownload in any letter case.
                    if (detail.TypeDef.toLowerCase().equals("firstdownload")) {
                        firstDownloadCoupon = detail;
                        break;
                    }
                }
            }
            // Needs at least one coupon in total; eligibility is judged against the shared server
            // time provider, which is created on first use.
            if (firstDownloadCoupon != null && firstDownloadCoupon.CouponTotalCount > 0) {
                if (ServerTimeProvider.instance == null) {
                    ServerTimeProvider.instance = new ServerTimeProvider();
                }
                showNewBadge = CouponUtils.isEligible(ServerTimeProvider.instance.getTime(), firstDownloadCoupon);
            } else {
                showNewBadge = false;
            }
        } else {
            showNewBadge = false;
        }
        int ecouponIdx;
        // The info module row is looked up only when the badge is due; when the row is missing or
        // the badge is not due, neither the rows nor the adapter change.
        if (showNewBadge && (ecouponIdx = menuAdapter.indexOfInfoModule()) >= 0) {
            ((SideBarItem2) items.get(ecouponIdx)).setBadge("NEW");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the coupon entry as new while a first-download coupon can still be picked.
     */
    void updateCouponBadge(ArrayList coupons) {
        boolean showNewBadge;
        if (!ecouponState.preferences.getBoolean("com.coupon.is.firstdownload.picked", false)) {
            PhpCouponItem item = new CouponHelper().findAppFirstDownloadCoupon(coupons);
            // Taken together, the test needs a found coupon that is enabled and whose count_limit
            // is above zero and above usage_limit. For example, limits 100 and 40 go on to
            // isCouponActive, while 40 and 40 give no badge.
            if ((item == null
                    || (item.coupon.isEnabled && item.coupon.count_limit > item.coupon.usage_limit))
                    && (item != null && item.coupon.count_limit > 0)) {
                showNewBadge = CouponHelper.isCouponActive(item);
            } else {
                showNewBadge = false;
            }
        } else {
            showNewBadge = false;
        }
        if (showNewBadge) {
            // The coupon row is found by its title string; the adapter is redrawn even when that
            // row is missing.
            int couponIdx = menuAdapter.indexOfSideBarTitle(getString(R.string.side_menu_category_title_port_coupon));
            if (couponIdx >= 0) {
                ((SideBarItem2) items.get(couponIdx)).setBadge("NEW");
            }
            adapter.notifyDataSetChanged();
        }
    }

    void saveRefereeLoginState(boolean isNewRefereeLogin) {
        // commit writes the flag synchronously before returning.
        FeatureFlags.getInstance(ShopApplication.getInstance()).preferences.edit()
            .putBoolean("newrefereelogin", isNewRefereeLogin).commit();
    }

    void openRefereeRegister() {
        // Fetches the referee profile; RefereeSettingObserver2 handles the result.
        addSubscription(TorlaNixApiClient.fetchAppRefereeProfile(630).subscribe(new RefereeSettingObserver2(this)));
    }

    void notifyActionComplete() {
        // Hosts that do not implement ActionCallback get no notice.
        if (this.getActivity() instanceof ActionCallback) {
            ((ActionCallback) this.getActivity()).onComplete();
        }
    }

    public static final SideBarFragment newInstance(int topPadding) {
        Bundle bundle = new Bundle();
        // The padding goes into the arguments, which the framework keeps across recreation;
        // onCreateView applies it to the list.
        bundle.putInt("bundle.key.top.padding", topPadding);
        SideBarFragment f = new SideBarFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.notifyPrefs = new NotifyPrefs(this.getActivity());
        this.settings = new PromotionBadgeHelper();
        this.items = new ArrayList();
        this.memberSession = new VipMemberPreferences(this.getActivity());
        this.menuAdapter = new SideBarItemFinder(this.items);
        this.sideBarHelper = new ShareHelper(this.getActivity());
        this.barcodeGenerator = new BarcodeLoader();

        this.items.add(new SideBarLoginItem());

        this.items.add(
            new SideBarBaseItem(getString(R.string.side_menu_category_title_shop_page),
                R.drawable.side_bar_icon_shoppage,
                ShopHomeFragment.class.getName(), new Bundle(),
                new GaTrackingData(getString(R.string.ga_event_action_shop_page))));

        this.items.add(new SideBarMessageItem(getString(R.string.side_menu_category_title_mobile_info)));

        this.items.add(new SideBarIconItemA(getString(R.string.ga_event_action_Metion_card),
            R.drawable.side_bar_icon_coupon, ECouponTabFragment.class.getName(), new Bundle(),
            new GaTrackingData(getString(R.string.ga_event_action_ecoupon))));

        this.items.add(new SideBarIconItemB(getString(R.string.side_menu_category_title_activity),
            R.drawable.side_bar_icon_eactivity, PromotionListFragment.class.getName(),
            new Bundle(), new GaTrackingData(getString(R.string.ga_event_action_activity))));

        // historyMode true marks the browse record listing, as opposed to a category listing,
        // whose bundle sets it false.
        Bundle historyBundle = new Bundle();
        historyBundle.putBoolean("com.torlanix.extra.historyMode", true);
        historyBundle.putSerializable("com.torlanix.extra.categoryType", ShopScope.Shop);
        historyBundle.putSerializable("com.torlanix.extra.listMode", Level2.s);
        this.items.add(new SideBarBaseItem(getString(R.string.side_menu_title_browse_record),
              R.drawable.side_bar_history, BrowseRecordFragment.class.getName(),
              historyBundle, new GaTrackingData(getString(R.string.ga_event_action_browse_record))));

        // The configurable sections go between the browse record row and the others title.
        buildMenuItems();

        this.items.add(new SideBarTitleItem(getString(R.string.side_menu_title_others)));

        this.items.add(new SideBarBaseItem(
            getString(R.string.side_menu_category_title_customer_service),
            "ShareDialog", new Bundle(),
            new GaTrackingData(getString(R.string.ga_event_action_side_bar),
                getString(R.string.dialog_customer_service))));

        this.items.add(new SideBarBaseItem(getString(R.string.side_menu_category_title_about_us),
            ShopInfoFragment.class.getName(), new Bundle(), new GaTrackingData(
            getString(R.string.ga_event_action_side_bar),
            getString(R.string.dialog_shop_info))));

        this.items.add(new AddLineSideBarItem(new GaTrackingData(getString(R.string.ga_event_action_side_bar),
            getString(R.string.ga_event_label_add_line))));

        // The simple page row is added only when hasFourthKey is true.
        if (KeyValueLookup.hasFourthKey()) {
            this.items.add(new SideBarSimpleItem(
                new GaTrackingData(getString(R.string.ga_event_action_side_bar), getString(R.string.ga_event_label_simple_page))));
        }

        this.items.add(new SideBarBaseItem(getString(R.string.side_menu_category_title_fb),
            BaseFragment2.class.getName(), new Bundle(),
            new GaTrackingData(getString(R.string.ga_event_action_side_bar),
                getString(R.string.ga_event_label_fb_page))));

        this.items.add(new SideBarMallItem());

        this.ecouponState = new CouponPreferences(ShopApplication.getInstance());

        // First trace count request; BadgeCountObserver writes the count onto the trace row.
        addSubscription(TorlaNixApiClient.fetchTraceSalePageList(630).subscribe(new BadgeCountObserver(this)));
    }

    /**
     * Walks Constants.moduleNames in order and adds one section for each recognized name; other
     * names are skipped. Category adds no rows and only records categoryIndex. InfoModule and
     * RetailStore remember the list size in idx, append their rows, then insert the section title
     * at idx so it lands above them, but only when a counted row was added. For example, with 6
     * rows and only the second and sixth keys set, the info rows go to 6 and 7, and the title
     * inserted at 6 pushes them to 7 and 8.
     */
    private void buildMenuItems() {

        for (Object item : Constants.moduleNames) {
            if (item.equals(SideBarItemType.Category.name())) {
                categoryIndex = this.items.size();
            } else if (item.equals(SideBarItemType.InfoModule.name())) {
                boolean hasInfoModule = false;
                int idx = this.items.size();
                if (KeyValueLookup.hasSecondKey()) {
                    hasInfoModule = true;
                    this.items.add(new SideBarModuleItem(
                        InfoModuleType.InfoList,
                        new GaTrackingData(getString(R.string.ga_event_action_info_module),
                            getString(R.string.ga_event_label_info_list))));
                }
                if (KeyValueLookup.hasFirstKey()) {
                    hasInfoModule = true;
                    this.items.add(new SideBarModuleItem(
                        InfoModuleType.InfoProductList,
                        new GaTrackingData(getString(R.string.ga_event_action_info_module),
                            getString(R.string.ga_event_label_info_product_list))));
                }
                if (KeyValueLookup.hasThirdKey()) {
                    hasInfoModule = true;
                    this.items.add(new SideBarModuleItem(
                        InfoModuleType.HardwareStoreList,
                        new GaTrackingData(getString(R.string.ga_event_action_info_module),
                            getString(R.string.ga_event_label_hardware_store_list))));
                }

                if (KeyValueLookup.hasSixthKey()) {
                    hasInfoModule = true;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("bundle.ismodifytitle", true);
                    this.items.add(
                        new SideBarBaseItem(getString(R.string.side_menu_category_title_fanpage),
                            FanPageFragment.class.getName(), bundle,
                            new GaTrackingData(getString(R.string.ga_event_action_info_module),
                                getString(R.string.ga_event_label_fan_page))));
                }

                if (hasInfoModule) {
                    this.items.add(idx, new SideBarTitleItem(getString(R.string.side_menu_category_title_info_module)));
                }
            } else if (item.equals(SideBarItemType.RetailStore.name())) {
                boolean hasRetailStore = false;
                int idx = this.items.size();
                // The point list row and the beacon row below both depend on hasTenthKey, so they
                // appear together.
                if (KeyValueLookup.hasTenthKey()) {
                    hasRetailStore = true;
                    Bundle tabArgs = new Bundle();
                    tabArgs.putInt("rewardpointFragment.tab.key", 0);
                    this.items.add(new SideBarBaseItem(
                        getString(R.string.side_menu_category_title_port_point),
                        RewardPointListFragment.class.getName(), tabArgs,
                        new GaTrackingData(getString(R.string.ga_event_action_13th_retailstore),
                            getString(R.string.ga_event_label_integral_list))));
                }
                if (KeyValueLookup.hasEighthKey()) {
                    hasRetailStore = true;
                    this.items.add(new SideBarBaseItem(
                        getString(R.string.side_menu_category_title_port_coupon),
                        CouponTabFragment.class.getName(), new Bundle(),
                        new GaTrackingData(getString(R.string.ga_event_action_13th_retailstore),
                            getString(R.string.ga_event_label_coupon_list))));

                    this.items.add(new SideBarBaseItem(
                        getString(R.string.side_menu_category_title_port_location),
                        LocationPresenter.class.getName(),
                        new Bundle(), new GaTrackingData(
                        getString(R.string.ga_event_action_13th_retailstore), getString(R.string.ga_event_label_store_location))));
                }
                if (KeyValueLookup.hasTenthKey()) {
                    hasRetailStore = true;
                    this.items.add(new SideBarBaseItem(
                        getString(R.string.side_menu_category_title_beacon),
                        BeaconRangingFragment.class
                            .getName(), new Bundle(),
                        new GaTrackingData(getString(R.string.ga_event_action_13th_retailstore),
                            getString(R.string.ga_event_label_shop_beacon_list))));

                }

                // Added whenever the RetailStore name is reached, and it does not set
                // hasRetailStore; with neither key set, it appears without a section title.
                this.items.add(new SideBarGenericItem(getString(R.string.side_menu_category_title_group_qrscan),
                    "BarcodeDialog", new Bundle(),
                    new GaTrackingData(getString(R.string.ga_event_action_13th_retailstore),
                        getString(R.string.ga_event_label_qrcode_barcode))));

                if (hasRetailStore) {
                    this.items.add(idx, new SideBarTitleItem(getString(R.string.side_menu_category_title_retailstore)));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        // A new adapter is made each time the view is created and is given the same items list, so
        // rows added before or after this point all show.
        adapter = new SideBarAdapter();

        View view = inflater.inflate(R.layout.side_bar_fragment, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.side_bar_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setBackgroundColor(Color.parseColor("#fafafa"));
        recyclerView.setAdapter(adapter);

        // The top padding is applied only when newInstance stored one; the other paddings are
        // kept.
        boolean hasPadding = getArguments() != null && getArguments().containsKey("bundle.key.top.padding");
        if (hasPadding) {
            int paddingTop = getArguments().getInt("bundle.key.top.padding", 0);
            recyclerView.setPadding(recyclerView.getPaddingLeft(), paddingTop, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        }

        adapter.items = this.items;
        adapter.notifyDataSetChanged();
        // Expand and collapse, row actions and login taps are handled by separate listeners that
        // each get this fragment.
        adapter.chooseListener = new ExpandCollapseListener(this);


        adapter.listener = new ActionHandler(this);
        adapter.loginListener = new LoginClickHandler(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky also delivers the latest sticky event of each handled type right away;
        // with the unregister in onStop, events arrive only while the fragment is started.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Either missing flag triggers the shop introduction request; ShopIntroductionMapper maps
        // its result before CategoryListSubscriber receives it.
        if (!shopInfoLoaded || !activityLoaded) {
            addSubscription(
                TorlaNixApiClient.fetchShopIntroduction(630)
                    .flatMap(new ShopIntroductionMapper(this))
                    .subscribe(new CategoryListSubscriber(this))
            );
        }

        if (!referralLoaded) {
            addSubscription(TorlaNixApiClient.fetchCouponList(630)
                .subscribe(new CouponListSubscriber(this)));
        }
        if (!activityListLoaded) {
            addSubscription(TorlaNixApiClient.fetchActivityList(630)
                .subscribe(new ActivityListObserver(this)));
        }
        // Member info is fetched on every resume while logged in; no loaded flag limits it.
        if (LoginSessionManager.getInstance(getActivity()).isLogin()) {
            loadVipMemberInfo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final NavigationLevel getNavigationLevel() {
        return NavigationLevel.DontChange;
    }

    public void onEventMainThread(SideBarMemberZoneBadgeEvent event) {
        // Only redraws; no row data changes here.
        this.adapter.notifyDataSetChanged();
    }

    final void replaceFragment(String name, Bundle args) {
        FragmentManager fm = this.getActivity().getSupportFragmentManager();
        // Pops every back stack entry first, so the chosen page replaces the whole stack.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        Fragment frag;
        boolean isShopHome = name.equals(ShopHomeFragment.class.getName());
        // name must be a Fragment class name, since Fragment.instantiate creates the fragment by
        // that name with args as its arguments.
        frag = Fragment.instantiate(this.getActivity(), name, args);
        ActionBarHelper.putHomeMode(frag);
        // The new fragment goes into main_frame_fragment with slide animations for entering,
        // leaving and popping.
        FragmentNavigator navigator = FragmentNavigator.create();
        navigator.fragment = frag;
        navigator.containerId = R.id.main_frame_fragment;
        navigator.enterAnim = R.anim.slide_in_from_right;
        navigator.exitAnim = R.anim.slide_out_to_left;
        navigator.popEnterAnim = R.anim.slide_in_from_left;
        navigator.popExitAnim = R.anim.slide_out_to_right;
        navigator.launch(this.getActivity());
    }

    public void onEventMainThread(String action) {
        // When the sliding menu opens, this clears each first-download badge whose coupon has been
        // picked, undoing the NEW set by updateECouponBadge and updateCouponBadge. It then
        // requests the trace count again, and redraws if the message row has a new message or a
        // login row exists. Strings other than the three handled actions are ignored.
        if (action.equals("onSlidingMenuOpened")) {
            int infoModuleIdx;

            if (ecouponState.preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false)) {
                infoModuleIdx = menuAdapter.indexOfInfoModule();
                if (infoModuleIdx >= 0) {

                    if (((SideBarItem2) items.get(infoModuleIdx)).getBadge() != null) {
                        ((SideBarItem2) items.get(infoModuleIdx)).setBadge(null);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            if (ecouponState.preferences.getBoolean("com.coupon.is.firstdownload.picked", false)) {
                int couponIdx = menuAdapter.indexOfSideBarTitle(
                    getString(R.string.side_menu_category_title_port_coupon));
                if (couponIdx >= 0) {
                    ((SideBarItem2) items.get(couponIdx)).setBadge(null);
                }
                adapter.notifyDataSetChanged();
            }

            addSubscription(TorlaNixApiClient.fetchTraceSalePageList(630).subscribe(new BadgeCountObserver(this)));

            int notifyMessageIdx = -1;
            for (int i = 0; i < menuAdapter.items.size(); i++) {
                if (menuAdapter.items.get(i) instanceof SideBarMessageItem) {
                    notifyMessageIdx = i;
                    break;
                }
            }
            if (notifyMessageIdx >= 0) {
                boolean hasNewNotifyMessage = this.notifyPrefs.preferences.getBoolean("com.torlanix.notifymessage.has.new.notify.message", false);
                if (hasNewNotifyMessage) {
                    adapter.notifyDataSetChanged();
                }
            }

            int loginItemIdx = -1;
            for (int i = 0; i < menuAdapter.items.size(); i++) {
                if (menuAdapter.items.get(i) instanceof SideBarLoginItem) {
                    loginItemIdx = i;
                    break;
                }
            }
            if (loginItemIdx >= 0) {
                adapter.notifyDataSetChanged();
            }

        } else if (action.equals("onOnlineCRMCodeAvailable")) {
            this.adapter.notifyDataSetChanged();
        } else if (action.equals("onTraceItemAddOrRemoveSuccess")) {
            // Adding or removing a traced item refreshes the trace count badge.
            addSubscription(TorlaNixApiClient.fetchTraceSalePageList(630).subscribe(new BadgeCountObserver(this)));
        }
    }

    public void onEventMainThread(PickECouponSuccessEvent successEvent) {
        // The host is told first; then the e-coupon tabs open on tab index 1 with a cleared back
        // stack.
        if (this.getActivity() instanceof ActionCallback) {
            ((ActionCallback) this.getActivity()).onComplete();
        }

        Bundle args = new Bundle();
        args.putInt("ecoupontabFragment.tab.key", 1);
        this.replaceFragment(ECouponTabFragment.class.getName(), args);
    }

}
