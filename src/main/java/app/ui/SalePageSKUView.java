/*
 * Lets the user pick SKU property values and a quantity, then runs one action button whose label
 * and style depend on one of four action types. setSalePageAndSKU must run first: it builds the
 * skuHelper tables (value names, per-SKU pictures, property-set key to SKU id), finds the child
 * views and configures the button. The property groups get this view as their SkuOption callback;
 * getLabel turns their selected values into a key and select resolves it to a SKU id, updating the
 * quantity limit and picture. Requests started on attach or by addToCart share one
 * CompositeSubscription that is cleared on detach.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.util.ArrayMap;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.R;
import com.torlanix.data.model.salepage.SKUData;
import com.torlanix.data.model.salepage.SKUProperty;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SKUPropertySetWithPic;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.product.SalePageWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Iterator;

import rx.subscriptions.CompositeSubscription;

public final class SalePageSKUView extends FrameLayout implements SkuPropertyMap.SkuOption {

    PriceView priceView;
    QuantityView quantityView;
    LinearLayout skuContainer;
    ProgressBar progressBar;
    SKUCallback     skuCallback;
    CartCountStore   pictureHelper;
    /**
     * Defaults to AddToCard and keeps its previous value when setSalePageAndSKU gets an
     * unrecognised action string.
     */
    ActionType      actionType = ActionType.AddToCard;
    /**
     * Property groups in display order, filled by addSkuPropertyViews and chained to one another
     * as notifiers.
     */
    ArrayList       skuViews   = new ArrayList();
    CompositeSubscription subscriptions = new CompositeSubscription();
    SkuPropertyMap skuHelper;
    /**
     * The first property group, assigned while building the rows; needsFirstSelection compares
     * against it.
     */
    SkuPropertyGroup selectedSkuView;
    /**
     * Key last built by getLabel in select; addToCart resolves it to a SKU id.
     */
    String           selectedSkuKey;
    static int messageResId = R.string.sale_page_sku_empty;
    private ImageView skuImage;
    SalePageWrapper salePage;
    String          analyticsPageName;

    /**
     * All three constructors inflate the same layout into this frame and bind only the price view;
     * the other children are looked up in setSalePageAndSKU.
     */
    public SalePageSKUView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.sale_page_more_sku_view, this, true);
        priceView = (PriceView)findViewById(R.id.sale_page_more_sku_price_view);
    }

    public SalePageSKUView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.sale_page_more_sku_view, this, true);
        priceView = (PriceView)findViewById(R.id.sale_page_more_sku_price_view);
    }

    public SalePageSKUView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.sale_page_more_sku_view, this, true);
        priceView = (PriceView)findViewById(R.id.sale_page_more_sku_price_view);
    }

    static String getMessageText() {
        return ShopApplication.getAppResources().getString(messageResId);
    }

    /**
     * True when the given group is not the first one and the first group has nothing selected;
     * selectedSkuView must already be assigned by addSkuPropertyViews.
     */
    boolean needsFirstSelection(SkuPropertyGroup group) {
        return this.selectedSkuView != group && !this.selectedSkuView.isSelected();
    }

    /**
     * Turns a ';'-separated key into display names joined by " / " through skuValuesByKey: with A
     * mapped to Red and B to L, key "A;B" gives "Red / L". A null key gives an empty string.
     */
    String formatSkuName(String key) {
        if (key != null) {
            String[] keys = key.split(";");
            String name = "";
            for (int i = 0; i < keys.length; i++) {
                if (i == keys.length - 1) {
                    name = name + this.skuHelper.skuValuesByKey.get(keys[i]);
                } else {
                    name = name + this.skuHelper.skuValuesByKey.get(keys[i]) + " / ";
                }
            }
            return name;
        }
        return "";
    }

    void notifySkuSetCleared() {
        if (this.skuCallback != null) {
            this.skuCallback.onSkuCleared();
        }
    }

    /**
     * Resolves the selection key to a SKU id, sending -1 when no id is mapped;
     * ReturnCodeSubscriber receives the reply, and the subscription is dropped on detach.
     */
    void addToCart(int qty) {
        String key = this.selectedSkuKey;
        subscriptions.add(TorlaNixApiClient.addToShoppingCart(this.salePage.shopId, this.salePage.salePageId,
                this.skuHelper.skuIndexByKey.get(key) != null ? this.skuHelper.skuIndexByKey.get(key).intValue() : -1, qty)
                .subscribe(new ReturnCodeSubscriber(this)));
    }

    void notifySkuSetSelected() {
        if (this.skuCallback != null) {
            this.skuCallback.onSkuSelected();
        }
    }

    /**
     * Builds one row per SKU dimension of the first major entry only, and only when the page has
     * SKUs and a non-empty major list; each row gets a title, a property group with its adapter,
     * the shared skuHelper and this view as callback.
     */
    void addSkuPropertyViews() {
        if (this.salePage.hasSku && this.salePage.majorList != null && this.salePage.majorList.size() > 0) {
            ArrayList<SKUData> skuDataList = this.salePage.majorList.get(0).SKUList;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 0, 10);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < skuDataList.size(); i++) {
                View line = inflater.inflate(R.layout.sale_page_skuview_layout, null);
                ((TextView) line.findViewById(R.id.sale_page_skuview_id)).setText(skuDataList.get(i).Title);
                SkuPropertyGroup group = (SkuPropertyGroup) line.findViewById(R.id.sale_page_more_sku_content_view);
                group.setAdapter(new SkuPropertyLayout(getContext(), skuDataList.get(i).PropertyList));
                group.setSalePageSKUHelper(this.skuHelper);
                group.setCallback(this);
                if (i == 0) {
                    this.selectedSkuView = group;
                }
                for (int j = 0; j < skuDataList.get(i).PropertyList.size(); j++) {
                    SkuPropertyClickListener listener = new SkuPropertyClickListener(this, group);
                    // Each property item counts as adapter.getCount() units toward the row's
                    // running width.
                    int itemWidth = group.adapter.getCount();
                    View propertyView = group.adapter.createView(inflater, j);
                    // Only first-group items are disabled here, when skuHelper reports no sellable
                    // SKU for the item's tag; later groups are not checked at build time.
                    if (i == 0 && !group.salePageSKUHelper.hasSellableSku(propertyView.getTag().toString())) {
                        propertyView.setEnabled(false);
                    }
                    propertyView.setOnClickListener(listener);
                    // Start a new row when the current one is full
                    if (group.width + itemWidth > group.defaultWidth) {
                        group.width = 0;
                        LinearLayout row = new LinearLayout(group.context);
                        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        rowParams.bottomMargin = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.sale_page_skuview_dimen);
                        row.setLayoutParams(rowParams);
                        row.setOrientation(LinearLayout.HORIZONTAL);
                        group.container = row;
                        group.addView(group.container);
                    }
                    group.width += itemWidth;
                    group.container.addView(propertyView);
                    group.adapter.bindItem(propertyView);
                }
                this.skuViews.add(group);
                this.skuContainer.addView(line);
            }
            // Link each group to the next one
            for (int i = 0; i < this.skuViews.size(); i++) {
                SkuPropertyMap.Notifier notifier = (SkuPropertyMap.Notifier) this.skuViews.get(i);
                if (i + 1 < this.skuViews.size()) {
                    notifier.setNextNotifier((SkuPropertyMap.Notifier) this.skuViews.get(i + 1));
                }
            }
        }
    }

    /**
     * Names the first dimension's title of the first major entry, so majorList and its SKU list
     * must be non-empty; the toast uses the application context.
     */
    void showSkuNotSelectedToast() {
        String title = this.salePage.majorList.get(0).SKUList.get(0).Title;
        String message = getContext().getString(R.string.sale_page_skuview_string, title);
        Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Must run before the view is attached or any row is built, since attach, getLabel and
     * addSkuPropertyViews use what it sets up.
     */
    public final void setSalePageAndSKU(SalePageWrapper salePage, String actionType) {
        this.salePage = salePage;

        if ("com.torlanix.product.ADD_TO_CART".equals(actionType)) {
            this.actionType = ActionType.AddToCard;
        } else if ("com.torlanix.product.BUY_NOW".equals(actionType)) {
            this.actionType = ActionType.BuyNow;
        } else if ("com.torlanix.product.SHOPPINGCART_ADD_TO_CART".equals(actionType)) {
            this.actionType = ActionType.ShoppingCartAddToCart;
        } else if ("com.torlanix.product.PROMOTION_DETAIL".equals(actionType)) {
            this.actionType = ActionType.PromotionDetail;
        }

        // A fresh map replaces any from an earlier call, so old lookups are discarded.
        skuHelper = new SkuPropertyMap();
        SkuPropertyMap helper = skuHelper;
        if (salePage.majorList != null && salePage.majorList.size() > 0) {
            Iterator iter = salePage.majorList.iterator();

            // Records every property's display name across all majors, keyed by PropertyNameSet; a
            // later duplicate key overwrites the earlier name.
            while (iter.hasNext()) {
                SalePageMajor salePageMajor = (SalePageMajor)iter.next();
                Iterator iteratorSKUData = salePageMajor.SKUList.iterator();

                while (iteratorSKUData.hasNext()) {
                    SKUData skuData = (SKUData)iteratorSKUData.next();
                    Iterator iteratorSKUProperty = skuData.PropertyList.iterator();

                    while (iteratorSKUProperty.hasNext()) {
                        SKUProperty property = (SKUProperty)iteratorSKUProperty.next();
                        helper.skuValuesByKey.put(property.PropertyNameSet, property.Name);
                    }
                }
            }

            // skuImages keeps the first URL seen for each image Id; imageByMajor maps the first
            // '/' segment of a non-SalePage image's property name set to its URL, later images
            // overwriting earlier ones.
            SparseArray skuImages = new SparseArray();
            ArrayMap imageByMajor = new ArrayMap();
            Iterator imageIterator = salePage.imageList.iterator();
            SalePageImage pageImage;
            while (imageIterator.hasNext()) {
                pageImage = (SalePageImage) imageIterator.next();
                if (StringHelper.isBlank((String) imageByMajor.get(pageImage.Id))) {
                    if(!("SalePage".equals(pageImage.Type))) {
                        String[] mainProp = pageImage.SKUPropertyNameSet.split("/");
                        imageByMajor.put(mainProp[0], pageImage.PicUrl);
                    }
                    if (skuImages.indexOfKey(pageImage.Id) == -1) {
                        skuImages.put(pageImage.Id, pageImage.PicUrl);
                    }
                }
            }

            // Copies each SKU property set into a copy with a picture and registers it by SKU id
            // and by PropertyNameSet; select, addToCart and the selling quantity request read
            // these two tables.
            Iterator iterator = this.salePage.skuPropertySetList.iterator();
            while (iterator.hasNext()) {
                SKUPropertySet skuPropertySet = (SKUPropertySet) iterator.next();
                SKUPropertySetWithPic skuPropertySetWithPic = new SKUPropertySetWithPic();
                skuPropertySetWithPic.GoodsSKUId = skuPropertySet.GoodsSKUId;
                skuPropertySetWithPic.IsShow = skuPropertySet.IsShow;
                skuPropertySetWithPic.OnceQty = skuPropertySet.OnceQty;
                skuPropertySetWithPic.PropertyNameSet = skuPropertySet.PropertyNameSet;
                skuPropertySetWithPic.PropertySet = skuPropertySet.PropertySet;
                skuPropertySetWithPic.SaleProductSKUId = skuPropertySet.SaleProductSKUId;
                // The SKU's own image wins; without one the image of its first property value is
                // tried, then the sale page's main image.
                if (skuImages.get(skuPropertySet.SaleProductSKUId) == null) {
                    // No own picture: use the picture of the first property, else the main picture
                    boolean found = false;
                    // For a PropertyNameSet "1:10;2:20" the first segment is "1:10", and its last
                    // ':' part "10" is matched against the imageByMajor keys.
                    String[] selectedSKu = skuPropertySetWithPic.PropertyNameSet.split(";")[0].split(":");
                    String selected = selectedSKu[selectedSKu.length - 1];
                    for(Object key : imageByMajor.keySet()) {
                        if(selected.contentEquals((String)key)) {
                            skuPropertySetWithPic.PicUrl = (String)imageByMajor.get(key);
                            found = true;
                            break;
                        }
                    }
                    if(!found) {
                    // Yields null when no image was stored under the sale page id.
                    skuPropertySetWithPic.PicUrl = (String) skuImages.get(salePage.salePageId);
                    }
                } else {
                    skuPropertySetWithPic.PicUrl = (String) skuImages.get(skuPropertySet.SaleProductSKUId);
                }

                this.skuHelper.skuSetsById.put(skuPropertySet.SaleProductSKUId,
                        skuPropertySetWithPic);
                // select and addToCart look up getLabel's ';'-joined result here; a label with no
                // entry resolves to -1.
                this.skuHelper.skuIndexByKey.put(skuPropertySetWithPic.PropertyNameSet,
                        skuPropertySetWithPic.SaleProductSKUId);
            }
        }

        pictureHelper = new CartCountStore(getContext());

        skuImage = (ImageView) findViewById(R.id.sale_page_more_sku_product_image);
        // The scheme and a ".png" suffix are added to the stored path; select builds SKU picture
        // URLs the same way.
        String url = "https:" + this.salePage.firstImageUrl + ".png";
        ImageLoader2.getInstance(getContext()).load(url, skuImage);
        ((TextView) findViewById(R.id.sale_page_more_sku_product_name)).setText(this.salePage.title);
        this.priceView.setSuggestPrice(this.salePage.suggestPrice);
        this.priceView.setPrice(this.salePage.price);
        // Looked up here rather than in the constructors, so skuContainer and quantityView stay
        // null until this method runs.
        skuContainer = (LinearLayout) findViewById(R.id.sale_page_more_sku_container);
        progressBar = (ProgressBar) findViewById(R.id.sale_page_more_progressbar);
        quantityView = (QuantityView) findViewById(R.id.sale_page_more_sku_quantity_view);

        quantityView.setPlusListener(new QuantityIncreaseListener(this));
        quantityView.setMinusListener(new QuantityDecreaseListener(this));
        Button button = (Button) findViewById(R.id.sale_page_more_sku_add_cart_btn);

        // Each type gets its own label and tinted background; all but PromotionDetail also set
        // analyticsPageName, which PromotionDetail leaves as it was.
        switch(getActionType()) {
            case PromotionDetail:
                button.setText("\u78ba\u8a8d");
                Drawable confirmDrawable = this.getResources().getDrawable(R.drawable.sale_page_skuview_drawable_3);
                button.setBackgroundDrawable(TintHelper.tintDrawable(confirmDrawable, -3784075, -1487478));
                break;
            case BuyNow:
                button.setText("\u7acb\u5373\u7d50\u5e33");
                Drawable drawable = this.getResources().getDrawable(R.drawable.sale_page_skuview_drawable_2);
                button.setBackgroundDrawable(TintHelper.tintDrawable(drawable, -2537914, -44205));
                this.analyticsPageName = "\u5546\u54c1\u9801_\u7acb\u5373\u7d50\u5e33";
                break;
            case AddToCard:
            case ShoppingCartAddToCart:
                button.setText("\u52a0\u5165\u8cfc\u7269\u8eca");
                Drawable drawableGreen = this.getResources().getDrawable(R.drawable.sale_page_skuview_drawable);
                button.setBackgroundDrawable(TintHelper.tintDrawable(drawableGreen, -3784075, -1487478));
                this.analyticsPageName = "\u5546\u54c1\u9801_\u52a0\u5165\u8cfc\u7269\u8eca";
                break;
        }

        button.setOnClickListener(new AddToCartClickListener(this));
    }

    ActionType getActionType() {
        return AuthCookieInterceptor.findEnumIgnoreCase(this.actionType.name(), ActionType.values());
    }

    public final void setSKUCallback(SKUCallback skuCallback) {
        this.skuCallback = skuCallback;
    }

    /**
     * Joins each row's selected propName in order, adding ';' after a selected group unless it is
     * the last row: A and B selected give "A;B", and only A of two rows gives "A;".
     */
    @Override
    public final String getLabel() {
        StringBuffer selectedSkuBuilder = new StringBuffer();
        int childCount = skuContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup lineContainer = (ViewGroup) skuContainer.getChildAt(i);
            SkuPropertyGroup skuGroup = (SkuPropertyGroup) lineContainer.findViewById(R.id.sale_page_more_sku_content_view);
            if (skuGroup.propName != null) {
                selectedSkuBuilder.append(skuGroup.propName);
                if (i + 1 < childCount) {
                    selectedSkuBuilder.append(";");
                }
            }
        }

        return selectedSkuBuilder.toString();
    }

    /**
     * Stores the current key, resolves it to a SKU id or -1, caps the quantity view at that SKU's
     * sellable amount and loads the SKU's picture when one is registered.
     */
    @Override
    public final void select() {
        this.selectedSkuKey = getLabel();
        int skuId = this.skuHelper.skuIndexByKey.get(this.selectedSkuKey) != null
                ? this.skuHelper.skuIndexByKey.get(this.selectedSkuKey).intValue() : -1;
        // update quantity
        int maxQty = this.skuHelper.getSellableQty(skuId);
        this.quantityView.setMaxQty(maxQty);
        // The quantity restarts at 1 after every selection, even when the earlier amount would
        // still fit.
        this.quantityView.setQty(1);
        // update image
        if (this.skuHelper.skuSetsById.get(skuId) != null) {
            SKUPropertySetWithPic skuPropertySetWithPic = this.skuHelper.skuSetsById.get(skuId);
            String url = "https:" + (skuPropertySetWithPic != null ? skuPropertySetWithPic.PicUrl : "") + ".png";
            ImageLoader2.getInstance(getContext()).load(url, this.skuImage);
        }
    }

    /**
     * Each attach requests the price and the selling quantities of every SKU id in skuSetsById, so
     * salePage and skuHelper must be set beforehand.
     */
    @Override
    protected final void onAttachedToWindow() {
        subscriptions.add(TorlaNixApiClient.fetchSalePagePrice(salePage.salePageId).subscribe(new SalePagePriceObserver(this)));

        subscriptions.add(TorlaNixApiClient.fetchSellingQtyList(new ArrayList<Integer>(skuHelper.skuSetsById.keySet())).subscribe(new SellingQtySubscriber(this)));
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear unsubscribes all pending requests but leaves the composite usable, so a later
        // attach can add new ones.
        subscriptions.clear();
    }

    /**
     * Optional listener; notifySkuSetSelected and notifySkuSetCleared skip it while unset.
     */
    public static interface SKUCallback {
        void onSkuSelected();
        void onSkuCleared();
    }

    /**
     * Chosen from the action string in setSalePageAndSKU and used to style the action button.
     */
    public enum ActionType {
        AddToCard,
        BuyNow,
        ShoppingCartAddToCart,
        PromotionDetail
    }
}
