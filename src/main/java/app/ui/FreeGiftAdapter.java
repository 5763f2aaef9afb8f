/*
 * Feeds a list view with free-gift rows: the constructor sorts the given gifts with
 * FreeGiftPriceComparator, and getView inflates a row or reuses a recycled one, then fills its
 * picture, threshold price and sold-out mask from the gift at that position. getCount, getItem and
 * getItemId all read the same sorted list, so positions agree across them.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.promotion.FreeGift;

import java.util.ArrayList;
import java.util.Collections;

public final class FreeGiftAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FreeGift> gifts;

    public FreeGiftAdapter(Context cxt, ArrayList<FreeGift> gift) {
        this.context = cxt;
        // Sorts the caller's list in place and then keeps a reference to it, so the caller sees
        // the new order and later changes to that list show through the adapter.
        Collections.sort(gift, new FreeGiftPriceComparator(this));
        this.gifts = gift;
    }

    @Override
    public final int getCount() {
        return this.gifts.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.gifts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return this.gifts.get(position).Id;
    }

    @Override
    public final android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        FreeGiftAdapter.GiftViewHolder holder;
        if (convertView == null) {
            holder = new FreeGiftAdapter.GiftViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.free_gift_adapter_layout, null);
            holder.price = (TextView) convertView.findViewById(R.id.price_2);
            holder.picture = (ImageView) convertView.findViewById(R.id.picture_2);
            holder.soldOutText = (TextView) convertView.findViewById(R.id.sold_out_text);
            holder.outer = convertView.findViewById(R.id.free_gift_adapter_id);
            convertView.setId(this.gifts.get(position).SalePageId);
            // Caching the holder in the view's tag lets a recycled row skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (FreeGiftAdapter.GiftViewHolder) convertView.getTag();
        }

        FreeGift gift = this.gifts.get(position);
        ImageLoader2.getInstance(this.context).load("https:" + gift.PicUrl, holder.picture);
        // %.0f rounds the total to a whole number, so 299.5 is shown as "滿$300".
        holder.price.setText(String.format("滿$%.0f", new Object[]{Double.valueOf(gift.TotalPrice)}));
        // Both branches set visibility because a recycled row keeps whatever state the previous
        // gift left on it.
        if (gift.IsSoldOut) {
            holder.soldOutText.setVisibility(View.VISIBLE);
            holder.outer.setVisibility(View.VISIBLE);
        } else {
            holder.soldOutText.setVisibility(View.GONE);
            holder.outer.setVisibility(View.GONE);
        }
        return convertView;
    }

    public final class GiftViewHolder {
        ImageView picture;
        TextView price;
        View outer;
        TextView soldOutText;
        private FreeGiftAdapter adapter = FreeGiftAdapter.this;
    }
}
