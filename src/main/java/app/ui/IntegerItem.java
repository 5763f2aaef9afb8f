/*
 * List entry for the ListItem2 interface that carries only an int type; it reports view type 2 and
 * is never clickable or achieved.
 */
package app.ui;

public final class IntegerItem implements ListItem2
{
    public int type;

    public IntegerItem(int type)
    {
        this.type = type;
    }

    @Override
    public final boolean isClickable()
    {
        return false;
    }

    @Override
    public final boolean isAchieved()
    {
        return false;
    }

    @Override
    public final int getViewType()
    {
        return 2;
    }
}
