/*
 * Single-method callback that receives a chosen FilterOption.
 */
package app.ui;

public interface ResultCallback2 {
    void onCallback(FilterOption filterOption);
}
