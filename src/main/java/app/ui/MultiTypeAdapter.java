package app.ui;

/**
 * Types shared by the multi-type list adapters.
 */
public final class MultiTypeAdapter {

    /**
     * Holds nested types only and is never instantiated.
     */
    private MultiTypeAdapter() {
    }

    /**
     * Spacing around one list item, in pixels; the item decoration applies it by position.
     */
    public static final class Spacing {
        /**
         * There is no bottom value; only left, top and right are carried.
         */
        public final int left;
        public final int top;
        public final int right;

        public Spacing(int left, int top, int right) {
            this.left = left;
            this.top = top;
            this.right = right;
        }
    }
}
