/*
 * Sort choices for sale page lists. Each constant pairs a label string, used for matching, with a
 * string resource for its display name.
 */
package app.ui;

public enum SalePageSortType implements FilterOption
{
    c("Curator", R.string.salepage_sorttype_curator),
    n("Newest", R.string.salepage_sorttype_newest),
    s("Sales", R.string.salepage_sorttype_sales),
    p("PageView", R.string.salepage_sorttype_pageview),
    h("PriceHighToLow", R.string.salepage_sorttype_pricehightolow),
    l("PriceLowToHigh", R.string.salepage_sorttype_pricelowtohigh);

    public String label;

    //string resource of the name shown on UI
    int labelResId;

    SalePageSortType(String label, int labelResId)
    {
        this.label = label;
        this.labelResId = labelResId;
    }

    @Override
    public final String toString()
    {
        // Returns the constant name such as "c", not the label such as "Curator".
        return super.toString();
    }

    @Override
    public String getLabel()
    {
        return this.label;
    }

    @Override
    public String getDisplayName()
    {
        // The string resource is resolved through the application instance on every call.
        return ShopApplication.getInstance().getString(this.labelResId);
    }


    /**
     * A linear, case-sensitive search: "Newest" returns n, while "newest" or null returns null.
     */
    public static SalePageSortType fromLabel(String label)
    {
        for (SalePageSortType sortType : SalePageSortType.values())
        {
            if (sortType.label.equals(label))
            {
                return sortType;
            }
        }

        return null;
    }

}
