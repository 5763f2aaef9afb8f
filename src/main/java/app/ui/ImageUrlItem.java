/*
 * Row holding one image URL, which ImageViewHolder loads after prefixing https:.
 */
package app.ui;

public final class ImageUrlItem implements ListItem<String> {

    public String imageUrl;

    public ImageUrlItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public final int getType() {
        return 3;
    }
}
