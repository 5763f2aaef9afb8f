/*
 * Recycler view holder for one hot-sale ranking product. bind shows the node's placeholder, starts
 * loading the ranking picture and fills the product info card; a click anywhere on the card logs a
 * fixed analytics event and then passes the click to the base holder.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.data.model.ranking.SaleRankingData;

public final class SaleRankingViewHolder2 extends BaseViewHolderContainer.HolderBase implements View.OnClickListener {

    private ImageView productImage;
    private ImageView rankBadge;
    private ProductInfoView productCard;

    @Override
    public final void bind(HomeListItem item) {

        // The adapter must bind only HotSaleRankingItem instances to this holder, or the cast
        // throws.
        HotSaleRankingItem saleRankingItem = (HotSaleRankingItem) item;
        super.bind(saleRankingItem);
        SaleRankingData rankingData = saleRankingItem.node.saleRanking;
        // The placeholder goes in first so a recycled view does not keep the previous product's
        // picture while the new one loads.
        this.productImage.setImageDrawable(saleRankingItem.node.placeholder);
        ImageLoader2.getInstance(this.itemView.getContext()).load(
                "https:" + rankingData.HotSaleRanking_PicUrl, this.productImage);
        this.productCard.setData(saleRankingItem);
    }

    public SaleRankingViewHolder2(View itemView, HomeModuleAdapter adapter) {
        super(itemView, adapter);

        // ViewCompat lifts the card by 2; on platforms without elevation support the call has no
        // effect.
        ViewCompat.setElevation(this.itemView, 2.0f);
        // The whole row is the click target, not just the image or card.
        itemView.setOnClickListener(this);
        this.productImage = (ImageView) itemView.findViewById(R.id.product_img);
        this.rankBadge = (ImageView) itemView.findViewById(R.id.sale_ranking_badge);
        this.productCard = (ProductInfoView) itemView.findViewById(R.id.product_info_view);
    }

    @Override
    public final void onClick(View v) {

        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        // Category, action and label are fixed strings, so every card click is logged the same way
        // whichever product was tapped.
        AnalyticsTracker.trackUserEvent(
                "\u9996\u9801\u7248\u4f4d",
                "ad_click",
                "\u71b1\u92b7\u6392\u884c\u699c\u5546\u54c1");
        super.notifyItemClicked();
    }
}
