package app.ui;

import java.util.ArrayList;

/**
 * Row data of the sale page's payment types: the payment type names and a note (the free
 * shipping tag); either may be null.
 */
public final class ListWithText {
    public final ArrayList<String> list;
    public final String text;

    public ListWithText(ArrayList<String> list, String text) {
        this.list = list;
        this.text = text;
    }
}
