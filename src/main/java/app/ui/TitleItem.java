/*
 * Row holding text that BackgroundViewHolder formats into its title string.
 */
package app.ui;

public final class TitleItem implements ListItem {

    public TitleItem(String text) {
        this.text = text;
    }

    public String text;

    @Override
    public final int getType() {
        return 8;
    }
}
