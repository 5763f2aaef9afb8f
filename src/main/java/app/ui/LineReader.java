package app.ui;

/**
 * Splits text into lines and hands each line to a callback.
 */
public final class LineReader {

    public interface Callback {
        void onLine(String line);
    }

    private final Callback callback;

    public LineReader(Callback callback) {
        this.callback = callback;
    }

    /**
     * Reports every line of the text, without its line break; "\r\n" and "\n" both end a line.
     */
    public final void read(String text) {
        if (text == null) {
            return;
        }
        for (String line : text.split("\r?\n", -1)) {
            this.callback.onLine(line);
        }
    }
}
