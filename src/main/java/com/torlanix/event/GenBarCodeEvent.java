package com.torlanix.event;

import android.graphics.Bitmap;

/**
 * Posted when a barcode bitmap has been made for the input text; the bitmap is null on failure.
 */
public class GenBarCodeEvent {
    private final Bitmap bitmap;
    private final String input;

    public GenBarCodeEvent(Bitmap bitmap, String input) {
        this.bitmap = bitmap;
        this.input = input;
    }

    /**
     * Null when the barcode could not be made, so check it before drawing; getInput still gives
     * the text that was used.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getInput() {
        return input;
    }
}
