/*
 * Base type for the rows of a sale-page category list, with three holders: product item,
 * total-count banner and header image. Each row is filled by calling onItemClick(page, position)
 * on its holder. The count and head holders act only when the page is the matching subclass from
 * SalePageCategoryAdapter and otherwise leave the row untouched. Product and head rows pass clicks
 * to listener objects built with the holder.
 */
package app.ui;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageShort;

public abstract class SalePageCategoryViewHolder extends RecyclerView.ViewHolder {

    public SalePageCategoryViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called with a row's data and position; each holder stores or draws what it needs from them.
     */
    public abstract void onItemClick(SalePageShort salePage, int position);

    public static final class SalePageItemViewHolder extends SalePageCategoryViewHolder {

        private ProductItemLayout productView;
        /**
         * Replaced on each bind; the click listener is given this holder rather than a fixed page.
         */
        SalePageShort salePage;
        SalePageCategoryAdapter.SalePageItemListener listener;

        public SalePageItemViewHolder(ProductItemLayout itemView, SalePageCategoryAdapter.SalePageItemListener listener) {
            super(itemView);
            this.productView = (ProductItemLayout)itemView;
            this.listener = listener;
            // Attached once, in the constructor, for the holder's whole life.
            itemView.setOnClickListener(new AdapterItemClickListener(this));
        }

        @Override
        public void onItemClick(SalePageShort salePage, int position) {
            this.salePage = salePage;
            AccessibilityDescriber.setCategorySalePageDescription(this.itemView, position);
            // One AppAttrs built from the page feeds the text, sold-out and picture setters.
            AppAttrs attrs = new AppAttrs(salePage);
            this.productView.setTextData(attrs);
            this.productView.setSoldOut(attrs);
            this.productView.setPic(attrs);
        }
    }

    public static final class CountViewHolder extends SalePageCategoryViewHolder {

        private TextView countText;

        public CountViewHolder(View itemView) {
            super(itemView);
            countText = (TextView) itemView.findViewById(R.id.salepage_category_count);
        }

        @Override
        public void onItemClick(SalePageShort page, int position) {
            // Any other page type leaves the previous text on a reused row.
            if(page instanceof SalePageCategoryAdapter.CountSalePageShort) {
                SalePageCategoryAdapter.CountSalePageShort countSalePage = (SalePageCategoryAdapter.CountSalePageShort)page;

                int count = countSalePage.count;
                ShopApplication.getAppResources();
                // Joined as "共", count, "筆相關商品" with grey text around a red number; for a count of
                // 12 the row reads 共12筆相關商品, with 12 in red.
                SpannableString string1 = new SpannableString("共");
                SpannableString string2 = new SpannableString("筆相關商品");
                SpannableString string3 = new SpannableString(String.valueOf(count));
                string1.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, string1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                string2.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, string2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                string3.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5353")), 0, string3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.countText.setText(TextUtils.concat(string1, string3, string2));
            }
        }
    }

    public static final class HeadSalePageViewHolder extends SalePageCategoryViewHolder {

        SalePageCategoryAdapter.HeadSalePageShort headSalePage;
        private ImageView headImage;

        public HeadSalePageViewHolder(View itemView) {
            super(itemView);
            this.headImage = (ImageView) itemView.findViewById(R.id.salepage_category_image);
            // A static switch on AccessibilityDescriber, flipped on each time a head holder is
            // created.
            AccessibilityDescriber.enableOffsetLabels(true);
            itemView.setOnClickListener(new SalePageHeadClickListener(this));
        }

        @Override
        public void onItemClick(SalePageShort page, int positon) {
            if(page instanceof SalePageCategoryAdapter.HeadSalePageShort) {
                this.headSalePage = (SalePageCategoryAdapter.HeadSalePageShort) page;
                this.headImage.setVisibility(View.VISIBLE);
                // PicUrl is expected without a scheme, so a value starting with // becomes an
                // https URL; a null PicUrl yields the text "https:null".
                String url = "https:" + page.PicUrl;
                ImageLoader2.getInstance(itemView.getContext()).load(url, headImage);
            }
        }
    }
}
