/*
 * Adapts layout template data to the list item contract: the data is returned as is, the picture
 * path's full URL is the image, and PicHeight serves as the item type.
 */
package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;

public final class LayoutItem<T extends LayoutTemplateData> implements ListItem6 {

    private int typeId;
    private String title;
    public LayoutTemplateData layoutData;

    public LayoutItem(int typeId, String title, T layoutData) {
        this.typeId = typeId;
        this.title = title;
        this.layoutData = layoutData;
    }

    @Override
    public final int getItemType() {
        return layoutData.PicHeight;
    }

    @Override
    public final String getImageUrl() {
        return layoutData.PicturePath.FullUrl;
    }

    @Override
    public final Object getData() {
        return this.layoutData;
    }
}
