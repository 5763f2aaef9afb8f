/*
 * Shows a sale page's details as one vertical RecyclerView list. newInstance packs the page, its
 * real-time data, applicable activities, tags, description lines and ad lines into the arguments.
 * onCreateView unpacks them, maps each row item class to a view holder and layout, and appends
 * rows in a fixed order. Static helpers that take the fragment as a parameter open links, replace
 * the info or activity dialog, and notify the host. The host activity supplies SalePageListener
 * and SalePageCallback2 when it implements them, and both are dropped on detach.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.product.SalePageWrapper;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

import java.util.ArrayList;

public class SalePageInfoFragment extends BaseFragment implements ApplicableActivityView.ActivityClickListener {

    private static final String TAG = SalePageInfoFragment.class.getSimpleName();
    /**
     * Keys carry the class's simple name as a prefix so they do not clash with other entries in
     * the same argument Bundle.
     */
    private static final String SALE_PAGE_ID_KEY = TAG + ".sale.page.id";
    private static final String SALE_PAGE_KEY = TAG + ".sale.page";
    private static final String REAL_TIME_KEY = TAG + ".real.time";
    private static final String ACTIVITIES_KEY = TAG + ".activities";
    private static final String TAGS_KEY = TAG + ".tags";
    private static final String DESCRIPTIONS_KEY = TAG + ".descriptions";
    private static final String ADS_KEY = TAG + ".ads";
    private int salePageId;
    SalePageWrapper salePage;
    private SalePageRealTimeDatum realTimeDatum;
    @NonNull
    ArrayList<ProductApplicableActivityDetailModel> activities;
    @Nullable
    private ArrayList<String> tags;
    private String[] descriptions;
    @Nullable
    private String[] ads;

    SalePageListener activityListener;
    SalePageCallback2 saleListener;
    @NonNull
    private SalePageStatus status;
    /**
     * Copied from salePage.shareToBuy; together with status it sets the value of the flag row.
     */
    public boolean isAvailable = false;
    @Nullable
    public FlagParams saleStatusItem;

    public ScrollNotifyRecyclerView recyclerView;
    public ViewPagerRecyclerAdapter adapter;
    /**
     * Page index returned by the activity started with request code 1; it is passed as the change
     * payload to row 0.
     */
    int pageIndex;
    Dialog infoDialog;
    ApplicableActivityDialog activityDialog;

    static void openLink(SalePageInfoFragment fragment, FragmentActivity activity, String link) {
        new LinkRouteParser.Builder();
        // The link is parsed into a navigator and launched from the given activity.
        LinkRouteParser.Builder.parse(link).launch(activity);
    }

    static void showActivityDialog(SalePageInfoFragment fragment) {
        // Any dialog still held is dismissed first, so repeated calls leave only the newest one.
        // The new dialog is built from the current activities with this fragment as its click
        // listener.
        Dialog dialog = fragment.activityDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        fragment.activityDialog = ApplicableActivityDialog.create(fragment.getActivity(), fragment.activities, fragment);
        fragment.activityDialog.show();
    }

    static void notifySalePageListener(SalePageInfoFragment fragment) {
        // Does nothing when the host does not implement SalePageCallback2, or after onDetach has
        // cleared it.
        if (fragment.saleListener != null) {
            fragment.saleListener.onSalePageLoaded(fragment.salePage);
        }
    }

    static void showInfoDialog(SalePageInfoFragment fragment) {
        // Same replace-then-show pattern as the activity dialog, built from the current salePage.
        Dialog dialog = fragment.infoDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        fragment.infoDialog = SalePageInfoDialogFactory.create(fragment.getActivity(), fragment.salePage);
        fragment.infoDialog.show();
    }

    public static SalePageInfoFragment newInstance(int salePageId,
                                                   SalePageWrapper salePage,
                                                   SalePageRealTimeDatum realTimeDatum,
                                                   @NonNull ArrayList<ProductApplicableActivityDetailModel> activities,
                                                   @Nullable ArrayList<String> tags,
                                                   String[] descriptions,
                                                   String[] ads) {
        // Packing everything into the arguments lets the system recreate the fragment with the
        // same data; tags and ads may be null.
        Bundle args = new Bundle();
        args.putInt(SALE_PAGE_ID_KEY, salePageId);
        args.putParcelable(SALE_PAGE_KEY, salePage);
        args.putParcelable(REAL_TIME_KEY, realTimeDatum);
        args.putParcelableArrayList(ACTIVITIES_KEY, activities);
        args.putStringArrayList(TAGS_KEY, tags);
        args.putStringArray(DESCRIPTIONS_KEY, descriptions);
        args.putStringArray(ADS_KEY, ads);

        SalePageInfoFragment fragment = new SalePageInfoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final NavigationLevel getNavigationLevel() {
        return NavigationLevel.DontChange;
    }

    @Override
    public final ViewStateListener createMenuModel(Menu menu) {

        return null;
    }

    @Override
    public final void onActivityClick(ProductApplicableActivityDetailModel model) {

        // Null when the fragment is detached, and then nothing is launched.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        switch (model.activityType) {
            case ProductApplicableActivityDetailModel.ActivityType.PROMOTION:
                // A promotion is tracked as a user interaction, then its screen is opened for
                // model.id.
                AnalyticsTracker.trackUserEvent(
                        activity.getString(R.string.label_activity_userinteraction),
                        activity.getString(R.string.category_userinteraction),
                        activity.getString(R.string.action_interaction));
                DialogFactory.buildPromotionLauncher(model.id, false).launch(activity);
                break;
            case ProductApplicableActivityDetailModel.ActivityType.GIFT: {
                Bundle mBundle = new Bundle();
                // The gift's sale page id travels as an extra to FreeGiftActivity.
                mBundle.putInt("com.torlanix.promote.freeGiftSalePageId", model.id);
                ActivityNavigator navigator = new ActivityNavigator();
                // The same fixed enter and exit animation values are used in the e-coupon case.
                navigator.enterAnim = 2131034148;
                navigator.exitAnim = 2131034143;
                navigator.activityClass = FreeGiftActivity.class;
                navigator.extras = mBundle;
                navigator.launch(activity);
                break;
            }
            case ProductApplicableActivityDetailModel.ActivityType.ECOUPON: {
                AnalyticsTracker.trackUserEvent(
                        activity.getString(R.string.label_activity_userinteraction),
                        activity.getString(R.string.category_userinteraction),
                        activity.getString(R.string.action_interaction));
                // The action string is the one ContentHolderActivity routes by building a fragment
                // from its target name and argument extras.
                Bundle bundle = ECouponDetailFragment.createArguments(model.id, FragmentSource.FROM_ECOUPON);
                TargetActivityNavigator navigator = new TargetActivityNavigator();
                navigator.targetClass = ECouponDetailFragment.class;
                navigator.action = "com.torlanix.CONTENT_REDIRECT";
                navigator.enterAnim = 2131034148;
                navigator.exitAnim = 2131034143;
                navigator.extras = bundle;
                navigator.launch(activity);
                break;
            }
            // Other activity types are ignored.
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sale_page_info, container, false);

        // The arguments are expected to come from newInstance: salePage and realTimeDatum are
        // dereferenced straight away.
        Bundle arg = getArguments();
        if (arg != null) {
            this.salePageId = arg.getInt(SALE_PAGE_ID_KEY);
            this.salePage = arg.getParcelable(SALE_PAGE_KEY);
            this.realTimeDatum = arg.getParcelable(REAL_TIME_KEY);
            this.status = SalePageStatus.valueOf(this.realTimeDatum.getStatusDef());
            isAvailable = this.salePage.shareToBuy;

            ArrayList<ProductApplicableActivityDetailModel> act = arg.getParcelableArrayList(ACTIVITIES_KEY);
            if (act != null) {
                this.activities = act;
            } else {
                this.activities = new ArrayList<>();
            }
            this.tags = arg.getStringArrayList(TAGS_KEY);
            this.descriptions = arg.getStringArray(DESCRIPTIONS_KEY);
            this.ads = arg.getStringArray(ADS_KEY);
        }

        recyclerView = (ScrollNotifyRecyclerView) view.findViewById(R.id.recycler_view);

        adapter = new ViewPagerRecyclerAdapter();
        // Each register call ties a row item class to the view holder and layout that render it,
        // plus an optional listener. Every row added below must be an instance of one of these
        // classes.
        adapter.typeRegistry.register(SalePageItem5.class, SalePageInfoViewHolder.class, R.layout.sale_page_info_item, null);
        adapter.typeRegistry.register(FlagParams.class, EnabledViewHolder.class, R.layout.sale_page_additional_info_switch2,
                new DialogResultListener(this));
        adapter.typeRegistry.register(ListLimiter.class, CountViewHolder.class, R.layout.activity_expand_button,
                new CountThresholdListener(this));
        adapter.typeRegistry.register(ProductApplicableActivityDetailModel.class, ActivityDetailViewHolder.class,
                R.layout.product_applicable_activity_item,
                new ActivityDetailBinder(this));
        adapter.typeRegistry.register(ListWithText.class, PaymentTypeViewHolder.class, R.layout.sale_page_payment_type_item,
                new PaymentTypeListener(this));
        adapter.typeRegistry.register(StringWrapper.class, TextViewHolder3.class, R.layout.back_in_stock_textview, null);
        adapter.typeRegistry.register(LabelItem2.class, TextCardViewHolder.class, R.layout.text_card, null);
        adapter.typeRegistry.register(TextItem4.class, PropertyViewHolder.class, R.layout.sale_page_product_property_textview, null);
        adapter.typeRegistry.register(ToggleItem2.class, NotifyItemViewHolder.class, R.layout.sale_page_additional_info_section,
                new DialogResultCallback(this));
        adapter.typeRegistry.register(Counter.class, ItemHeightViewHolder.class, R.layout.product_bottom_spacer, null);

        SalePageItem5 spi = SalePageItem5.create(this.salePageId, this.salePage, this.realTimeDatum, this.tags);
        // 8dp converted to pixels and rounded: density 2.0 gives 16, and density 1.5 gives 12.
        int baseSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ShopApplication.getAppResources().getDisplayMetrics()));
        int endCardSpacing = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.edit_text_padding);
        // The page item is added first, so it is position 0, the row that onResume and
        // onActivityResult refresh.
        adapter.addItems(spi, 0, 0, 0);

        // The flag row exists only for pages with SKUs. It is true only when status is Normal and
        // shareToBuy is false: Normal with shareToBuy false gives true, and shareToBuy true gives
        // false.
        if (this.salePage.hasSku) {
            boolean fav = this.status == SalePageStatus.Normal;
            saleStatusItem = new FlagParams(fav && !this.isAvailable);
            adapter.addItems(saleStatusItem, 0, baseSpacing, 0);
        }

        // Adds a limiter row holding the total count, the list passed through limitToFive, and a
        // baseSpacing spacer; nothing is added when there are no activities.
        boolean hasActivity = this.activities != null && this.activities.size() > 0;
        if (hasActivity) {
            ListLimiter limiter = new ListLimiter(this.activities.size());
            adapter.addItems(limiter, 0, baseSpacing, 0);
            adapter.addItems(ListLimiter.limitToFive(this.activities), 0, 0, 0);
            adapter.addItems(new Counter(baseSpacing), 0, 0, 0);
        }

        // The payment-type and free-shipping row is always added.
        adapter.addItems(new ListWithText(this.salePage.payProfileTypeDefList, this.salePage.freeShippingTypeTag), 0, baseSpacing, 0);

        // Skipped only when both arrays are non-null and empty. For example, ads={} with
        // descriptions={} skips the section, while ads=null with descriptions={} still adds the
        // spacers.
        if (!(this.ads != null && this.ads.length == 0 && this.descriptions != null && this.descriptions.length == 0)) {
            int large = ShopApplication.getAppResources()
                    .getDimensionPixelSize(R.dimen.sale_page_spacing_large);
            int normal = ShopApplication.getAppResources()
                    .getDimensionPixelSize(R.dimen.sale_page_spacing_normal);
            adapter.addItems(new Counter(large), 0, baseSpacing, 0);
            // Ad lines are joined with newlines and the last one is removed: {"A","B"} becomes
            // "A\nB\n" and then "A\nB". The length check guarantees there is a character to
            // delete.
            if (this.ads != null && this.ads.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (String s : ads) {
                    sb.append(s).append("\n");
                }
                sb.deleteCharAt(sb.length() - 1);
                adapter.addItems(new StringWrapper(sb.toString()), 0, 0, 0);
                adapter.addItems(new Counter(endCardSpacing), 0, 0, 0);
            }
            // Adds a property header and one TextItem4 row per description line; an empty array
            // adds neither.
            if (!(this.descriptions != null && this.descriptions.length == 0)) {
                adapter.addItems(new LabelItem2(getString(R.string.sale_page_product_property)), 0, 0, 0);
                for (String s : descriptions) {
                    adapter.addItems(new TextItem4(s), 0, 0, 0);
                }
            }
            adapter.addItems(new Counter(normal), 0, 0, 0);
        }

        // The ToggleItem2 row is always the last row.
        adapter.addItems(new ToggleItem2(true), 0, 0, 0);
        adapter.pageChangeListener = new ProductPictureOpener(this);
        adapter.viewHolderConfig = new WebLinkListener(this);
        adapter.itemLongClickListener = new PageIndexListener(this);
        adapter.contextMenuListener = new FragmentContextMenuListener(this);
        adapter.itemClickListener = new DismissCallbackListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        ShopApplication.getAppResources();
        // The value is a packed ARGB int passed straight to setBackgroundColor.
        recyclerView.setBackgroundColor(-986896);
        recyclerView.scrollCallbacks.add(new ParallaxScrollListener(this));
        recyclerView.scrollCallbacks.add(new PageChangeListener(this));

        // A full refresh after all rows are added, before the item decoration is attached.
        adapter.notifyDataSetChanged();

        recyclerView.addItemDecoration(new ItemOffsetDecoration());

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both host interfaces are optional, and each field is set only when the context
        // implements it.
        if (context instanceof SalePageListener) {
            this.activityListener = (SalePageListener) context;
        }

        if (context instanceof SalePageCallback2) {
            this.saleListener = (SalePageCallback2) context;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The index falls back to 0 when the extra
        // is absent, and row 0 is refreshed with it as payload.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            this.pageIndex = data.getIntExtra("resultExtraPageIndex", 0);
            this.adapter.notifyItemChanged(0, this.pageIndex);
        }


    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so the static helpers no longer reach the detached host; notifySalePageListener
        // checks for null.
        this.activityListener = null;
        this.saleListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume refreshes row 0 with the last known index, which stays 0 until a result
        // arrives.
        this.adapter.notifyItemChanged(0, this.pageIndex);
    }
}
