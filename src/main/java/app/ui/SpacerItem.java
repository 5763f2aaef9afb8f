/*
 * Row carrying a height that SpacerViewHolder writes into its view's layout params.
 */
package app.ui;

public final class SpacerItem implements ListItem<Integer> {

    public SpacerItem(Integer height) {
        this.height = height;
    }

    public Integer height;

    @Override
    public final int getType() {
        return 0;
    }
}
