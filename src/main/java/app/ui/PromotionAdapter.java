/*
 * Turns a promotion's data into a flat list of row models shown in a two-column grid. Static
 * builders produce row lists from categories, free-gift pages or plain sale pages, and a caller
 * assembles them into items. Each item then supplies its own view type and binds its holder
 * against the shared PromotionDetail. Holders for types 2, 3, 4 and 6 receive the value of
 * listener at the moment they are created.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.ShopCategorySalePageListData;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public final class PromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    PromotionDetail promotionDetail;
    /**
     * Row models in display order. Grid position n is items.get(n), and the view type, binding and
     * item count are all read from this list.
     */
    ArrayList<PromotionDetailItem> items;
    /**
     * Copied from the shopping-cart flag. Callers check it to decide which rows to add.
     */
    boolean isPreview;

    public PromotionAdapter(final PromotionDetail promotionDetail,boolean fromShoppingCart) {
        this.promotionDetail = promotionDetail;
        this.items = new ArrayList<>();
        this.isPreview = fromShoppingCart;
        this.notifyDataSetChanged();
        // With stable ids on, getItemId returns the position, so an item's id is its index in
        // items.
        this.setHasStableIds(true);
    }

    @Override
    public final int getItemViewType(final int n) {
        return this.items.get(n).getItemViewType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup,final int n) {
        // Maps each view type reported by an item to its holder. Type 3 wraps a SalePageItemView
        // built in code, and the other types inflate a layout against the parent without attaching
        // it.
        switch (n) {
            default:
                return null;
            case 1:
                return new InfoModuleVideoItem.ClipViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promotion_adapter_layout_4,viewGroup,false));
            case 2:
                return new InfoModuleVideoItem.VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promotion_adapter_layout_3,viewGroup,false),listener);
            case 3:
                return new InfoModuleVideoItem.ShoppingCartViewHolder(new SalePageItemView(viewGroup.getContext()),listener);
            case 4:
                return new InfoModuleVideoItem.ListenerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promotion_adapter_layout_5,viewGroup,false),listener);
            case 5:
                return new InfoModuleVideoItem.EmptyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promotion_adapter_layout,viewGroup,false));
            case 6:
                return new InfoModuleVideoItem.TitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promotion_adapter_layout_2,viewGroup,false),listener);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,final int i) {
        items.get(i).bindViewHolder(viewHolder,this.promotionDetail);
    }

    /**
     * For each category, adds a title row, then that category's sale pages, then a header row
     * built from the same name, parent id and list mode. The pages alternate between the normal
     * and reversed item. For example, a category with three pages yields title, normal, reversed,
     * normal, header.
     */
    static ArrayList<PromotionDetailItem> buildCategoryItems(final ArrayList<ShopCategorySalePageListData> list,boolean isPreview) {
        final ArrayList<PromotionDetailItem> result = new ArrayList<>();
        final int size = list.size();
        if (size == 0) {
            return result;
        }
        for (int i = 0; i < size; ++i) {
            final ShopCategorySalePageListData shopCategorySalePageListData = list.get(i);
            final String name = shopCategorySalePageListData.getName();
            final int parentCategoryId = shopCategorySalePageListData.getParentCategoryId();
            Level2 level2 = Level2.parse(shopCategorySalePageListData.getListmode());
            result.add(new PromotionDetailItem.PromotionTitleItem(name,parentCategoryId,level2));
            for (int k = shopCategorySalePageListData.getData().size(),i3 = 0; i3 < k; ++i3) {
                final SalePageShort salePageShort = list.get(i).getData().get(i3);
                if (i3 % 2 == 0) {
                    result.add(new PromotionDetailItem.SalePageItem(salePageShort,false));
                } else {
                    result.add(new PromotionDetailItem.ReversedSalePageItem(salePageShort,false));
                }
            }
            result.add(new PromotionDetailItem.PromotionHeaderItem(list.get(i).getName(),list.get(i).getParentCategoryId(),Level2.parse(list.get(i).getListmode())));
        }
        return result;
    }

    /**
     * Builds the free-gift block: a header, the pages in alternating normal and reversed rows, an
     * empty filler when the shown count is odd, and a "more" row when not previewing and there are
     * more than ten pages. For example, 13 pages outside preview give a header with its flag true,
     * ten rows and the more row. Seven pages give a header, seven rows and one empty item.
     */
    static ArrayList<PromotionDetailItem> buildFreeGiftItems(final ArrayList<SalePageShort> list,boolean isPreview) {
        final ArrayList<PromotionDetailItem> result = new ArrayList<>();

        if (list.size() == 0) {
            return result;
        }
        int size;
        // Preview lists every page and leaves the header flag false, whatever the count.
        if (isPreview) {
            size = list.size();
            result.add(new PromotionDetailItem.FreeGiftHeaderItem(0,list,false));
        }
        else if (list.size() > 10) {
            size = 10;
            result.add(new PromotionDetailItem.FreeGiftHeaderItem(0,list,true));
        } else {
            size = list.size();
            result.add(new PromotionDetailItem.FreeGiftHeaderItem(0,list,false));
        }
        for (int i = 0; i < size; i++) {
            final SalePageShort visibleSalePageItem = list.get(i);
            if (i % 2 == 0) {
                result.add(new PromotionDetailItem.VisibleSalePageItem(visibleSalePageItem, isPreview));
            } else {
                result.add(new PromotionDetailItem.ReversedVisibleSalePageItem(visibleSalePageItem, isPreview));
            }
        }
        // An odd count leaves the last row with one item, so the empty item fills the second
        // column.
        if (size % 2 != 0) {
            result.add(new PromotionDetailItem.EmptyItem());
        }
        if (!isPreview && list.size() > 10) {
            result.add(new PromotionDetailItem.MoreProductsItem(0,list));
        }
        return result;
    }
    ItemListenerHolder.ItemClickListener listener = null;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }


    /**
     * Adds one title row with a fixed caption, parent id 0 and no list mode, then the pages in
     * alternating normal and reversed rows. An empty list yields no title either.
     */
    static ArrayList<PromotionDetailItem> buildSalePageItems(final ArrayList<SalePageShort> list,boolean isPreview) {
        final ArrayList<PromotionDetailItem> result = new ArrayList<>();
        final int size = list.size();
        if (size == 0) {
            return result;
        }
        ShopApplication.getAppResources();
        result.add(new PromotionDetailItem.PromotionTitleItem("\u6d3b\u52d5\u5546\u54c1",0,null));
        for (int i = 0; i < size; ++i) {
            final SalePageShort salePageShort = list.get(i);
            if (i % 2 == 0) {
                result.add(new PromotionDetailItem.SalePageItem(salePageShort,false));
            } else {
                result.add(new PromotionDetailItem.ReversedSalePageItem(salePageShort,false));
            }
        }
        return result;
    }
}
