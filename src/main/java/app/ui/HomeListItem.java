/*
 * Pairs a home component with its layout node, a key and an integer view type.
 */
package app.ui;

public interface HomeListItem<T1 extends ListItem6, T2 extends HomeComponent> {
    T2 getData();

    T1 getNode();

    String getKey();

    int getViewType();
}
