package app.ui;

import android.content.Intent;

/**
 * Text that the user can pass on to another app, such as the device info shown in the debug
 * dialog. getIntent gives the plain-text send intent, wrapped in a chooser.
 */
public class PresenterSource {

    private String text;

    public PresenterSource(String text) {
        this.text = text;
    }

    public Intent getIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, this.text);
        return Intent.createChooser(intent, null);
    }
}
