/*
 * Writes each line it receives to AppLog2 with level 4.
 */
package app.ui;

final class LogcatListener implements LineReader.Callback
{
    @Override
    public final void onLine(String message)
    {
        AppLog2.getInstance().write(4, message, null);
    }
}
