package app.ui;

/**
 * Blank separator row between an info module detail header and its item list. Its type 1 makes
 * InfoModuleAdapter use the empty row layout.
 */
public final class Divider implements CountProvider {

    @Override
    public final int getCount() {
        // Type 1 selects InfoModuleAdapter's empty row layout; another value changes which row is
        // drawn.
        return 1;
    }
}
