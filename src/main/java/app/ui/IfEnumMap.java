/*
 * Builds a table from TabLayoutMode values to switch indexes: slot EVENLY - 1 gets 1, slot
 * WRAP_WITH_MARGIN - 1 gets 2, and every other slot stays 0.
 */
package app.ui;

/**
 * Maps {@link SlidingTabLayout.TabLayoutMode} ordinals to switch cases.
 */
final class IfEnumMap {
    static final int[] ordinalMap = new int[SlidingTabLayout.TabLayoutMode.getValues().length];

    static {
        try {
            ordinalMap[SlidingTabLayout.TabLayoutMode.EVENLY - 1] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {
        }
        try {
            ordinalMap[SlidingTabLayout.TabLayoutMode.WRAP_WITH_MARGIN - 1] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {
        }
    }
}
