/*
 * A promotion basket panel that starts pushed below its resting place, shows the chosen sale pages
 * in a horizontal list and shows the promotion's discount and condition titles. setupData must run
 * before addSalePage, getSalePages or calculateBasket, since it creates the BasketWrapper that
 * holds the promotion id, shop id and sale-page list. Each add updates the adapter, the empty
 * state and the toggle button, then posts the whole basket to the server through BasketController,
 * whose result comes back through BasketResultCallback. Detaching cancels running animations and
 * clears pending requests.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.basket.item.BasicBasketItem;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.data.model.promotion.basket.item.CalculateBasketItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BasketView extends RelativeLayout {

    RelativeLayout basketPanel;
    RelativeLayout basketPanelInner;
    RelativeLayout headerPanel;

    FragmentActivity activity;
    private View divider;

    View emptyView;
    private TextView emptyText;

    TextView discountText;
    TextView conditionText;

    /**
     * Its items list is replaced with a fresh reversed copy from getSalePages on each addSalePage.
     */
    public BasketAdapter adapter;
    /**
     * Null until setupData runs; its item holds the list that every other method reads.
     */
    public BasketWrapper basket;
    private RecyclerView basketList;

    private TextView toggleText;

    CartCountStore preferences;
    private ImageView headerIcon;
    ImageView arrowIcon;

    BasketController controller;

    TextView crmLevelText;
    /**
     * Stored by setupData; updateCrmLevelVisibility reads only isCrmMemberPromotion.
     */
    boolean isCrmMember = false;
    boolean isCrmMemberPromotion = false;

    BasketItemClickListener itemClickListener;

    /**
     * Highlights the amounts in the promotion discount and condition titles
     */
    void updatePromotionTitles(Basket basket) {
        // Both titles must be non-null, since they are matched and searched directly.
        String promotionDiscountTitle = basket.getData().getPromotionDiscountTitle();
        String promotionConditionTitle = basket.getData().getPromotionConditionTitle();
        // Matches each run of digits; in a title containing the currency symbol followed by 500,
        // the match is "500".
        Pattern pattern = Pattern.compile("[\\d]+");
        Matcher conditionMatcher = pattern.matcher(promotionConditionTitle);
        Matcher discountMatcher = pattern.matcher(promotionDiscountTitle);
        boolean found = false;
        // Each match rewrites the discount text from the original title, so with several numbers
        // only the last match's highlighting remains on screen.
        while (discountMatcher.find()) {
            // The replacement needs the symbol directly before the digits; a title whose symbol
            // sits elsewhere keeps the original text with no red price.
            if (promotionDiscountTitle.contains(CurrencyUtils.CURRENCY_SYMBOL)) {
                Double price = Double.valueOf(discountMatcher.group());
                getContext();
                // "%,.0f" adds grouping separators and drops decimals, so 1500 becomes "$1,500"
                // wrapped in a red font tag; the separator follows the default locale.
                String priceHtml = String.format("<font color='#ff5533'>$%,.0f</font>", price);
                String title = promotionDiscountTitle.replace(CurrencyUtils.CURRENCY_SYMBOL + discountMatcher.group(), priceHtml);
                discountText.setText(Html.fromHtml(title));
            } else {
                SpannableString spannable = new SpannableString(promotionDiscountTitle);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; only the matched digits turn red.
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5533")), discountMatcher.start(),
                        discountMatcher.end(), 33);
                discountText.setText(spannable);
            }
            found = true;
        }
        if (!found) {
            discountText.setText(promotionDiscountTitle);
        }
        // A condition title with no digits is shown unchanged.
        conditionText.setText(promotionConditionTitle);
        // Same last-match-wins rule as the discount title, but the condition text is plain, with
        // no colour.
        while (conditionMatcher.find()) {
            if (promotionConditionTitle.contains(CurrencyUtils.CURRENCY_SYMBOL)) {
                Double price = Double.valueOf(conditionMatcher.group());
                getContext();
                String priceText = String.format("$%,.0f", price);
                String title = promotionConditionTitle.replace(CurrencyUtils.CURRENCY_SYMBOL + conditionMatcher.group(), priceText);
                conditionText.setText(title);
                continue;
            }
            conditionText.setText(promotionConditionTitle);
        }
    }

    /**
     * Shows the crm level text instead of the discount title for crm member promotions
     */
    void updateCrmLevelVisibility() {
        // Exactly one of the two views is visible after either branch.
        if (isCrmMemberPromotion) {
            crmLevelText.setVisibility(VISIBLE);
            discountText.setVisibility(GONE);
            return;
        }
        crmLevelText.setVisibility(GONE);
        discountText.setVisibility(VISIBLE);
    }

    /**
     * Moves the panel and header by the panel's current height, up for OpenBasket and down for
     * CloseBasket, and turns the arrow to 180 or 0 degrees; with a 400px panel, opening moves both
     * by -400px.
     */
    void animateBasket(BasketState state) {
        int translationY = 0;
        float rotation = 0f;
        switch (state) {
            case OpenBasket:
                translationY = -basketPanel.getHeight();
                rotation = 180f;
                break;
            case CloseBasket:
                translationY = basketPanel.getHeight();
                rotation = 0f;
                break;
            default:
                break;
        }
        // translationYBy is relative, so opening twice without closing moves the panel two
        // heights; only the panel animation gets the listener, which is given the target state.
        basketPanel.animate().setDuration(300).translationYBy(translationY)
                .setListener(new BasketAnimationListener(this, state)).start();
        headerPanel.animate().setDuration(300).translationYBy(translationY).start();
        arrowIcon.animate().setDuration(300).rotation(rotation).start();
    }

    public BasketView(Context context) {
        super(context);

        // Every constructor ends in initViews, so the child views exist whatever inflation path is
        // used.
        initViews();
    }

    public BasketView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public BasketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * XML base init views
     */
    private void initViews() {
        // The controller is created here, so its subscriptions exist before setupData starts the
        // first request.
        controller = new BasketController();
        preferences = new CartCountStore(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the root element's layout_ attributes are not applied when
        // it is added below.
        View container = inflater.inflate(R.layout.view_basket, null);

        headerPanel = (RelativeLayout) container.findViewById(R.id.panel_header);
        basketPanel = (RelativeLayout) container.findViewById(R.id.panel_basket);
        basketPanelInner = (RelativeLayout) container.findViewById(R.id.panel_basket_inner);
        basketList = (RecyclerView) container.findViewById(R.id.recycler_basket);
        discountText = (TextView) container.findViewById(R.id.txt_panel_title_discount);
        conditionText = (TextView) container.findViewById(R.id.txt_panel_title_condition);

        emptyText = (TextView) container.findViewById(R.id.empty_item_text);

        toggleText = (TextView) container.findViewById(R.id.txt_basket_toggle);

        emptyView = container.findViewById(R.id.empty_view);
        divider = container.findViewById(R.id.view_basket_start_divider);
        headerIcon = (ImageView) container.findViewById(R.id.img_panel_header);
        arrowIcon = (ImageView) container.findViewById(R.id.img_panel_header_arrow);

        crmLevelText = (TextView) container.findViewById(R.id.txt_panel_crm_level);

        // Runs before layout, so it uses a fixed 140dp rather than the panel's measured height.
        hideBasketPanel();

        adapter = new BasketAdapter();
        // The list is not laid out in reverse; the newest item appears first only because
        // getSalePages reverses the list.
        basketList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        basketList.addItemDecoration(new BasketItemDecoration());
        basketList.setAdapter(adapter);

        addView(container);
    }

    /**
     * 初始化時，將購物車隱藏至螢幕下方
     */
    private void hideBasketPanel() {
        // 140dp in pixels, e.g. 280px at a density of 2.0.
        int translationY = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                140, getContext().getResources().getDisplayMetrics()));

        // The move is relative, so every call pushes the panel and header a further 140dp down.
        basketPanel.animate().setDuration(50).translationYBy(translationY).start();
        headerPanel.animate().setDuration(50).translationYBy(translationY).start();
    }

    /**
     * Change drawable and text color by whether the basket is empty
     */
    public void updateIcon() {
        // getSalePages rebuilds the list through JSON, so basket must already be set.
        if (getSalePages().isEmpty()) {
            // An empty basket gets the dark-grey drawable and a muted text colour; a non-empty one
            // gets the green drawable and the other colour value.
            TintHelper.setBackgroundCompat(toggleText,
                    getContext().getResources().getDrawable(R.drawable.btn_dark_grey_full_round));
            getContext();
            TintHelper.setTextColorValue(toggleText, -6710887);
        } else {
            TintHelper.setBackgroundCompat(toggleText,
                    getContext().getResources().getDrawable(R.drawable.btn_green_full_round));
            getContext();
            TintHelper.setTextColorValue(toggleText, -1);
        }
    }

    public void setupData(FragmentActivity activity, int promotionId, int shopId, boolean isCrmMember) {
        this.activity = activity;
        this.isCrmMember = isCrmMember;
        // A new wrapper drops any items from an earlier call.
        basket = new BasketWrapper(promotionId, shopId);

        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        // The header icon and the divider share one colour value.
        TintHelper.tintImageView(headerIcon, -1487478, -1487478);
        ShopApplication.getAppResources();
        TintHelper.setBackgroundColorValue(divider, -1487478);

        updateIcon();

        // Each click listener is given this view so it can reach the panel fields.
        headerPanel.setOnClickListener(new BasketSwitchTapListener(this));
        basketPanelInner.setOnClickListener(new BasketSwitchClickListener(this));
        toggleText.setOnClickListener(new BasketCheckoutClickListener(this));

        // Sends the still-empty basket so the titles are filled before any item is added.
        calculateBasket();
    }

    /**
     * 購物車為空狀態
     */
    public void updateEmptyState() {
        // Shows the list only when it has items; otherwise the empty text replaces it.
        if (getSalePages().size() != 0) {
            emptyText.setVisibility(GONE);
            basketList.setVisibility(VISIBLE);
        } else {
            emptyText.setVisibility(VISIBLE);
            basketList.setVisibility(GONE);
        }
    }

    /**
     * 設定 crm level 文字
     */
    public void setCrmMemberLevel(String crmLevel) {
        // The name is shortened first, then put into an HTML string resource, so markup in the
        // resource is rendered.
        String cardName = PromotionUtils.truncateCardName(getContext(), crmLevel);
        crmLevelText.setText(Html.fromHtml(getContext().getString(R.string.promote_crm_level_limit, cardName)));
    }

    public void setIsCrmMemberPromotion(boolean isCrmMemberPromotion){
        this.isCrmMemberPromotion = isCrmMemberPromotion;
    }
    /**
     * 新增商品頁至購物車
     *
     * @param salePageListItem sale page
     * @param promotionId      促銷ID
     * @param skuProductId     sale page's sku id
     * @param qty              qty
     */
    public final void addSalePage(SalePageListItem salePageListItem,
                                  int promotionId, int skuProductId, int qty, String skuproperty) {
        // Adds or merges a sale page: a line with the same sale page id and SKU id gets its
        // quantity raised, otherwise a new line is appended. With page 10 / SKU 3 at qty 1, adding
        // page 10 / SKU 3 qty 2 gives qty 3 and merged true, and adding page 10 / SKU 4 appends a
        // second line.
        BasketWrapper basketWrapper = basket;
        int salePageId = salePageListItem.list.getSalePageId();
        Double listPrice = salePageListItem.list.getPrice();
        String imageUrl = salePageListItem.list.getSalePageImageUrl();
        // The first-item branch sets the shop id to 630, overwriting the shopId passed to
        // setupData, and leaves merged as the last add left it.
        if (basketWrapper.item.getSalePageList().isEmpty()) {
            // init
            basketWrapper.item.setPromotionId(promotionId);
            basketWrapper.item.setShopId(630);
            List<BasicBasketSalePageList> salePageList = basketWrapper.item.getSalePageList();
            BasicBasketSalePageList salepage = new BasicBasketSalePageList();
            salepage.setSalePageId(salePageId);
            salepage.setSaleProductSKUId(skuProductId);
            salepage.setQty(qty);
            salepage.setPrice(listPrice);
            salepage.setSalePageImageUrl(imageUrl);
            salepage.setSkuProperty(skuproperty);
            salePageList.add(salepage);
        } else {
            List<BasicBasketSalePageList> salePageList = basketWrapper.item.getSalePageList();
            if (null != salePageList) {
                boolean isMerged = false;
                for (int j = 0; j < salePageList.size(); j++) {
                    long itemSalePageId = salePageList.get(j).getSalePageId();
                    long itemSaleProductSkuId = salePageList.get(j).getSaleProductSKUId();
                    // The int arguments widen to long for this comparison, so equal ids match.
                    if (itemSalePageId == salePageId && itemSaleProductSkuId == skuProductId) {
                        isMerged = true;

                        BasicBasketSalePageList salepage = salePageList.get(j);
                        int totalQty = salepage.getQty() + qty;
                        salepage.setQty(totalQty);
                        break;
                    }
                }
                // Recorded on the wrapper so the notify step below can tell a quantity change from
                // an insertion.
                basketWrapper.merged = isMerged;

                if (!basketWrapper.merged) {
                    BasicBasketSalePageList salepage = new BasicBasketSalePageList();
                    salepage.setSalePageId(salePageId);
                    salepage.setSaleProductSKUId(skuProductId);
                    salepage.setQty(qty);
                    salepage.setPrice(listPrice);
                    salepage.setSalePageImageUrl(imageUrl);
                    salepage.setSkuProperty(skuproperty);
                    salePageList.add(salepage);
                }
            }

        }

        // A fresh reversed copy puts the newest item at index 0, which is why a new line is
        // notified as an insertion at position 0.
        adapter.items = getSalePages();
        updateEmptyState();
        updateIcon();

        // The request uses the updated basket, including the merged quantity.
        calculateBasket();
        // A single item needs a full refresh, and so does a merge, since a quantity changed in
        // place; otherwise the new row at the front is inserted and scrolled into view.
        if (getSalePages().size() == 1) {
            adapter.notifyDataSetChanged();
        } else if (basket.merged) {
            // 商品頁與購物車已有的商品頁sku id重複
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemInserted(0);
            basketList.scrollToPosition(0);
        }
    }

    /**
     * 向server提交目前要購買的商品，計算回傳的金額
     */
    public void calculateBasket() {
        // 計算時要轉換Basket
        Gson gson = GsonHolder.gson;
        // The round trip through JSON keeps only the fields CalculateBasketItem declares under
        // matching names, so that type decides what the server receives.
        CalculateBasketItem basketItem = gson.
                fromJson(GsonHolder.gson.toJson(basket.item), CalculateBasketItem.class);

        String jsonString = GsonHolder.gson.toJson(basketItem);

        controller.submitBasket(new BasketResultCallback(this), jsonString);
    }

    public void setOnBasketItemClickListener(BasketItemClickListener listener) {
        // Holders receive the listener when they are created, so it must be set before the list
        // creates any.
        adapter.itemClickListener = listener;
        itemClickListener = listener;
    }

    /**
     * Returns a deep copy built by a Gson round trip and reversed by inserting each element at
     * index 0, so [A, B, C] becomes [C, B, A]; changing the returned elements does not change the
     * basket, and each call pays for a full serialize and parse.
     */
    public ArrayList getSalePages() {
        Gson gson = GsonHolder.gson;
        BasicBasketItem basketItem = gson.fromJson(GsonHolder.gson.toJson(basket.item), BasicBasketItem.class);
        ArrayList m = new ArrayList();
        // The sale-page list must be non-null, since its size is read on every pass.
        if (basketItem!= null){
            for (int i = 0; i < basketItem.getSalePageList().size() ; i++){
                m.add(0,basketItem.getSalePageList().get(i));
            }
       }
        return m;

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling stops the panel's end listener from running on a detached view.
        basketPanel.animate().cancel();
        headerPanel.animate().cancel();
        arrowIcon.animate().cancel();
        // clear() unsubscribes the pending requests but, unlike unsubscribe(), leaves the
        // CompositeSubscription able to accept new ones if the view is attached again.
        controller.subscriptions.clear();
    }

    /**
     * Direction passed to animateBasket and on to its end listener.
     */
    enum BasketState {
        OpenBasket,
        CloseBasket
    }

    /**
     * Events from the basket rows, also passed to the adapter by setOnBasketItemClickListener.
     */
    public interface BasketItemClickListener {
        /**
         * 購物車敘述被點選callback
         */
        void onItemTapped(String description);

        /**
         * 購物車商品頁被刪除的callback
         *
         * @param salePageId sale page's id
         */
        void onSalePageRemoved(long salePageId);

        void onQuantityChanged(long salePageId, long productId, int qty);

        /**
         * 清空購物車
         */
        void onClearBasket();

        void onCouponApplied(String couponCode);

        void onCheckout();
    }

}
