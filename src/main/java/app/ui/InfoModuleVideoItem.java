/*
 * Wraps one info-module video detail for a RecyclerView list and groups the view holders for its
 * row kinds. The getters read from data, so data must be set; the no-argument constructor leaves
 * it null and any getter would then throw. getCount returns a fixed value whatever the data holds.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData;

/**
 * 資訊模組影片item
 */
public class InfoModuleVideoItem implements CountProvider {

    public InfoModuleVideoDetailData data;
    public InfoModuleVideoItem(){

    }
    public InfoModuleVideoItem(InfoModuleVideoDetailData data) {
        this.data = data;
    }

    public String getTitle(){
        return data.getTitle();
    }

    public String getPublishedDate(){
        return data.getPublishedDate();
    }

    public String getIntroduction(){
        return data.getIntroduction();
    }

    public String getClipLink(){
        return data.getClipLink();
    }

    @Override
    public int getCount() {
        // Constant 4, independent of data.
        return 4;
    }


    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ItemListenerHolder.ItemClickListener listener;

        public TitleViewHolder(View itemView, ItemListenerHolder.ItemClickListener listener) {
            super(itemView);
            // Only the title view is looked up; the listener is stored for code that binds this
            // row.
            this.titleView = (TextView) itemView.findViewById(R.id.pgm_index_title);
            this.listener = listener;
        }
    }
    public static final class ListenerViewHolder extends RecyclerView.ViewHolder {
        SectionHeaderView itemView;
        ItemListenerHolder.ItemClickListener listener;

        ListenerViewHolder(View itemView, ItemListenerHolder.ItemClickListener listener) {
            super(itemView);
            // This field hides ViewHolder.itemView, so inside this class itemView means the inner
            // SectionHeaderView while RecyclerView still uses the row root.
            this.itemView = (SectionHeaderView) itemView.findViewById(R.id.listener_item_view);
            this.listener = listener;
        }
    }

    /**
     * Looks up the same id as VideoViewHolder but casts it to PromoteLoadingView, so the layout used must
     * hold a PromoteLoadingView there.
     */
    public static final class ClipViewHolder extends RecyclerView.ViewHolder {
        PromoteLoadingView clipView;

        public ClipViewHolder(View itemView) {
            super(itemView);

            clipView = (PromoteLoadingView) itemView.findViewById(R.id.promote_item_view);
        }
    }
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        PromoteItemView promoteItemView;

        public VideoViewHolder(View itemView, ItemListenerHolder.ItemClickListener listener) {
            super(itemView);
            promoteItemView = (PromoteItemView) itemView.findViewById(R.id.promote_item_view);
            // The listener is attached once at construction and stays with the holder across
            // rebinds.
            promoteItemView.setOnPromoteItemClickListener(listener);
        }
    }

    public static final class ShoppingCartViewHolder extends RecyclerView.ViewHolder{
        SalePageItemView cartView;

        public ShoppingCartViewHolder(SalePageItemView itemView, ItemListenerHolder.ItemClickListener listener) {
            super(itemView);
            // The row root itself is the SalePageItemView, so no view lookup is needed.
            this.cartView = itemView;
            this.cartView.setAddShoppingCartListener(listener);
        }
    }
}
