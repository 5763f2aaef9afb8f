/*
 * Contract for items that expose a level, a label and a count.
 */
package app.ui;

public interface LabeledItem2 {
    int getLevel();

    String getLabel();

    int getCount();
}
