/*
 * Binds one sale ranking row: it loads the product photo, fills the product info view and shows a
 * medal for the top positions. The medal images come from a typed-array resource read once for
 * each holder, and the array's length sets how many leading positions get a medal.
 */
package app.ui;

import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SaleRankingViewHolder extends BaseViewHolder2 {

    private int medalCount;
    private ImageView photoView;
    private ImageView medalView;
    private TextView rankText;
    private TypedArray medalDrawables;
    private ProductInfoView saleItemView;

    @Override
    public final void bind(Object data, int position) {
        SaleRankingItem saleRankingItem = (SaleRankingItem) data;
        // Only https: is prepended to the picture URL, so it must start with //.
        ImageLoader2.getInstance(this.itemView.getContext()).load("https:" + saleRankingItem.data.HotSaleRanking_PicUrl, this.photoView);
        this.saleItemView.setData(saleRankingItem);
        // E.g. with three medal drawables, positions 0 to 2 show rank and medal, while position 3
        // and later hide both.
        if (position < medalCount) {
            this.rankText.setVisibility(View.VISIBLE);
            this.medalView.setVisibility(View.VISIBLE);
            this.medalView.setImageDrawable(this.medalDrawables.getDrawable(position));
        } else {
            // INVISIBLE keeps the space, so rows without a medal keep the same layout as medal
            // rows.
            this.rankText.setVisibility(View.INVISIBLE);
            this.medalView.setVisibility(View.INVISIBLE);
        }
    }

    public SaleRankingViewHolder(View itemView) {
        super(itemView);
        // ViewCompat applies the elevation only on API 21 and later and does nothing on older
        // releases.
        ViewCompat.setElevation(itemView, 2.0F);
        this.photoView = (ImageView) itemView.findViewById(R.id.sal_page_ranking_item_photo);
        this.medalView = (ImageView) itemView.findViewById(R.id.sal_page_ranking_item_medal);
        this.rankText = (TextView) itemView.findViewById(R.id.sal_page_ranking_item_number);
        this.saleItemView = (ProductInfoView) itemView.findViewById(R.id.sale_item_container);
        this.medalDrawables = itemView.getResources().obtainTypedArray(R.array.ranking_medal_drawables);
        this.medalCount = this.medalDrawables.length();
    }
}
