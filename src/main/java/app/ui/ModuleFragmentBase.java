/*
 * Loads article, album or video details and turns each response into list items. The load methods
 * start a fetch, register it with the fragment, and pass the response to a subscriber. access$2300
 * builds the items for the response type, stores the detail data in moduleState, and reports to
 * the callback. The callback gets onItemsChanged when the code maps to API0001 and onError
 * otherwise.
 */
package app.ui;

import android.os.Parcelable;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

public class ModuleFragmentBase extends RxBaseFragment
{
    /**
     * Holds the last loaded detail data with its type. It is replaced only when a response carries
     * data, so a response without data leaves the previous value in place.
     */
    InfoModuleItemData moduleState;

    // Builds the list for a loaded article, album or video detail and reports it to the callback
    static void access$2300(final ModuleFragmentBase fragment, final ItemsCallback callback, final Object response, final InfoModuleType type) {
        // items is the full list: a header for the detail type, then, if the detail has related
        // entries, one Divider followed by one ProductItem per entry. For example, an article with
        // 3 entries gives 5 items.
        final ArrayList items = new ArrayList<>();
        List<InfoModuleCommonDetailDataItemList> itemList = new ArrayList<>();
        // True for articles and videos and false for albums. It is passed to onItemsChanged as the
        // last argument.
        boolean isArticleOrVideo = false;
        String returnCode;
        String message;
        switch (type) {
            case ARTICLE: {
                final InfoModuleArticleDetail detail = (InfoModuleArticleDetail) response;
                isArticleOrVideo = true;
                returnCode = detail.getReturnCode();
                message = detail.getMessage();
                if (detail.getData() != null) {
                    fragment.moduleState = new InfoModuleItemData(detail.getData(), type);
                    items.add(new ArticleDetailItem(detail.getData()));
                    if (detail.getData() == null || !detail.getData().getItemList().isEmpty()) {
                        itemList = detail.getData().getItemList();
                        final ArrayList dividers = new ArrayList<>();
                        dividers.add(new Divider());
                        items.addAll(dividers);
                        items.addAll(buildItems(itemList));
                    }
                }
                break;
            }
            case ALBUM: {
                final InfoModuleAlbumDetail detail = (InfoModuleAlbumDetail) response;
                isArticleOrVideo = false;
                returnCode = detail.getReturnCode();
                message = detail.getMessage();
                if (detail.getData() != null) {
                    fragment.moduleState = new InfoModuleItemData(detail.getData(), type);
                    items.add(new AlbumDetailItem(detail.getData()));
                    if (detail.getData() == null || !detail.getData().getItemList().isEmpty()) {
                        itemList = detail.getData().getItemList();
                        final ArrayList dividers = new ArrayList<>();
                        dividers.add(new Divider());
                        items.addAll(dividers);
                        items.addAll(buildItems(itemList));
                    }
                }
                break;
            }
            case VIDEO: {
                final InfoModuleVideoDetail detail = (InfoModuleVideoDetail) response;
                isArticleOrVideo = true;
                returnCode = detail.getReturnCode();
                message = detail.getMessage();
                if (detail.getData() != null) {
                    fragment.moduleState = new InfoModuleItemData(detail.getData(), type);
                    items.add(new InfoModuleVideoItem(detail.getData()));
                    if (detail.getData() == null || !detail.getData().getItemList().isEmpty()) {
                        itemList = detail.getData().getItemList();
                        final ArrayList dividers = new ArrayList<>();
                        dividers.add(new Divider());
                        items.addAll(dividers);
                        items.addAll(buildItems(itemList));
                    }
                }
                break;
            }
            // An unknown type leaves the code and message null, so the check below skips the
            // callback entirely.
            default:
                returnCode = null;
                message = null;
                break;
        }
        // If the response lacks either the code or the message, neither callback method is called.
        if (returnCode != null && message != null) {
            final ApiCode apiReturnCode = AuthCookieInterceptor.findEnumIgnoreCase(returnCode, ApiCode.values());
            switch (apiReturnCode) {
                case API0001:
                    // The second argument is a new product list built from the same entries,
                    // without the header and divider. It is empty when the detail had no entries.
                    callback.onItemsChanged(items, buildItems(itemList), isArticleOrVideo);
                    return;
                default:
                    callback.onError(message);
                    break;
            }
        }
    }

    public final void loadArticle(final FragmentListCallback fragmentListCallback, final int n) {
        // Sends the fetch for the given number and registers it with the fragment through
        // addSubscription; the subscriber gets this fragment and the callback.
        this.addSubscription(TorlaNixApiClient.fetchArticleDetail(n).subscribe(new ArticleDetailSubscriber(this, fragmentListCallback)));
    }

    public final void loadAlbum(final CouponListCallback couponListCallback, final int n) {
        this.addSubscription(TorlaNixApiClient.fetchAlbumDetail(n).subscribe(new DetailSubscriber(this, couponListCallback)));
    }

    public final void loadVideo(final SearchResultForwarder searchResultForwarder, final int n) {
        this.addSubscription(TorlaNixApiClient.fetchVideoDetail(n).subscribe(new VideoDetailSubscriber(this, searchResultForwarder)));
    }

    /**
     * Makes one ProductItem per entry, in the same order. An empty list gives an empty result.
     */
    static ArrayList<CountProvider> buildItems(final List<InfoModuleCommonDetailDataItemList> list) {
        final ArrayList<CountProvider> list2 = new ArrayList<CountProvider>();
        for (final InfoModuleCommonDetailDataItemList dataList : list) {
            list2.add(new ProductItem(dataList));
        }
        return list2;
    }
}
