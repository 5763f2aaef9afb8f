/*
 * Lookup table mapping the four ViewStateType.Value slots, by position, to switch case numbers 1
 * to 4.
 */
package app.ui;

final class SwitchMapHolder
{
    // Case index for each ViewStateType.Value, by ordinal
    static final int[] switchMap = new int[ViewStateType.Value.values().length];

    static
    {
        // Each slot is filled in its own try, so a missing constant that raises NoSuchFieldError
        // leaves only that slot at 0.
        try
        {
            int value = ViewStateType.Value.FIRST;
            switchMap[0] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            int value = ViewStateType.Value.SECOND;
            switchMap[1] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            int value = ViewStateType.Value.THIRD;
            switchMap[2] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            int value = ViewStateType.Value.FOURTH;
            switchMap[3] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
