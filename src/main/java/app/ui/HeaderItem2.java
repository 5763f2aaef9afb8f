/*
 * Header row holding a title and a caller-given id; getViewType always returns 10001, which is set
 * here and never changed.
 */
package app.ui;

public final class HeaderItem2 implements ListItem5 {
    private String title;
    private int viewType;
    private int itemId;

    public HeaderItem2(String title, int itemId) {
        this.title = title;
        this.itemId = itemId;
        this.viewType = 10001;
    }

    @Override
    public final int getViewType() {
        return viewType;
    }

    @Override
    public final int getItemId() {
        return this.itemId;
    }
}
