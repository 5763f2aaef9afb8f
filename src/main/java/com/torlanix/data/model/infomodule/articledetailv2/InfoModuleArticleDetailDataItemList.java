/*
 * Describes one item as Gson maps it from JSON: title, subtitle, prices as Doubles, picture URL,
 * sale page id, selling start time as a string, tag and picture lists, shop id and sort value.
 * With private fields and no setters or parcel code, its values can only be filled reflectively,
 * as Gson does.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleArticleDetailDataItemList {
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("SubTitle")
    private String subTitle;
    @Expose
    @SerializedName("Price")
    private Double price;
    @Expose
    @SerializedName("SuggestPrice")
    private Double suggestPrice;
    @Expose
    @SerializedName("PicUrl")
    private String picUrl;
    @Expose
    @SerializedName("SalePageId")
    private Integer salePageId;
    @Expose
    @SerializedName("SellingStartDateTime")
    private String sellingStartDateTime;
    @Expose
    @SerializedName("Tags")
    private List<String> tags;
    @Expose
    @SerializedName("PicList")
    private List<String> picList;
    @Expose
    @SerializedName("ShopId")
    private Integer shopId;
    @Expose
    @SerializedName("Sort")
    private Integer sort;

    /**
     * Both lists start empty, so an item parsed without Tags or PicList keys holds empty lists
     * rather than null.
     */
    public InfoModuleArticleDetailDataItemList() {
        this.tags = new ArrayList();
        this.picList = new ArrayList();
    }


}
