/*
 * RecyclerView adapter for the info module detail screen. Each item's view type is the value its
 * CountProvider returns from getCount. That type picks one of five holder layouts in
 * onCreateViewHolder, and findPositionByType finds the first item of a given type. The adapter
 * also records the banner page reported through IndexCallback and moves the banner back to that
 * page whenever its holder is rebound.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.ArrayList;

public final class InfoModuleAdapter extends RecyclerView.Adapter implements IndexCallback {
    /**
     * Last banner page reported through onIndexSelected, starting at 0. It lets a rebound banner
     * holder return to the page the user left.
     */
    private int currentPage;
    InfoModuleListener listener;
    /**
     * The owning fragment replaces this list with its own, so both hold the same list object.
     */
    ArrayList<CountProvider> items = new ArrayList<CountProvider>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TemplateViewHolder templateViewHolder = (TemplateViewHolder)viewHolder;
        CountProvider countProvider = this.items.get(position);
        templateViewHolder.bind(countProvider, position);
        // A rebound banner would otherwise lose its page, so it is moved, animated, to the saved
        // page.
        if (templateViewHolder instanceof FanPageViewHolder) {
            FanPageViewHolder fanPageViewHolder = (FanPageViewHolder) templateViewHolder;
            int index = this.currentPage;
            if (fanPageViewHolder.banner != null) {
                fanPageViewHolder.banner.setCurrentItem(index, true);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v;
        // Types 1 to 5 map to empty, description, banner, video and image holders. Each holder
        // except the empty one gets the listener that is current when it is created.
        if (viewType == 1) {
            v = layoutInflater.inflate(R.layout.list_item_empty, parent, false);
            return new EmptyViewHolder5(v);
        } else if (viewType == 2) {
            v = layoutInflater.inflate(R.layout.fragment_productsetting_description, parent, false);
            return new ProductDescriptionViewHolder(v, listener);
        } else if (viewType == 3) {
            v = layoutInflater.inflate(R.layout.info_module_adapter_layout, parent, false);
            return new FanPageViewHolder(v, listener, this);
        } else if (viewType == 4) {
            v = layoutInflater.inflate(R.layout.info_list_item_video, parent, false);
            return new VideoViewHolder(v, listener);
        } else if (viewType != 5) {
            return null;
        } else {
            ImageItemView itemView = new ImageItemView(parent.getContext());
            return new InfoModuleViewHolder(itemView, listener);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).getCount();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onIndexSelected(int index) {
        this.currentPage = index;
    }

    /**
     * Linear scan that returns the first position whose type matches, or -1 when no item has that
     * type or the list is empty.
     */
    public final int findPositionByType(int type) {
        for (int i = 0; i < getItemCount(); i++) {
            if (this.items.get(i).getCount() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Callbacks the holders use to report a module click, a link tapped in a WebView, which
     * returns whether it was handled, and an image tapped, with the image list and the tapped
     * index.
     */
    public interface InfoModuleListener {
        void onItemClick(InfoModuleCommonDetailDataItemList module);

        boolean onUrlClick(WebView webView, String str);

        void onImageClick(ArrayList<String> arrayList, int i);
    }
}
