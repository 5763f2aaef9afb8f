package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

public class InfoModuleFragment extends RxBaseFragment
{
    public final void loadSalePageList(ArticleModuleCallback callback, int pageIndex, int modelId)
    {
        // Shop id 630 and page size 100 are fixed; modelId is not used.
        addSubscription(TorlaNixApiClient.fetchArticleList(630, pageIndex, 100).
                subscribe(new ArticleModuleSubscriber(this, callback)));
    }

    public final void loadCouponList(AlbumModuleListener callback, int pageIndex, int modelId)
    {
        // Same fixed shop id and page size as the article list; modelId is unused.
        addSubscription(TorlaNixApiClient.fetchAlbumList(630, pageIndex, 100).
                subscribe(new AlbumModuleSubscriber(this, callback)));
    }

    public final void loadShopList(VideoModuleCallback callback, int pageIndex, int modelId)
    {
        // Same fixed shop id and page size; modelId is unused.
        addSubscription(TorlaNixApiClient.fetchVideoList(630, pageIndex, 100).
                subscribe(new VideoModuleSubscriber(this, callback)));
    }

}
