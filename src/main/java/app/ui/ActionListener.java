/*
 * Callback contract with five no-argument, no-result UI event hooks.
 */
package app.ui;

public interface ActionListener {
    void onOpen();

    void onClose();

    void onDismiss();

    void onReset();

    void onSelect();
}
