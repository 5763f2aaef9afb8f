/*
 * Page selection listener that stores the selected position in the fragment's pageIndex field.
 */
package app.ui;

final class PageIndexListener implements LargePictureAdapter.OnPageSelectedListener
{
    private SalePageInfoFragment target;

    PageIndexListener(SalePageInfoFragment target)
    {
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position)
    {
        this.target.pageIndex = position;
    }
}
