/*
 * Single-method interface; implementers decide what onRefresh does when invoked.
 */
package app.ui;

public interface Refreshable {
    void onRefresh();
}
