/*
 * ApiLoginService built from a key that also carries a display title.
 */
package app.ui;

public final class TitledItem extends ApiLoginService {
    public String title;

    public TitledItem(String key, String title)
    {
        super(key);

        this.title = title;
    }
}
