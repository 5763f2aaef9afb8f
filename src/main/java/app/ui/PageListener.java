/*
 * Callbacks for a pager: one when a page becomes selected, one when the pager is reset.
 */
package app.ui;

public interface PageListener {
    void onPageSelected(int position);

    void onPageReset();
}
