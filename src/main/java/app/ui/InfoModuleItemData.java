/*
 * Flattens three kinds of info-module detail data (article, album and video) into one set of
 * display fields, with the caller naming the host type. Each constructor copies id, title,
 * subtitle and shop name. They differ in where the picture or link comes from, and only the video
 * one fills clipLink.
 */
package app.ui;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData;

public final class InfoModuleItemData {
    public InfoModuleType host;
    public int id;
    public String uuid;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String shopName;
    public String clipLink;

    public InfoModuleItemData(InfoModuleArticleDetailData articleDetailData, InfoModuleType detailType) {
        this.host = detailType;
        this.id = articleDetailData.getId();
        this.uuid = articleDetailData.getUuid();
        this.subtitle = articleDetailData.getSubtitle();
        // A missing shop yields an empty shop name rather than null; the album and video
        // constructors do the same.
        this.shopName = articleDetailData.getShop() != null ? articleDetailData.getShop().getShopName() : "";
        this.title = articleDetailData.getTitle();
        // Articles supply the image URL directly, and clipLink stays null for them.
        this.imageUrl = articleDetailData.getImageUrl();
    }

    public InfoModuleItemData(InfoModuleAlbumDetailData albumDetailData, InfoModuleType detailType) {
        this.host = detailType;
        this.id = albumDetailData.getId();
        this.uuid = albumDetailData.getUuid();
        this.subtitle = albumDetailData.getSubtitle();
        this.shopName = albumDetailData.getShop() != null ? albumDetailData.getShop().getShopName() : "";
        this.title = albumDetailData.getTitle();
        // Albums use the first gallery entry as the image, or an empty string when the gallery is
        // empty; a null gallery list would throw here.
        this.imageUrl = albumDetailData.getGalleryList().isEmpty() ? "" : albumDetailData.getGalleryList().get(0);
    }

    public InfoModuleItemData(InfoModuleVideoDetailData videoDetailData, InfoModuleType detailType) {
        this.host = detailType;
        this.id = videoDetailData.getId();
        // Videos get an empty uuid. imageUrl is never set here and stays null, and the clip link
        // is filled instead.
        this.uuid = "";
        this.subtitle = videoDetailData.getSubtitle();
        this.shopName = videoDetailData.getShop() != null ? videoDetailData.getShop().getShopName() : "";
        this.title = videoDetailData.getTitle();
        this.clipLink = videoDetailData.getClipLink();
    }
}
