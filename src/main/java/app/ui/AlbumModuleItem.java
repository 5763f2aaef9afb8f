/*
 * Adapts one album entry to the ItemDetails getters by forwarding each one to the wrapped data,
 * and also builds the Retrofit service for the CDN host. The no-argument constructor leaves data
 * null, so any getter called before data is assigned throws NullPointerException.
 */
package app.ui;

import retrofit2.converter.gson.GsonConverterFactory;

import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList;
import com.torlanix.retrofit.apiservice.CdnService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Maps album data onto the ItemDetails getters; the getter names do not match the fields they
 * return.
 */
public class AlbumModuleItem implements ItemDetails {

    public AlbumModuleItem() {

    }

    public AlbumModuleItem(AlbumModuleDataList albumModuleAlbumDataList) {
        this.data = albumModuleAlbumDataList;
    }

    /**
     * Public and mutable; every getter reads it on each call, so reassigning it changes all later
     * results.
     */
    public AlbumModuleDataList data;

    @Override
    public String getDescription() {
        return data.getTitle();
    }

    @Override
    public String getAddress() {
        return data.getSubtitle();
    }

    @Override
    public String getTitle() {
        return data.getPublishDate();
    }

    @Override
    public String getPhone() {
        return data.getType();
    }

    @Override
    public String getName() {
        // No album field feeds the name, so this is always an empty string.
        return "";
    }

    @Override
    public String getUrl() {
        return data.getImageUrl();
    }

    @Override
    public int getCount() {
        // The album id is what callers receive as the count.
        return data.getId();
    }

    public static CdnService createService(AppConfig3 appConfig, OkHttpClient okHttpClient) {
        return (new Retrofit.Builder()).baseUrl("https://" + appConfig.cdnHostName).client(okHttpClient).addConverterFactory(new StringConverterFactory()).addConverterFactory(GsonConverterFactory.create(GsonHolder.createGsonBuilder().create())).addCallAdapterFactory(ResultCallbacks.create()).build().create(CdnService.class);
    }
}
