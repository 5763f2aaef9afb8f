/*
 * Shows one sale page as two stacked screens in a drag layout: an info screen on top and a detail
 * screen below. Each screen is a fragment built in onDataLoaded once the page data arrives.
 * onCreate sets up the loading overlay, the toolbar and the mode-specific bottom control, and
 * onResume starts the load when no info fragment was restored. The loaded page is kept in
 * salePage2 for the share menu, status checks and the add-to-cart dialog, while scroll callbacks
 * turn the info list's offset into a 0 to 1 ratio that drives the toolbar's level and colors. An
 * intent extra selects a shopping-cart mode that hides the menu, promotions and some detail
 * sections, and page state, fragments and the analytics flag survive recreation through the saved
 * instance state.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.data.model.salepagev2info.SalePageV2;
import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.product.SalePageWrapper;
import com.torlanix.product.ViewDragLayout;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The fields below are shared between the lifecycle callbacks and the screen callbacks; most stay
 * null until onDataLoaded runs or onRestoreInstanceState refills them.
 */
public class SalePageActivity extends SalePageActivity2 implements
        SalePageListener, StringCallback,
        SalePageCallback2, AddToCartView.OnSalePageUnavailableListener {
    /**
     * Covers the screen while the page loads; hidden in onDataLoaded, or at once in onCreate when
     * an info fragment was restored.
     */
    private View overlayView;
    private ProgressBar progressBar;
    /**
     * Set in onCreateOptionsMenu, to menu-backed buttons in normal mode and to a NoToolbarButtons
     * instance in cart mode. It is null before the menu exists, so each user checks it first.
     */
    private ToolbarButtons cartButtons;
    /**
     * Kept so onSalePageLoaded can dismiss the previous dialog before it shows a new one.
     */
    private AddToCartDialog addToCartDialog;
    private SalePageView2 salePageView;
    private ViewDragLayout dragLayout;
    /**
     * Top screen. Once it exists the data is already shown, so onResume skips loading and
     * onCreateOptionsMenu restores the toolbar colors from its scroll offset.
     */
    SalePageInfoFragment firstFragment;
    SalePageFragment secondFragment;
    Toolbar toolbar;
    /**
     * Null until onDataLoaded wraps the loaded page or onRestoreInstanceState restores it; while
     * it is null the share menu returns false.
     */
    SalePageWrapper salePage2 = null;
    private SalePageRealTimeDatum realTimeData;
    /**
     * The share menu cases read the page through its salePage field.
     */
    SalePageHolder shareHelper;
    private int salePageId;
    private String searchText; // track search text for GA
    /**
     * Once true, onResume re-enables the sale status item in the info list and passes the flag to
     * the sale page view; it is kept across recreation.
     */
    boolean isShared;
    /**
     * Set only when the loaded description is non-empty and not an empty body. It gates the
     * toolbar level in onCreateOptionsMenu and the HTML section of the second fragment.
     */
    String htmlContent = null;
    /**
     * True until the first onDataLoaded sends the screen view. Because it is saved with the
     * instance state, a recreated activity does not send the screen view again.
     */
    private boolean sentGa = true;
    /**
     * Read from the intent extra in onCreate, with false as the default.
     */
    boolean isShoppingCart = false;

    /**
     * Builds the extras bundle whose sale page id and search text onCreate reads back.
     */
    public static final Bundle createArguments(int salePageId, int shopCategoryId,
                                               ShopScope shopCategoryType, String searchText) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.product.extra.salePageId", salePageId);
        bundle.putInt("com.torlanix.product.extra.categoryId", shopCategoryId);
        bundle.putSerializable("com.torlanix.product.extra.categoryType", shopCategoryType);
        bundle.putString("com.torlanix.product.extra.searchText", searchText);
        return bundle;
    }

    /**
     * Writes a null search text and true for the cart flag, so the activity opens in cart mode.
     */
    public static final Bundle createShoppingCartArguments(int salePageId,
                                                           int shopCategoryId, ShopScope shopCategoryType, String searchText, boolean isShoppingCart) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.product.extra.salePageId", salePageId);
        bundle.putInt("com.torlanix.product.extra.categoryId", shopCategoryId);
        bundle.putSerializable("com.torlanix.product.extra.categoryType", shopCategoryType);
        bundle.putString("com.torlanix.product.extra.searchText", null);
        bundle.putBoolean("com.torlanix.product.extra.isShoppingCart", true);
        return bundle;
    }

    /**
     * Builds the view state before any data exists. The page itself is loaded later from onResume,
     * unless a restored info fragment already holds it.
     */
    @SuppressWarnings("deprecation")
    @Override
    @TargetApi(21)
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_page);

        // App rater: count launches and ask for a rating
        SharedPreferences prefs = getSharedPreferences("com.torlanix.utils.appRater", 0);
        // Once the never-again flag is stored, this block skips both counting and prompting.
        if (!prefs.getBoolean("dontShowAgain", false)) {
            SharedPreferences.Editor editor;
            editor = prefs.edit();

            // Increment launch counter
            long lLaunchCount = prefs.getLong("launchCount", 0) + 1;
            editor.putLong("launchCount", lLaunchCount);

            // Get date of first launch
            Long dateFirstLaunch = prefs.getLong("dateFirstLaunch", 0);
            // Zero means no first launch time is stored yet, so the current time is recorded as
            // the first launch.
            if (dateFirstLaunch == 0) {
                dateFirstLaunch = System.currentTimeMillis();
                editor.putLong("dateFirstLaunch", dateFirstLaunch);
            }

            // Prompt after 20 launches
            if (lLaunchCount >= 20) {
                // With at least 20 counted launches, the prompt shows whenever the clock is past
                // the stored first launch time. The same editor is handed to the three button
                // listeners.
                if (System.currentTimeMillis() > dateFirstLaunch) {

                    String appName = SalePageActivity.this.getString(R.string.app_name);

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.please_rate);
                    builder.setMessage(getString(R.string.please_rate_body, appName));
                    builder.setPositiveButton(R.string.rate_now, new OpenPageDontShowListener(this, editor));
                    builder.setNeutralButton(R.string.remind_me_later, new ResetLaunchCountListener(editor));
                    builder.setNegativeButton(R.string.no, new DontShowAgainListener(editor));
                    builder.show();
                }
            }
            // Commits the new count and the first launch time. show() does not block, so this runs
            // before the user picks a button.
            editor.commit();
        }

        View container = findViewById(R.id.container);
        ShopApplication.getAppResources();
        container.setBackgroundColor(0xFFF0F0F0);

        this.dragLayout = (ViewDragLayout) this.findViewById(R.id.drag_layout);

        this.progressBar = (ProgressBar) this.findViewById(R.id.activity_product2_progressbar);
        this.progressBar.setVisibility(View.VISIBLE);

        this.overlayView = this.findViewById(R.id.activity_product2_overlay);
        this.overlayView.setVisibility(View.VISIBLE);
        this.overlayView.setOnClickListener(new NoOpClickListener4(this));

        this.salePageView = (SalePageView2) this.findViewById(R.id.sale_page_view);
        // The default is the field's initial false, so an intent without this extra opens normal
        // mode.
        isShoppingCart = getIntent().getExtras().getBoolean("com.torlanix.product.extra.isShoppingCart", isShoppingCart);
        SalePageView2 view = salePageView;
        // inflate the bottom bar that fits the current mode
        if (!isShoppingCart) {
            ((ViewStub) view.findViewById(2131755523)).inflate();
            // Only one of the two stubs is inflated. In normal mode only salePageButton is set on
            // the view, and in cart mode only addToCartView.
            view.salePageButton = (CartButtonLayout) view.findViewById(2131755524);
        } else {
            ((ViewStub) view.findViewById(2131755525)).inflate();
            view.addToCartView = (AddToCartView) view.findViewById(2131756411);
        }
        this.salePageView.setListener(new CalendarReminderListener(this), new ConfirmDialogListener2(this));

        this.toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getString(R.string.product_page));
            setupToolbar(toolbar);
            // The toolbar starts fully transparent; updateToolbarColors later sets its background
            // and title colors from the scroll ratio.
            toolbar.setBackgroundColor(Color.TRANSPARENT);
            toolbar.setTitleTextColor(Color.TRANSPARENT);
            // Mutated so that recoloring its background layer in updateToolbarColors does not
            // change the shared drawable state. That method casts this icon to a LayerDrawable.
            Drawable navigationIcon = getResources().getDrawable(R.drawable.button_up_shadow).mutate();
            toolbar.setNavigationIcon(navigationIcon);
        }

        Bundle bundle = getIntent().getExtras();
        salePageId = bundle.getInt("com.torlanix.product.extra.salePageId");

        AppConfig sAppConfig = AppConfig.getInstance();
        String toastMessage = this.getString(R.string.sale_product_go_to_product_id_label) + salePageId;
        // In debug mode a dialog shows the sale page id being opened.
        if (sAppConfig.debugMode) {
            AppUtil.showMessageDialog(this, toastMessage, "", true, null);
        }

        this.searchText = bundle.getString("com.torlanix.product.extra.searchText");

        // Fragments are recovered only from a saved state; on a fresh start both stay null, so
        // onResume loads the data.
        if (savedInstanceState == null) {
            firstFragment = null;
        } else {
            Fragment f = this.getSupportFragmentManager().getFragment(savedInstanceState, SAVED_STATE_KEY_FIRST_FRAGMENT);
            firstFragment = f != null && f instanceof SalePageInfoFragment
                    ? (SalePageInfoFragment) f
                    : null;
        }

        // A restored info fragment already shows the page, so the loading indicator and overlay
        // are hidden at once.
        if (firstFragment != null) {
            this.progressBar.setVisibility(View.GONE);
            this.overlayView.setVisibility(View.GONE);
        }

        if (savedInstanceState == null) {
            secondFragment = null;
        } else {
            Fragment f = this.getSupportFragmentManager().getFragment(savedInstanceState, SAVED_STATE_KEY_SECOND_FRAGMENT);
            secondFragment = f != null && f instanceof SalePageFragment
                    ? (SalePageFragment) f
                    : null;
        }

        this.dragLayout.setOnScreenSelectedListener(new ViewDragStateListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated and true is returned only in normal mode. In cart mode the result
        // stays false, so no options menu shows.
        boolean result = false;
        if (!isShoppingCart) {
            result = true;
            MenuInflater inflater = this.getMenuInflater();
            inflater.inflate(R.menu.product_page_shopping_cart, menu);
            this.cartButtons = new MenuWrapper.MenuButtons(menu);
        } else {
            this.cartButtons = new NoToolbarButtons();
        }

        // When an info fragment exists, for example after rotation, the toolbar is brought back in
        // line with the list's current scroll offset.
        if (this.firstFragment != null) {
            float ratio = this.calculateScrollRatio(this.firstFragment.recyclerView.scrollOffset);
            final int state = this.dragLayout.screenState;

            if (htmlContent != null && !isShoppingCart) {
                // screenState 0 is the top screen. There the level is LevelOne once the ratio
                // reaches 1 and LevelZero below that; on the second screen it is always LevelZero.
                if (state == 0) {
                    if (ratio >= 1.0F) {
                        NavigationLevel.apply(this.toolbar, NavigationLevel.LevelOne);
                    } else {
                        NavigationLevel.apply(this.toolbar, NavigationLevel.LevelZero);
                    }
                } else {
                    NavigationLevel.apply(this.toolbar, NavigationLevel.LevelZero);
                }
            }
            ShopApplication.getAppResources();
            int seaColor = 0xFFE94D8A;
            if (cartButtons != null) {
                updateButtonColors(ratio, 0x99666666, seaColor);
            }
            updateToolbarColors(ratio, 0x99666666, seaColor);
        }
        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A sticky registration delivers the last posted cart-count event right away; the
        // registration is undone in onStop.
        EventBus.getDefault().registerSticky(this);

        // keep a comma separated record of the last 20 browsed sale pages
        int id = salePageId;
        // Mode 4 is Context.MODE_MULTI_PROCESS.
        SharedPreferences prefs = getSharedPreferences("com.torlanix.shared.preference", 4);
        String record = prefs.getString("com.torlanix.browse.record", "");
        String idText = Integer.toString(id);
        // Skips the write when this id is already the newest entry, for example record "3,5" or
        // "5" with id 5.
        if (!record.equals(idText) && !record.endsWith("," + idText)) {
            String newRecord;
            if (record.isEmpty()) {
                newRecord = "" + id;
            } else {
                // Rebuilds the record as an ordered set with the oldest id first. An id that is
                // already present moves to the end, and a new id at the full size of 20 drops the
                // oldest. For "3,5,7" the id 5 gives "3,7,5", and the id 9 gives "3,5,7,9".
                String[] ids = record.split(",");
                LinkedHashSet<String> set = new LinkedHashSet<>();
                Collections.addAll(set, ids);
                if (set.contains(idText)) {
                    set.remove(idText);
                } else if (set.size() == 20) {
                    set.remove(set.iterator().next());
                }
                set.add(idText);
                StringBuffer buffer = new StringBuffer();
                Iterator<String> iterator = set.iterator();
                while (iterator.hasNext()) {
                    buffer.append(iterator.next());
                    if (iterator.hasNext()) {
                        buffer.append(",");
                    }
                }
                newRecord = buffer.toString();
            }
            prefs.edit().putString("com.torlanix.browse.record", newRecord).apply();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TorlaNixApiClient.fetchShoppingCartItemCount(ShopApplication.getServerConfig().shopId)
                .subscribe(new CartCountUpdateSubscriber(helper, null));
        // Loads the page only when no info fragment exists, which is the fresh-start case.
        if (this.firstFragment == null) {
            this.loadData(630, salePageId);
        }
        if (firstFragment != null) {
            // After sharing, the sale status item is re-enabled, and its adapter position is found
            // by a linear search so that only that row is redrawn.
            if (isShared) {
                SalePageInfoFragment fragment = firstFragment;
                if (fragment.saleStatusItem != null && fragment.adapter != null) {
                    fragment.saleStatusItem.enabled = true;
                    for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                        if (fragment.adapter.getItem(i) == fragment.saleStatusItem) {
                            fragment.adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
        if (cartButtons != null) {
            cartButtons.onShow();
        }
        // Re-applies a loaded or restored page to the view on every resume. It also re-runs the
        // status check, so a closed or unlisted page shows its exit dialog again.
        salePageView.setIsShared(isShared);
        if (salePage2 != null) {
            salePageView.setSalePage(salePage2, this);
        }
        if (salePage2 != null) {
            handleSaleStatus(SalePageStatus.valueOf(salePage2.statusDef));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fragments are stored under these keys through the fragment manager, and the other values go
     * into the bundle directly.
     */
    private static final String SAVED_STATE_KEY_FIRST_FRAGMENT = "saved.state.key.first.fragment";
    private static final String SAVED_STATE_KEY_SECOND_FRAGMENT = "saved.state.key.second.fragment";
    private static final String SAVED_STATE_KEY_SHARE_TO_FACEBOOK = "saved.state.key.share.to.facebook";
    private static final String SAVED_STATE_KEY_SALEPAGE_ID = "saved.state.key.salepage.id";
    private static final String SAVED_STATE_KEY_SENT_GA = "saved.state.key.sent.ga";
    private static final String SAVED_STATE_KEY_SALEPAGE = "saved.state.key.salepage";
    private static final String SAVED_STATE_KEY_SALEPAGE_REALTIME = "saved.state.key.salepage.realtime";
    private static final String SAVED_STATE_KEY_HTML_CONTENT = "saved.state.key.html.content";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only fragments that exist are saved, so onCreate may find either one missing.
        if (firstFragment != null) {
            this.getSupportFragmentManager().putFragment(outState, SAVED_STATE_KEY_FIRST_FRAGMENT, this.firstFragment);
        }
        if (secondFragment != null) {
            this.getSupportFragmentManager().putFragment(outState, SAVED_STATE_KEY_SECOND_FRAGMENT, this.secondFragment);
        }
        outState.putBoolean(SAVED_STATE_KEY_SHARE_TO_FACEBOOK, isShared);
        outState.putInt(SAVED_STATE_KEY_SALEPAGE_ID, salePageId);
        outState.putBoolean(SAVED_STATE_KEY_SENT_GA, sentGa);
        // salePage2 and realTimeData are still null here if the page had not loaded yet.
        outState.putParcelable(SAVED_STATE_KEY_SALEPAGE, salePage2);
        outState.putParcelable(SAVED_STATE_KEY_SALEPAGE_REALTIME, realTimeData);
        outState.putString(SAVED_STATE_KEY_HTML_CONTENT, htmlContent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this after onStart and before onResume, so onResume sees the
        // restored page, id and flags.
        if (savedInstanceState != null) {
            salePageId = savedInstanceState.getInt(SAVED_STATE_KEY_SALEPAGE_ID);
            isShared = savedInstanceState.getBoolean(SAVED_STATE_KEY_SHARE_TO_FACEBOOK);
            sentGa = savedInstanceState.getBoolean(SAVED_STATE_KEY_SENT_GA);
            salePage2 = savedInstanceState.getParcelable(SAVED_STATE_KEY_SALEPAGE);
            realTimeData = savedInstanceState.getParcelable(SAVED_STATE_KEY_SALEPAGE_REALTIME);
            htmlContent = savedInstanceState.getString(SAVED_STATE_KEY_HTML_CONTENT);
            // The share helper is rebuilt from the restored page, because the share menu actions
            // read shareHelper.salePage.
            shareHelper = new SalePageHolder(salePage2);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every share action reads the loaded page, so until it loads the menu handles nothing and
        // returns false.
        boolean isSalePageLoaded = this.salePage2 != null;
        boolean result = false;
        if (item == null || !isSalePageLoaded) {
            return result;
        }
        switch (item.getItemId()) {
            // Shares a referral link built from the page id, using the page's first image URL with
            // "https:" before it and ".png" after it.
            case 2131756440: {
                result = true;
                LinkShare.Content content = new LinkShare.Content(shareHelper.salePage);
                ShareHelper2.shareLink(this, content.getTitle(), null,
                        ShareHelper2.buildRefUrl("SalePage", content.data.salePageId),
                        "https:" + content.data.firstImageUrl + ".png");
                break;
            }
            case 2131756441: {
                result = true;
                TextShare.Content content = new TextShare.Content(shareHelper.salePage);
                ShopApplication.getInstance();
                // %2$.0f prints the price with no decimals and rounds half up, so 199.5 prints as
                // 200 and 199.4 as 199.
                ShareHelper2.shareToLine(this,
                        String.format("%1$s \u7279\u50f9$%2$.0f\n%3$s", content.data.title,
                                Double.valueOf(content.data.price),
                                ShareHelper2.buildRefUrl("SalePage", content.data.salePageId)));
                break;
            }
            case 2131756453: {
                result = true;
                MessageShare.Content content = new MessageShare.Content(shareHelper.salePage);
                ShopApplication.getInstance();
                ShareHelper2.shareBySms(this,
                        String.format("%1$s \u7279\u50f9$%2$.0f\n%3$s", content.data.title,
                                Double.valueOf(content.data.price),
                                ShareHelper2.buildRefUrl("SalePage", content.data.salePageId)));
                break;
            }
            case 2131756454: {
                result = true;
                EmailShare.Content content = new EmailShare.Content(shareHelper.salePage);
                String subject = ShopApplication.getInstance().getString(2131297427, content.data.title);
                ShopApplication.getInstance();
                // The body fills five slots: shop name, title, suggested price and price (both
                // without decimals), and the referral URL for the page id.
                String body = String.format("\u6211\u5728\u300c%1$s\u300d\u624b\u6a5f\u8cfc\u7269\u5546\u57ce\u901b\u5230\u4e86\u9019\u500b\u597d\u6771\u897f\uff0c\u5206\u4eab\u7d66\u4f60\uff01\n\n%2$s\n\u539f\u50f9$%3$.0f \u7279\u50f9$%4$.0f\n%5$s",
                        content.data.shopName, content.data.title, Double.valueOf(content.data.suggestPrice),
                        Double.valueOf(content.data.price),
                        ShareHelper2.buildRefUrl("SalePage", content.data.salePageId));
                ShopApplication.getInstance();
                ShareHelper2.shareByEmail(this, subject, body, "\u9078\u64c7\u5bc4\u9001e-mail\u7684app");
                break;
            }
        }

        // Item ids not handled above go to the superclass.
        if (!result) {
            result = super.onContextItemSelected(item);
        }

        return result;
    }

    /**
     * Returns DontChange, so the toolbar level is driven by onToolbarScrolled and
     * onCreateOptionsMenu in this class.
     */
    @Override
    public final NavigationLevel getDefaultLevel() {
        return NavigationLevel.DontChange;
    }

    /**
     * Receives the page, the layout products, the hot list and the realtime data, then builds both
     * screens in one fragment transaction and records the product view.
     */
    @Override
    protected final void onDataLoaded(SalePageV2 s,
                                      ArrayList<LayoutTemplateData> products, SalePageHotList salePageHotList,
                                      SalePageRealTimeDatum realTimeDatum) {
        // Clearing the flag first means the screen view is sent once per activity, even when data
        // loads again after recreation.
        if (sentGa) {
            sentGa = false;
            String action = getString(R.string.sale_product_gcm_action);
            String label = String.valueOf(salePageId);
            String screenName = s.getTitle();
            AnalyticsTracker.trackScreenView(action, label, screenName);
        }

        progressBar.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);

        // Merges the realtime data into the page before wrapping it, so the wrapper and the view
        // get the merged page.
        if (s != null) {
            s.syncWithRealTimeData(realTimeDatum);
        }
        salePage2 = new SalePageWrapper(s);
        realTimeData = realTimeDatum;

        salePageView.setSalePage(salePage2, this);

        // An existing holder with a page, for example one rebuilt on restore, is kept rather than
        // replaced.
        if (shareHelper == null || shareHelper.salePage == null) {
            shareHelper = new SalePageHolder(salePage2);
        }
        if (s != null) {
            // The status comes from the realtime datum, not from the page.
            SalePageStatus status = SalePageStatus.valueOf(realTimeDatum.getStatusDef());
            handleSaleStatus(status);
        }
        // Strips list tags and splits per item. "<ul><li>A</li><li>B</li></ul>" becomes
        // "A</li>B</li>", which splits into A and B; removeEmptyStrings drops any empty pieces.
        String[] shortDescription = removeEmptyStrings(
                s.getShortDescription().replace("<ul>", "").replace("</ul>", "")
                        .replace("<li>", "").split("</li>"));

        List<String> tempList = new ArrayList<>();
        // Only products with a non-empty title become promotional items.
        if (products != null && products.size() > 0) {
            for (LayoutTemplateData data : products) {
                if (data.Title != null
                        && data.Title.length() > 0) {
                    tempList.add(data.Title);
                }
            }
        }

        String[] productPromotionalItems = tempList.toArray(new String[0]);

        String[] productIntroList = removeEmptyStrings(
                s.getSubDescript().replace("<ul>", "").replace("</ul>", "")
                        .replace("<li>", "").split("</li>"));

        String content = s.getSaleProductDesc_Content();
        // An empty description or one containing an empty body leaves htmlContent unchanged, so
        // the second screen then has no HTML section unless a value was restored.
        if (content != null && !TextUtils.isEmpty(content) && !content.contains("<body></body>")) {
            htmlContent = content;
        }

        ECouponPromotionProcessor processor = new ECouponPromotionProcessor();
        ArrayList<ProductApplicableActivityDetailModel> applicablePromotionList = processor.buildApplicableActivities(salePage2);

        List<SalePageGift> gifts = salePage2.giftList;
        ArrayList<String> freeShippingGiftList = new ArrayList<>();
        // The gift label heads the list only when the page has gifts, and the free-shipping tag
        // follows when one is set.
        if (gifts.size() > 0) {
            freeShippingGiftList.add(getString(R.string.product_section_gift));
        }
        if (salePage2.freeShippingTypeTag != null) {
            freeShippingGiftList.add(salePage2.freeShippingTypeTag);
        }
        // promotions are not listed in shopping cart mode
        if (isShoppingCart) {
            applicablePromotionList.clear();
        }

        firstFragment = SalePageInfoFragment.newInstance(salePageId, salePage2, realTimeDatum, applicablePromotionList, freeShippingGiftList, shortDescription, productPromotionalItems);
        String secondScreenVideoUrl = salePage2.secondScreenVideoUrl;

        // In cart mode all three buy sections are hidden; the HTML section also needs htmlContent.
        boolean showBuyAndVideo = !isShoppingCart;
        boolean showBuyAndHtml = htmlContent != null && !isShoppingCart;
        boolean showBuyAndProductDetail = !isShoppingCart;

        secondFragment = SalePageFragment.newInstance(salePageId, secondScreenVideoUrl, salePageHotList, productIntroList, htmlContent, s.getShopCategoryId(), s.getShopCategoryText(), salePage2.notKeyPropertyList, showBuyAndVideo, showBuyAndHtml, showBuyAndProductDetail);

        // Adds both screens in one commit, into the top and bottom containers of the drag layout.
        this.getSupportFragmentManager().beginTransaction().add(R.id.first_screen, firstFragment).add(R.id.second_screen, secondFragment).commit();

        //並且拿到sale page後需要觸發 google analytics
        AnalyticsTracker.trackProductView(this, salePage2, this.searchText, this.isShoppingCart);
    }

    /**
     * A closed or unlisted page gets a dialog whose OK button uses ExitOnClickListener. The view
     * gets the status in every case.
     */
    private void handleSaleStatus(SalePageStatus saleStatus) {
        if (saleStatus == SalePageStatus.IsClosed || saleStatus == SalePageStatus.UnListing) {
            AlertDialogFragment.DialogParams params = new AlertDialogFragment.DialogParams(this);
            params.message = params.activity.getString(R.string.sale_product_not_sale);
            ExitOnClickListener exit1 = new ExitOnClickListener(this);
            params.positiveButtonText = params.activity.getString(R.string.ok);
            params.positiveListener = exit1;
            params.show();
        }
        salePageView.updateStatus(saleStatus);
    }

    /**
     * EventBus calls this on the main thread for each cart-count event, including the sticky one
     * at registration, and it re-runs onShow as onResume does.
     */
    public void onEventMainThread(ShoppingCartCountEvent event) {
        if (this.cartButtons != null) {
            this.cartButtons.onShow();
        }
    }

    /**
     * Slides the top view back to the origin, and postInvalidateOnAnimation schedules the next
     * animation frame. screenState becomes 0 at once, before the slide ends, and the layout's
     * listener is told.
     */
    @Override
    public final void selectFirstScreen() {
        ViewDragLayout layout = this.dragLayout;
        layout.dragHelper.smoothSlideViewTo(layout.topView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(layout);
        layout.screenState = 0;
        if (layout.screenSelectedListener != null) {
            layout.screenSelectedListener.onScreenSelected(0);
        }
    }

    /**
     * Mirrors selectFirstScreen for the bottom view and sets screenState to 1.
     */
    @Override
    public final void selectSecondScreen() {
        ViewDragLayout layout = this.dragLayout;
        layout.dragHelper.smoothSlideViewTo(layout.bottomView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(layout);
        layout.screenState = 1;
        if (layout.screenSelectedListener != null) {
            layout.screenSelectedListener.onScreenSelected(1);
        }
    }

    /**
     * When the view at position 0 is laid out, its top is zero or negative, so scrolling by that
     * amount lands exactly on it. Otherwise the layout manager smooth-scrolls to position 0.
     */
    @Override
    public final void scrollToTop() {
        if (this.firstFragment != null) {
            SalePageInfoFragment fragment = this.firstFragment;
            View firstItem = fragment.recyclerView.getLayoutManager().findViewByPosition(0);
            if (firstItem != null) {
                fragment.recyclerView.smoothScrollBy(0, firstItem.getTop());
                return;
            }
            fragment.recyclerView.getLayoutManager().smoothScrollToPosition(fragment.recyclerView, null, 0);
        }
    }

    /**
     * Applies the same level rule as updateToolbarElevation and the same coloring as updateAlpha
     * for the new offset.
     */
    @Override
    public final void onToolbarScrolled(int scroll) {
        float ratio = this.calculateScrollRatio(scroll);

        if (ratio >= 1.0F) {
            NavigationLevel.apply(this.toolbar, NavigationLevel.LevelOne);
        } else {
            NavigationLevel.apply(this.toolbar, NavigationLevel.LevelZero);
        }
        ShopApplication.getAppResources();
        int seaColor = 0xFFE94D8A;
        if (cartButtons != null) {
            updateButtonColors(ratio, 0x99666666, seaColor);
        }
        updateToolbarColors(ratio, 0x99666666, seaColor);
    }

    /**
     * Passes the HTML content as an extra to a web content activity; cart mode opens
     * WebContentActivity and normal mode ProductWebContentActivity.
     */
    @Override
    public final void onSelected(@NonNull String content) {
        if (this.isShoppingCart) {
            Bundle bundle = new Bundle();
            bundle.putString("com.torlanix.product.productplus.webviewContent", content);
            ActivityNavigator navigator = new ActivityNavigator();
            navigator.extras = bundle;
            navigator.activityClass = WebContentActivity.class;
            navigator.launch(this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("com.torlanix.product.productplus.webviewContent", content);
            ActivityNavigator navigator = new ActivityNavigator();
            navigator.extras = bundle;
            navigator.activityClass = ProductWebContentActivity.class;
            navigator.launch(this);
        }
    }

    /**
     * Dismisses any earlier dialog before creating a new one, so only one add-to-cart dialog is
     * open. Cart mode creates it with the shopping-cart add action.
     */
    @Override
    public final void onSalePageLoaded(SalePageWrapper salePage) {
        if (this.addToCartDialog != null) {
            this.addToCartDialog.dismiss();
        }
        if (this.isShoppingCart) {
            new AddToCartButton.AddToCartMode.ProductPageShopCartMode();
            this.addToCartDialog = AddToCartDialog.create(this, salePage, "com.torlanix.product.SHOPPINGCART_ADD_TO_CART", null);
        } else {
            this.addToCartDialog = AddToCartDialog.show2(this, salePage, null);
        }
        this.addToCartDialog.show();
    }

    /**
     * Shows the not-on-sale message, and its OK button uses FinishOnClickListener3.
     */
    @Override
    public final void onUnavailable() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(R.string.sale_product_not_sale)
                .setPositiveButton(R.string.ok, new FinishOnClickListener3(this))
                .show();
    }

    /**
     * Maps the scroll offset to 0..1 over one and a half toolbar heights. With a height of 112 the
     * span is 168, so a scroll of 84 gives 0.5 and a scroll of 200 is clamped to 1.
     */
    float calculateScrollRatio(int scroll) {
        float progress;

        int toolbarHeight = this.toolbar.getMeasuredHeight();
        // A toolbar that has not been measured yet gives 0, which also avoids dividing by zero.
        if (toolbarHeight <= 0) {
            progress = 0.0F;
        } else {
            float compat = (float) toolbarHeight * 3.0F / 2.0F;
            progress = (float) scroll / compat;
            if (progress < 0.0F) {
                progress = 0.0F;
            } else if (progress >= 1.0F) {
                progress = 1.0F;
            }
        }
        return progress;
    }

    /**
     * Recolors the buttons and the toolbar for a ratio without touching the toolbar level.
     */
    void updateAlpha(float ratio) {
        ShopApplication.getAppResources();
        int seaColor = 0xFFE94D8A;
        if (cartButtons != null) {
            updateButtonColors(ratio, 0x99666666, seaColor);
        }
        updateToolbarColors(ratio, 0x99666666, seaColor);
    }

    /**
     * Expects the navigation icon to be the LayerDrawable set in onCreate, with a GradientDrawable
     * under btn_toolbar_background. Otherwise a cast fails. After recoloring, the icon is set back
     * on the toolbar.
     */
    private void updateToolbarColors(float ratio, int pinkColor, int seaColor) {
        ShopApplication.getAppResources();
        Drawable navigationIcon = toolbar.getNavigationIcon();
        LayerDrawable layerDrawable = (LayerDrawable) navigationIcon;
        GradientDrawable shape =
                (GradientDrawable) layerDrawable
                        .findDrawableByLayerId(R.id.btn_toolbar_background);
        int color = UserAgentInterceptor.blendColors(ratio, pinkColor, seaColor);
        shape.setColor(color);
        ShopApplication.getAppResources();
        int blendColor = UserAgentInterceptor.scaleAlpha(ratio, seaColor);
        toolbar.setBackgroundColor(blendColor);
        blendColor = UserAgentInterceptor.scaleAlpha(ratio, 0xFFFFFFFF);
        toolbar.setTitleTextColor(blendColor);
        toolbar.setNavigationIcon(navigationIcon);
    }

    /**
     * Each button that exists gets its mutated background recolored from the ratio; for a missing
     * button the ratio goes to cartButtons as an alpha instead.
     */
    private void updateButtonColors(float ratio, int pinkColor, int seaColor) {
        ImageButton shareButton = cartButtons.getPrimaryButton();
        ImageButton wishButton = cartButtons.getSecondaryButton();
        if (shareButton == null) {
            cartButtons.setSecondaryButtonAlpha(ratio);
        } else {
            GradientDrawable drawable = (GradientDrawable) shareButton.getBackground().mutate();
            drawable.setColor(UserAgentInterceptor.blendColors(ratio, pinkColor, seaColor));
        }
        if (wishButton == null) {
            cartButtons.setPrimaryButtonAlpha(ratio);
        } else {
            GradientDrawable drawable = (GradientDrawable) wishButton.getBackground().mutate();
            drawable.setColor(UserAgentInterceptor.blendColors(ratio, pinkColor, seaColor));
        }
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so both are dropped; order is kept, and
     * entries of only spaces stay.
     */
    private static String[] removeEmptyStrings(String[] data) {
        List<String> result = new ArrayList<>();

        for (String str : data) {
            if (!TextUtils.isEmpty(str)) {
                result.add(str);
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * Needs a selling start time, which is passed as epoch milliseconds in text. If the edit
     * action throws, the insert action is tried, and a second failure is only printed.
     */
    void addToCalendar(SalePageWrapper wrapper) {
        if (wrapper.sellingStartDateTime != null) {
            String startTime = Long.toString(wrapper.sellingStartDateTime.getTimeLong());
            try {
                CalendarHelper.addEvent(this, "android.intent.action.EDIT", wrapper, startTime);
            } catch (Exception e) {
                // fall back to the insert action when the edit action fails
                try {
                    CalendarHelper.addEvent(this, "android.intent.action.INSERT", wrapper, startTime);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses the same condition as the showBuyAndHtml flag in onDataLoaded.
     */
    boolean canShowHtmlContent() {
        return htmlContent != null && !isShoppingCart;
    }

    /**
     * LevelOne once the ratio reaches 1, LevelZero below that.
     */
    void updateToolbarElevation(float ratio) {
        if (ratio >= 1.0F) {
            NavigationLevel.apply(this.toolbar, NavigationLevel.LevelOne);
            return;
        }
        NavigationLevel.apply(this.toolbar, NavigationLevel.LevelZero);
    }

    /**
     * Sets isShared, which onResume reads and onSaveInstanceState stores.
     */
    boolean markShared(boolean shared) {
        isShared = true;
        return true;
    }
}
