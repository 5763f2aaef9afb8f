/*
 * Passes each line the reader reports to the application's configHelper log, one call per line.
 */
package app.ui;

final class LogListener implements LineReader.Callback {
    private ShopApplication owner;

    LogListener(ShopApplication torlaNixApplication) {
        this.owner = torlaNixApplication;
    }

    @Override
    public final void onLine(String str) {
        this.owner.configHelper.log(str);
    }
}
