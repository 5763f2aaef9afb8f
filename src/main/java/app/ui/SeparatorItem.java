/*
 * Data-free row whose only content is its row code.
 */
package app.ui;

public final class SeparatorItem implements ListItem {

    @Override
    public final int getType() {
        return 7;
    }
}
