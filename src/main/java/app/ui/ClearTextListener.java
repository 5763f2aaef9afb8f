/*
 * When the MaskedEditText cancel control is clicked, empties the InputFieldLayout's edit text and
 * hides its error.
 */
package app.ui;

final class ClearTextListener implements MaskedEditText.CancelClickListener {

    private InputFieldLayout layout;

    ClearTextListener(InputFieldLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onCancelClick() {
        layout.editText.setText("");
        layout.hideError();
    }
}
