/*
 * List entry for the ListItem2 interface that holds a title and subtitle; it reports view type 0
 * and is never clickable or achieved.
 */
package app.ui;

public final class TextItem implements ListItem2
{
    public String title;
    public String subtitle;

    public TextItem(String title, String subtitle)
    {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public boolean isClickable()
    {
        return false;
    }

    @Override
    public boolean isAchieved()
    {
        return false;
    }

    @Override
    public int getViewType()
    {
        return 0;
    }
}
