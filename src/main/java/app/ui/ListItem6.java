package app.ui;

/**
 * List item that exposes an image URL and its backing data.
 */
public interface ListItem6<T> {
    /**
     * Lets an adapter choose a view type for each item.
     */
    int getItemType();

    String getImageUrl();

    T getData();
}
