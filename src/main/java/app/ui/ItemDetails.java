/*
 * Read-only contract for an item's count, name, description, contact and link fields.
 */
package app.ui;

public interface ItemDetails {
    int getCount();

    String getName();

    String getDescription();

    String getAddress();

    String getPhone();

    String getTitle();

    String getUrl();
}
