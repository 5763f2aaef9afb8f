/*
 * Lists one kind of info content, article, album or video, chosen by the infomoduleType argument,
 * in a vertical RecyclerView with an empty-state view. On resume with an empty adapter it loads
 * the first page, and EndlessScrollListener calls onLoadMore for further pages; each load pairs a
 * per-type callback with a per-type subscriber on the API client. showModule replaces the item
 * list with the type's items from an InfoModuleHolder and switches between list and empty view.
 * The type field also picks the empty image and the analytics screen name.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

import com.torlanix.retrofit.TorlaNixApiClient;

public class InfoModuleFragment extends RxBaseFragment implements EndlessScrollListener.LoadMoreListener
{

    RecyclerView recyclerView;
    EmptyStateView emptyView;
    String actionBarTitle;
    InfoModuleType infoModuleType;
    /**
     * Created with the fragment rather than the view, so it and its items outlive a view being
     * rebuilt.
     */
    VideoListAdapter adapter = new VideoListAdapter();

    /**
     * After showModule runs, the adapter's items are this same list object, so changes here show
     * up in the adapter.
     */
    ArrayList items = new ArrayList();

    static void showModule(InfoModuleFragment fragment, InfoModuleHolder data) {
        // The clear makes each call replace the shown content instead of appending to it.
        if (fragment.items != null) {
            fragment.items.clear();
        }
        switch (fragment.infoModuleType) {
            case ARTICLE:
                // For an empty type the empty view shows, and the cleared list still goes to the
                // adapter below, so old rows disappear.
                if (data.isArticleEmpty()) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                    break;
                }
                fragment.emptyView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.items.addAll(data.getArticleItems());
                break;
            case ALBUM:
                if (data.isAlbumEmpty()) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                    break;
                }
                fragment.emptyView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.items.addAll(data.getAlbumItems());
                break;
            case VIDEO:
                if (data.isVideoEmpty()) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                    break;
                }
                fragment.emptyView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.items.addAll(data.getVideoItems());
                break;
            // Any other type leaves the list cleared and both views as they were.
            default:
                break;
        }
        fragment.adapter.items = fragment.items;
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the adapter's data.
     */
    static List getItems(InfoModuleFragment fragment) {
        return fragment.items;
    }

    public static String getClassName() {
        return InfoModuleFragment.class.getName();
    }

    public static Class getClassRef() {
        return InfoModuleFragment.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarTitle = getArguments().getString("actionBarTitle");
        // Must be an InfoModuleType; a missing value leaves the field null and the switches in
        // later callbacks throw on it.
        infoModuleType = (InfoModuleType) getArguments().getSerializable("infomoduleType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.vst_info_module_page, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.vst_info_module_recyclerview);
        emptyView = (EmptyStateView) rootView.findViewById(R.id.vst_info_module_empty_state_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // EndlessScrollListener gets this fragment as its LoadMoreListener and is reached through
        // ForwardingScrollListener.
        recyclerView.setOnScrollListener(new ForwardingScrollListener(new EndlessScrollListener(this)));
        recyclerView.addItemDecoration(new SpacingItemDecoration(ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.vst_info_module_header_h)));
        recyclerView.setAdapter(adapter);
        // Item actions from the adapter go to an ActionDialogListener bound to this fragment.
        adapter.listener = new ActionDialogListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        switch (infoModuleType) {
            case ARTICLE:
                emptyView.setEmptyImage(R.drawable.vst_component_empty_state_info);
                break;
            case ALBUM:
                emptyView.setEmptyImage(R.drawable.vst_component_empty_state_album);
                break;
            case VIDEO:
                emptyView.setEmptyImage(R.drawable.vst_component_empty_state_video);
                break;
        }
        // Only a fragment with no parent fragment sets the action bar title.
        if (getParentFragment() == null) {
            if (isAdded()) {
                ActionBarHelper.setCustomTitle(actionBarTitle, activity);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is shown, so returning to a filled list does not refetch; the
        // false flag here against true in onLoadMore tells the callback an initial load from a
        // page load.
        if (adapter.getItemCount() == 0) {
            switch (infoModuleType) {
                case ARTICLE:
                    loadSalePageList(new ArticleModuleCallback(this, false),0, 100);
                    break;
                case ALBUM:
                    loadCouponList(new AlbumModuleListener(this, false), 0, 100);
                    break;
                case VIDEO:
                    loadShopList(new VideoModuleCallback(this, false), 0, 100);
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        switch (infoModuleType){
            case ARTICLE:
                AnalyticsTracker.setScreenName2(getString(R.string.analytics_info_article2));
                AnalyticsTracker.sendScreenView();
                break;
            case ALBUM:
                AnalyticsTracker.setScreenName2(getString(R.string.analytics_info_album2));
                AnalyticsTracker.sendScreenView();
                break;
            case VIDEO:
                AnalyticsTracker.setScreenName2(getString(R.string.analytics_info_video2));
                AnalyticsTracker.sendScreenView();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Updates the inherited menu model with both flags false.
        menuModel.onUpdate(false, false);
    }

    @Override
    public final void onLoadMore() {
        // The next request starts at the current item count; with 100 items shown, offset 100 goes
        // out as the second argument of the fetch.
        int offset = adapter.getItemCount();
        int pageSize = 100;
        switch (infoModuleType) {
            case ARTICLE:
                loadSalePageList(new ArticleModuleCallback(this, true), offset, pageSize);
                break;
            case ALBUM:
                loadCouponList(new AlbumModuleListener(this, true), offset, pageSize);
                break;
            case VIDEO:
                loadShopList(new VideoModuleCallback(this, true), offset, pageSize);
                break;
        }
    }

    public final void loadSalePageList(ArticleModuleCallback callback, int pageIndex, int modelId)
    {
        // Sends pageIndex with a fixed page size of 100 and registers the subscription through the
        // base fragment's addSubscription; the subscriber gets both this fragment and the
        // callback.
        addSubscription(TorlaNixApiClient.fetchArticleList(630, pageIndex, 100).
                subscribe(new ArticleModuleSubscriber(this, callback)));
    }

    public final void loadCouponList(AlbumModuleListener callback, int pageIndex, int modelId)
    {
        addSubscription(TorlaNixApiClient.fetchAlbumList(630, pageIndex, 100).
                subscribe(new AlbumModuleSubscriber(this, callback)));
    }

    public final void loadShopList(VideoModuleCallback callback, int pageIndex, int modelId)
    {
        addSubscription(TorlaNixApiClient.fetchVideoList(630, pageIndex, 100).
                subscribe(new VideoModuleSubscriber(this, callback)));
    }

}
