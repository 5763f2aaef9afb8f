/*
 * Shows a Facebook fan-page feed in a swipe-to-refresh RecyclerView and acts on its posts.
 * onResume loads the feed when the items list is empty and onRefresh reloads it, both through
 * FanPageSubscriber, which fills items and sets the adapter. While started, the fragment receives
 * EventBus events: FanPageEvent selects sharing or opening the page, a link, media or a photo,
 * while link text and redirect events route URLs to in-app navigators or FacebookFragment. The
 * progress view is shown while a link is resolved and hidden by the redirect handler.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.event.FanPageRedirectEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.regex.Matcher;

public class FanPageFragment extends SwipeRefreshFragment
{
    View emptyView;
    ArrayList items;
    FrameLayout progressView;
    RecyclerView recyclerView;
    FacebookHelper.TokenHolder session;
    
    /**
     * Stores "bundle.ismodifytitle" in the arguments, which onResume reads before touching the
     * toolbar title.
     */
    public static final FanPageFragment newInstance(final boolean b) {
        final FanPageFragment fanPageFragment = new FanPageFragment();
        final Bundle arguments = new Bundle();
        arguments.putBoolean("bundle.ismodifytitle", false);
        fanPageFragment.setArguments(arguments);
        return fanPageFragment;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Created once per fragment instance; its token goes to every FanPageAdapter, the photo
        // intent and refresh requests.
        this.session = new FacebookHelper.TokenHolder();
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.swipeRefreshLayout = (SwipeRefreshLayout)layoutInflater.inflate(R.layout.fan_page_fragment_layout_2, viewGroup, false);
        // With attachToRoot true, inflate returns the root, so inflate is the swipe layout itself;
        // that is why the ScrollableSwipeRefreshLayout cast works and why the lookups below search
        // the whole tree.
        final View inflate = layoutInflater.inflate(R.layout.fan_page_fragment_layout, this.swipeRefreshLayout, true);
        this.setupSwipeRefresh();
        this.emptyView = inflate.findViewById(R.id.fan_page_fragment_id);
        this.recyclerView = (RecyclerView)inflate.findViewById(R.id.recycler_view_2);
        ((ScrollableSwipeRefreshLayout)inflate).setScrollableChild(this.recyclerView);
        this.progressView = (FrameLayout)inflate.findViewById(R.id.progress_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // A fresh empty list on each view creation makes the next onResume fetch the feed again.
        this.items = new ArrayList();
        if (this.getParentFragment() == null) {
            this.recyclerView.addItemDecoration(new HeaderSpacingDecoration(this.getResources()));
        }
        else {
            this.recyclerView.addItemDecoration(new CardSpacingDecoration(this.getResources()));
        }
        return inflate;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the onEventMainThread handlers receive events only
        // while the fragment is started.
        EventBus.getDefault().register(this);
        if (this.getParentFragment() == null) {
            AnalyticsTracker.setScreenName2(this.getString(R.string.fan_page_fragment_string));
            AnalyticsTracker.sendScreenView();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        this.getActivity().setRequestedOrientation(1);
        // The title changes only when the argument flag is true and the fragment is attached.
        if (this.getArguments().getBoolean("bundle.ismodifytitle") && this.isAdded()) {
            ActionBarHelper.setCustomTitle(this.activity.getString(R.string.fan_page_fragment_string_2), this.activity);
        }
        // An empty list starts a full load: fetchFBToken, its result flatMapped through
        // FbLoginTokenFunc, then FanPageSubscriber; a non-empty list is shown again with no
        // network call.
        if (this.items.size() <= 0) {
            this.addSubscription(TorlaNixApiClient.fetchFBToken("YOUR_FACEBOOK_APP_ID", "YOUR_FACEBOOK_APP_SECRET").flatMap(new FbLoginTokenFunc(this)).subscribe(new FanPageSubscriber(this)));
        }
        else {
            this.progressView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.items = null;
    }
    
    @Override
    public void onRefresh() {
        // Reloads the feed for the key from KeyValueLookup.getSixthValue() with whatever token the
        // session holds at that moment.
        this.addSubscription(TorlaNixApiClient.fetchFBData(KeyValueLookup.getSixthValue(), this.session.getToken()).subscribe(new FanPageSubscriber(this)));
    }
    
    /**
     * Dispatches on the event's position field as an action code; data is the post the event came
     * from.
     */
    public void onEventMainThread(final FanPageEvent fanPageEvent) {
        final FBData data = fanPageEvent.data;
        // Only the status-share path reads split, taking split[0] and split[1], so such ids must
        // contain an "_"; an id "a_b" gives the path segments a and b.
        final String[] split = data.getId().split("_");
        if (fanPageEvent.position == FanPageEvent.ACTION_SHARE) {
            // Link and video posts share their link as both description and URL, other non-status
            // types share only the URL, and status posts share a URL found in their message.
            if (!data.getType().equals("status")) {
                if (!data.getType().equals("link") && !data.getType().equals("video")) {
                    final ShareHelper3 shareHelper3 = new ShareHelper3(this.getActivity());
                    shareHelper3.contentBuilder.setContentUrl(Uri.parse(data.getLink()));
                    shareHelper3.share();
                    return;
                }
                final ShareHelper3 shareHelper4 = new ShareHelper3(this.getActivity());
                shareHelper4.contentBuilder.setContentDescription(data.getLink());
                shareHelper4.contentBuilder.setContentUrl(Uri.parse(data.getLink()));
                shareHelper4.share();
                return;
            }
            else {
                // Finds the first http or https URL in the message, accepting letters, digits, a
                // CJK character range and common URL symbols; the last-character class leaves out
                // . , ; : ! ? so trailing punctuation is not captured.
                final Matcher matcher = new ProximityPattern("\\b(https?|http)://[-a-zA-Z0-9一-龥+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9一-龥+&@#/%=~_|]").matcher(data.getMessage());
                // With no URL in the message, the message text is shared together with the post's
                // own page URL built from the split id.
                if (!matcher.find()) {
                    final ShareHelper3 shareHelper5 = new ShareHelper3(this.getActivity());
                    shareHelper5.contentBuilder.setContentDescription(data.getMessage());
                    shareHelper5.contentBuilder.setContentUrl(Uri.parse("http://www.facebook.com/" + split[0] + "/posts/" + split[1]));
                    shareHelper5.share();
                    return;
                }
                final String substring = data.getMessage().substring(matcher.start(), matcher.end());
                final ShareHelper3 shareHelper6 = new ShareHelper3(this.getActivity());
                shareHelper6.contentBuilder.setContentDescription(substring);
                shareHelper6.contentBuilder.setContentUrl(Uri.parse(substring));
                shareHelper6.share();
                return;
            }
        }
        else if (fanPageEvent.position == FanPageEvent.ACTION_OPEN_FAN_PAGE) {
            final String url = "http://www.facebook.com/" + KeyValueLookup.getSixthValue();
            final FragmentActivity activity = this.getActivity();
            final Bundle bundle = new Bundle();
            bundle.putString("com.torlanix.extra.url", url);
            final TargetRedirectNavigator navigator = TargetRedirectNavigator.create(FacebookFragment.class);
            navigator.extras = bundle;
            navigator.launch(activity);
            return;
        }
        else if (fanPageEvent.position == FanPageEvent.ACTION_OPEN_LINK) {
            this.openLink(data.getLink());
            return;
        }
        else if (fanPageEvent.position == FanPageEvent.ACTION_OPEN_MEDIA) {
            final String link = data.getLink();
            new HtmlHelper.VideoIdEncoder();
            if (HtmlHelper.VideoIdEncoder.isVideoUrl(link)) {
                this.openVideo(data);
                return;
            }
            DialogFactory.buildFacebookLauncher(data, true).launch(this.getActivity());
            return;
        }
        else {
            if (fanPageEvent.position != FanPageEvent.ACTION_OPEN_ITEM) {
                return;
            }
            final String type = data.getType();
            // Link and video posts follow the media rule, photo posts open the image pager with
            // the session token and post id, and other types do nothing.
            if (type.equals("link") || type.equals("video")) {
                final String link = data.getLink();
                new HtmlHelper.VideoIdEncoder();
                if (HtmlHelper.VideoIdEncoder.isVideoUrl(link)) {
                    this.openVideo(data);
                    return;
                }
                DialogFactory.buildFacebookLauncher(data, false).launch(this.getActivity());
                return;
            }
            if (data.getType().equals("photo")) {
                final Intent intent = new Intent(this.getActivity(), ImagePagerActivity.class);
                intent.putExtra("token", this.session.getToken());
                intent.putExtra("id", data.getId());
                this.startActivity(intent);
            }
        }
    }
    
    public void onEventMainThread(final TextHolder2 fanPageLinkEvent) {
        this.openLink(fanPageLinkEvent.text);
    }
    
    /**
     * VideoPlayerActivity receives only the id VideoIdEncoder extracts from the link, not the link
     * itself.
     */
    private void openVideo(final FBData fbData) {
        new HtmlHelper.VideoIdEncoder();
        final Intent intent = new Intent(this.getActivity(), VideoPlayerActivity.class);
        intent.putExtra("videoName", HtmlHelper.VideoIdEncoder.extractVideoId(fbData.getLink()));
        this.startActivity(intent);
    }
    
    /**
     * Shows the progress view, returns if no NavigatorFactory is available, launches a navigator
     * that matches the URL, and otherwise resolves the URL on a background thread with
     * FanPageRedirectTask; the redirect handler hides the progress view again.
     */
    private void openLink(final String s) {
        this.progressView.setVisibility(View.VISIBLE);
        final NavigatorFactory sharedComponent = VersionInfo.getSharedComponent(this.getActivity());
        if (sharedComponent == null) {
            return;
        }
        final Navigator forUrl = sharedComponent.forUrl(s);
        if (forUrl != null) {
            forUrl.launch(this.getActivity());
            return;
        }
        new Thread(new FanPageRedirectTask(new UrlUtils(), s)).start();
    }
    
    private void openPage(final String s) {
        final FragmentActivity activity = this.getActivity();
        final Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", s);
        final TargetRedirectNavigator navigator = TargetRedirectNavigator.create(FacebookFragment.class);
        navigator.extras = bundle;
        navigator.launch(activity);
    }
    
    /**
     * Routes a resolved redirect URL on the main thread: a matching navigator comes first, then
     * URLs accepted by CouponHelper.isRefUrl go to SalePageClickListener6, and anything else opens
     * in FacebookFragment.
     */
    public void onEventMainThread(final FanPageRedirectEvent fanPageRedirectEvent) {
        final String redirectUrl = fanPageRedirectEvent.getRedirectUrl();
        final NavigatorFactory sharedComponent = VersionInfo.getSharedComponent(this.getActivity());
        if (sharedComponent != null) {
            final Navigator forUrl = sharedComponent.forUrl(redirectUrl);
            if (forUrl != null) {
                forUrl.launch(this.getActivity());
            }
            else if (CouponHelper.isRefUrl(redirectUrl, false)) {
                SalePageClickListener6.openUri(this.getActivity(), redirectUrl);
            }
            else {
                this.openPage(redirectUrl);
            }
        }
        // Hidden in every case, including when no NavigatorFactory is available.
        this.progressView.setVisibility(View.GONE);
    }
    
    /**
     * Used when nested in a parent fragment: every item gets 16dp on both sides and 12dp below,
     * and only the item at adapter position 0 also gets the dimen-resource top margin.
     */
    static final class CardSpacingDecoration extends RecyclerView.ItemDecoration
    {
        private final int sideSpacing;
        private final int topSpacing;
        private int bottomSpacing;
        
        public CardSpacingDecoration(final Resources resources) {
            // applyDimension multiplies dp by display density before rounding; at density 2.0 the
            // sides become 32px and the bottom 24px, at 1.5 they become 24px and 18px.
            this.sideSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources.getDisplayMetrics()));
            this.topSpacing = (int)resources.getDimension(R.dimen.fan_page_fragment_dimen);
            this.bottomSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()));
        }
        
        @Override
        public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
            super.getItemOffsets(rect, view, recyclerView, state);
            // getChildAdapterPosition returns NO_POSITION (-1) for views being removed, so they
            // get the non-first offsets.
            if (recyclerView.getChildAdapterPosition(view) == 0) {
                rect.set(this.sideSpacing, this.topSpacing, this.sideSpacing, this.bottomSpacing);
                return;
            }
            rect.set(this.sideSpacing, 0, this.sideSpacing, this.bottomSpacing);
        }
    }
    
    /**
     * Used for top-level display, with the same offsets: 16dp sides, 12dp bottom, and the resource
     * top margin on position 0 only.
     */
    static final class HeaderSpacingDecoration extends RecyclerView.ItemDecoration
    {
        private final int sideSpacing;
        private final int topSpacing;
        private int bottomSpacing;
        
        public HeaderSpacingDecoration(final Resources resources) {
            this.sideSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources.getDisplayMetrics()));
            this.topSpacing = (int)resources.getDimension(R.dimen.fan_page_fragment_dimen);
            this.bottomSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics()));
        }
        
        @Override
        public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
            super.getItemOffsets(rect, view, recyclerView, state);
            if (recyclerView.getChildAdapterPosition(view) == 0) {
                rect.set(this.sideSpacing, this.topSpacing, this.sideSpacing, this.bottomSpacing);
                return;
            }
            rect.set(this.sideSpacing, 0, this.sideSpacing, this.bottomSpacing);
        }
    }
}
