/*
 * Callback that reports a chosen index, as an int, to whoever listens.
 */
package app.ui;

public interface IndexCallback {
    public void onIndexSelected(int index);
}
