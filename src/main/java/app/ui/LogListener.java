package app.ui;

/**
 * Appends every line with a newline to the configHelper output.
 */
final class LogListener implements LineReader.Callback {
    private TorlaNixApplication owner;

    LogListener(TorlaNixApplication torlaNixApplication) {
        this.owner = torlaNixApplication;
    }

    @Override
    public final void onLine(String str) {
        this.owner.configHelper.write(str + "\n");
    }
}
