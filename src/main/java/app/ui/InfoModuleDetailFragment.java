/*
 * Fragment that shows one info module of type article, album or video in a two-column grid. It
 * reads the type, id and title from its arguments. onResume starts the matching load when the
 * adapter is empty, and a static accessor then fills the shared item list, the basket view, the
 * grid decoration and a paging scroll listener. Resume and pause tell progress-aware holders to
 * show or hide and restart or stop the banner's auto-scroll. A result from the banner screen sets
 * the page directly and skips the next refresh. The share menus build text from the module's shop
 * name, title and a reference URL.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

public final class InfoModuleDetailFragment extends ModuleFragmentBase {
    InfoModuleAdapter adapter = new InfoModuleAdapter();
    InfoBasketView infoBasketView;
    GridLayoutManager layoutManager;
    ArrayList<CountProvider> items = new ArrayList<CountProvider>();
    ProgressBar progressBar;
    RecyclerView recyclerView;
    private int detailId;
    private String moduleType;
    private boolean skipNextResume = false;

    // Shows an error toast and returns to the home screen, clearing the back stack.
    static void access$3000(InfoModuleDetailFragment fragment, String message) {
        String defaultMessage = fragment.getString(R.string.info_module_detail_fragment_string);
        // A null message falls back to the fragment's default string resource.
        String text = message != null ? message : defaultMessage;
        Toast.makeText(fragment.getContext().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        Context activity = fragment.getActivity();
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(67108864);
        activity.startActivity(intent);
    }

    static boolean access$3100(InfoModuleDetailFragment fragment) {
        // The basket counts as shown only when VISIBLE. INVISIBLE and GONE both give false.
        return fragment.infoBasketView.getVisibility() == View.VISIBLE;
    }

    /**
     * Replaces the shown items with newItems and fills the basket with basketItems. The basket
     * becomes VISIBLE or INVISIBLE depending on showBasket.
     */
    static void access$3200(InfoModuleDetailFragment fragment, ArrayList newItems, ArrayList basketItems, boolean showBasket) {
        if (fragment.items != null) {
            fragment.items.clear();
        }
        if (showBasket) {
            fragment.infoBasketView.setVisibility(View.VISIBLE);
        } else {
            fragment.infoBasketView.setVisibility(View.INVISIBLE);
        }
        fragment.items.addAll(newItems);
        fragment.infoBasketView.setupListItemData(basketItems);
        // The adapter gets the same list object as the fragment, so the items added just before
        // are what it now reports.
        fragment.adapter.items = fragment.items;
        fragment.adapter.notifyDataSetChanged();
        GridItemDecoration decoration = new GridItemDecoration();
        fragment.recyclerView.addItemDecoration(decoration);
        // The grid decoration starts at the first image item (type 5), or gets -1 when there is
        // none.
        decoration.gridStartPosition = fragment.adapter.findPositionByType(5);
        // The progress bar goes away only once data has arrived.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.recyclerView.addOnScrollListener(new PagingScrollListener(fragment, basketItems));
    }

    public static InfoModuleDetailFragment newInstance(String infomoduleType, int infomoduleDetailId, String title) {
        InfoModuleDetailFragment fragment = new InfoModuleDetailFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate and onCreateView.
        args.putString("infomoduleType", infomoduleType);
        args.putInt("infomoduleDetailId", infomoduleDetailId);
        args.putString("com.torlanix.infomodule.detail.title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only non-null when the fragment was built through newInstance or given
        // arguments some other way.
        this.moduleType = getArguments().getString("infomoduleType");
        // A missing id becomes 0.
        this.detailId = getArguments().getInt("infomoduleDetailId", 0);
        // The retained instance keeps the adapter and its items across a configuration change, so
        // the empty check in onResume then skips reloading.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View retView = inflater.inflate(R.layout.fragment_infomodule_detail, container, false);
        this.progressBar = (ProgressBar) retView.findViewById(R.id.fragment_infomodule_detail_progressbar);
        this.recyclerView = (RecyclerView) retView.findViewById(R.id.recyclerview);
        this.infoBasketView = (InfoBasketView) retView.findViewById(R.id.fragment_infomodule_detail_info_basket);

        String title = getArguments().getString("com.torlanix.infomodule.detail.title");
        // The title is only set while the fragment is attached, because ActionBarHelper is handed
        // the activity.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(title, this.activity);
        }
        this.layoutManager = new GridLayoutManager(getActivity(), 2);
        // The span lookup lets some items take both columns of the two-column grid.
        this.layoutManager.setSpanSizeLookup(new ItemSpanSizeLookup(this));
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // onCreateViewHolder passes this listener into each holder, so it has to be set before the
        // first layout pass creates any holder.
        this.adapter.listener = new InfoModuleCallback(this);
        this.infoBasketView.setOnInfoBasketAnimateListener(new SalePageCallback(this));
        return retView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The type match ignores case, so "ARTICLE" and "article" both work. Any other type sends
        // no screen view.
        if (InfoModuleType.ARTICLE.name().toLowerCase().equalsIgnoreCase(this.moduleType)) {
            AnalyticsTracker.setScreenName2(getString(R.string.module_article));
            AnalyticsTracker.sendScreenView();
        } else if (InfoModuleType.ALBUM.name().toLowerCase().equalsIgnoreCase(this.moduleType)) {
            AnalyticsTracker.setScreenName2(getString(R.string.module_activity_photo_name));
            AnalyticsTracker.sendScreenView();
        } else if (InfoModuleType.VIDEO.name().toLowerCase().equalsIgnoreCase(this.moduleType)) {
            AnalyticsTracker.setScreenName2(getString(R.string.module_activity_video_name));
            AnalyticsTracker.sendScreenView();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        int i = 0;
        // Tells each on-screen holder that implements ProgressCallback it is visible again.
        // onPause makes the matching onHide call.
        for (int N = this.recyclerView.getChildCount(); i < N; i++) {
            View child = this.recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = this.recyclerView.getChildViewHolder(child);
            if (viewHolder instanceof ProgressCallback) {
                ((ProgressCallback) viewHolder).onShow();
            }
        }
        getActivity().setRequestedOrientation(1);
        // Loads only when nothing is shown yet, which is the first resume of this instance. The
        // message shown afterwards is the type's string followed by the detail id.
        if (this.adapter.getItemCount() == 0) {
            if (InfoModuleType.ARTICLE.name().toLowerCase().equalsIgnoreCase(this.moduleType)) {
                loadArticle(new FragmentListCallback(this), this.detailId);
                showMessage(getString(R.string.module_activity_foget_news));
            } else if (InfoModuleType.ALBUM.name().toLowerCase().equalsIgnoreCase(this.moduleType)) {
                loadAlbum(new CouponListCallback(this), this.detailId);
                showMessage(getString(R.string.module_activity_foget_photo));
            } else if (InfoModuleType.VIDEO.name().toLowerCase().equalsIgnoreCase(this.moduleType)) {
                loadVideo(new SearchResultForwarder(this), this.detailId);
                showMessage(getString(R.string.module_activity_foget_video));
            }
        }
        // onActivityResult has just moved the banner to the page the user chose. A full refresh
        // would rebind the banner holder and move it back to the adapter's saved page, so one
        // refresh is skipped.
        if (this.skipNextResume) {
            this.skipNextResume = false;
        } else {
            this.adapter.notifyDataSetChanged();
        }
        FanPageViewHolder fanPageViewHolder = findPagerHolder(this.recyclerView, this.adapter);
        if (fanPageViewHolder != null && fanPageViewHolder.banner != null) {
            AutoScrollViewPager banner = fanPageViewHolder.banner;
            // Removing before posting leaves at most one pending auto-scroll task, however many
            // times the fragment resumes.
            banner.handler.removeCallbacks(banner.autoScrollTask);
            banner.handler.postDelayed(banner.autoScrollTask, (long) banner.autoScrollDelayMillis);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        int i = 0;
        for (int N = this.recyclerView.getChildCount(); i < N; i++) {
            View child = this.recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = this.recyclerView.getChildViewHolder(child);
            if (viewHolder instanceof ProgressCallback) {
                ((ProgressCallback) viewHolder).onHide();
            }
        }
        FanPageViewHolder fanPageViewHolder = findPagerHolder(this.recyclerView, this.adapter);
        if (fanPageViewHolder != null && fanPageViewHolder.banner != null) {
            AutoScrollViewPager banner = fanPageViewHolder.banner;
            // Stops the banner's auto-scroll while the fragment is paused. onResume schedules it
            // again.
            banner.handler.removeCallbacks(banner.autoScrollTask);
        }
    }

    @Nullable
    private static FanPageViewHolder findPagerHolder(RecyclerView recyclerView, InfoModuleAdapter infoModuleAdapter) {
        FanPageViewHolder retVal = null;
        int position = infoModuleAdapter.findPositionByType(3);
        if (position >= 0) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForPosition(position);
            if (viewHolder != null && (viewHolder instanceof FanPageViewHolder)) {
                retVal = (FanPageViewHolder) viewHolder;
            }
        }
        return retVal;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public final boolean onContextItemSelected(MenuItem item) {
        // Context menu selections go to every fragment. Returning false from a fragment the user
        // cannot see leaves the selection for the visible one.
        if (!getUserVisibleHint()) {
            return false;
        }
        // With no items loaded there is nothing to share, so the selection is not handled.
        if (this.adapter.getItemCount() <= 0) {
            return false;
        }
        DelegateHolder delegateHolder = new DelegateHolder(this.moduleState);
        String title;
        String text;
        String subtitle;
        String url;
        String emailSubject;
        String emailText;
        HomeItem.GkItem shareItem;
        DetailItem.InfoModuleItem itemBase;
        HomeItemAlt.GkItemAlt itemBase2;
        HomeItemBase.GkItemBase itemBase3;
        switch (item.getItemId()) {
            case R.id.menu_info_share /*2131756440*/:
                shareItem = new HomeItem.GkItem(delegateHolder.source);
                // Builds a title in the form "[ shop ] － title". emptyIfBlank turns a blank result
                // into an empty string.
                title = StringHelper.emptyIfBlank(String.format("[ %1$s ] － %2$s", new Object[]{shareItem.source.shopName, shareItem.source.title}));
                text = shareItem.source.subtitle;
                subtitle = NotifyIntentHandler.buildRefUrl(shareItem.pageState.name(), shareItem.source.id);
                // The shared media link depends on the page type. An article uses its image URL,
                // or the uuid when that is blank. An album always uses its image URL. A video uses
                // the slider link for its clip, or the uuid when there is no clip link. Any other
                // type uses the uuid.
                switch (shareItem.pageState) {
                    case ARTICLE:
                        url = !StringHelper.isBlank(shareItem.source.imageUrl) ? shareItem.source.imageUrl : shareItem.source.uuid;
                        break;
                    case ALBUM:
                        url = shareItem.source.imageUrl;
                        break;
                    case VIDEO:
                        url = !StringHelper.isBlank(shareItem.source.clipLink) ? shareItem.sliderState.getSliderLink(shareItem.source.clipLink) : shareItem.source.uuid;
                        break;
                    default:
                        url = shareItem.source.uuid;
                        break;
                }
                ShareHelper2.shareLink(getActivity(), title, text, subtitle, url);
                return true;
            case R.id.menu_info_share_sms /*2131756453*/: {
                FragmentActivity activity = getActivity();
                itemBase2 = new HomeItemAlt.GkItemAlt(delegateHolder.source);
                ShopApplication.getInstance();
                // Sends one fixed-template message by SMS, filled with the shop name, the title
                // and the reference URL for the page type and id.
                ShareHelper2.shareBySms(activity, String.format("我在 %1$s APP看到這個！你快來看看►►%2$s %3$s", new Object[]{itemBase2.source.shopName, itemBase2.source.title, NotifyIntentHandler.buildRefUrl(itemBase2.pageState.name(), itemBase2.source.id)}));
                return true;
            }
            case R.id.menu_info_share_line /*2131756454*/: {
                FragmentActivity activity = getActivity();
                itemBase3 = new HomeItemBase.GkItemBase(delegateHolder.source);
                // This menu id sends an email. The subject comes from a format resource filled
                // with the title, and the body uses the same template as the SMS branch.
                emailSubject = ShopApplication.getInstance().getString(R.string.share_email_format, new Object[]{itemBase3.source.title});
                ShopApplication.getInstance();
                emailText = String.format("我在 %1$s APP看到這個！你快來看看►►%2$s %3$s", new Object[]{itemBase3.source.shopName, itemBase3.source.title, NotifyIntentHandler.buildRefUrl(itemBase3.pageState.name(), itemBase3.source.id)});
                ShopApplication.getInstance();
                ShareHelper2.shareByEmail(activity, emailSubject, emailText, "選擇寄送e-mail的app");
                return true;
            }
            case R.id.menu_info_share_web /*2131756441*/: {
                FragmentActivity activity = getActivity();
                itemBase = new DetailItem.InfoModuleItem(delegateHolder.source);
                ShopApplication.getInstance();
                // This menu id shares to Line with the same fixed message template, built from the
                // info module item's shop name, title, type and id.
                ShareHelper2.shareToLine(activity, String.format("我在 %1$s APP看到這個！你快來看看►►%2$s %3$s", new Object[]{itemBase.info.shopName, itemBase.info.title, NotifyIntentHandler.buildRefUrl(itemBase.detail.name(), itemBase.info.id)}));
                return true;
            }
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.menu_info_share, menu);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuModel.onUpdate(false, false);
        inflater.inflate(R.menu.menu_info_share_top, menu);
        MenuItem item2 = menu.findItem(R.id.info_module_detail_fragment_id);
        // The menu item's action view is registered for the context menu, so the share choices
        // handled in onContextItemSelected appear as a context menu on that view.
        registerForContextMenu(item2.getActionView());
        ImageButton iconButton = (ImageButton) item2.getActionView().findViewById(R.id.actionbar_icon_btn);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        TintHelper.tintImageView(iconButton, -1, -1);
        item2.getActionView().setOnClickListener(new ContextMenuClickListener2(this));
    }

    void showMessage(String showText) {
        // The detail id is appended straight onto the text. For id 42, a message "abc" becomes
        // "abc42".
        String text = showText + this.detailId;
        AppConfig config = AppConfig.getInstance();
        FragmentActivity activity = getActivity();
        // Nothing is shown unless the app config turns dialogs on.
        if (config.enableDialog) {
            AppUtil.showMessageDialog(activity, text, "", true, null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Reacts only to request code 1 with result code -1. In that case the result intent is
        // read without a null check.
        if (requestCode == 1 && resultCode == -1) {
            int position = this.adapter.findPositionByType(3);
            if (position >= 0) {
                RecyclerView.ViewHolder viewHolder = this.recyclerView.findViewHolderForPosition(position);
                if (viewHolder instanceof FanPageViewHolder) {
                    FanPageViewHolder fanPageViewHolder = (FanPageViewHolder) viewHolder;
                    // A missing page index becomes page 0.
                    int pageIndex = result.getIntExtra("resultExtraPageIndex", 0);
                    if (fanPageViewHolder.banner != null) {
                        fanPageViewHolder.banner.setCurrentItem(pageIndex, true);
                    }
                    // Set whenever the banner holder is found, even if it has no banner, so the
                    // next onResume leaves the adapter alone.
                    this.skipNextResume = true;
                }
            }
        }
    }
}
